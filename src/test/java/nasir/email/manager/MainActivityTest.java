/*
 * Drives the app through Robolectric, launching MainActivity before each test. The tests check the
 * grid adapter, the tap path through the stubbed interstitial ad into Website_View, and the About
 * fragment's menu, Back and contact rows. Started activities are recorded as intents rather than
 * run, so assertOpens builds Website_View from a recorded intent to see the URL and title it would
 * show. The stub InterstitialAd posts its ready and close steps to the main looper, so tests idle
 * the looper to move them on.
 */
package nasir.email.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import nasir.social.media.Website_View;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set up again for every test by start, so no state carries over between tests.
	 */
	MainActivity activity;
	GridView grid;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		grid = (GridView) activity.findViewById(R.id.gridView1);
	}

	@Test
	public void gridBindsEachPositionToItsItem() {
		ListAdapter adapter = grid.getAdapter();
		assertEquals(126, adapter.getCount());
		// A null convertView forces a fresh inflation; the next call then passes this tile back in
		// to exercise reuse.
		View tile = adapter.getView(2, null, grid);
		assertTile(tile, "Yahoo! Mail", R.drawable.yahoo);
		// A recycled tile shows the item at its new position.
		assertTile(adapter.getView(5, tile, grid), "Office 365 Mail", R.drawable.office365);

		// The same fragment builds its view again and still lists each provider once.
		Fragment providers = activity.getFragmentManager().findFragmentById(android.R.id.content);
		// Detaching and attaching destroys and rebuilds the fragment's view, which catches a list
		// that grows each time the view is built.
		activity.getFragmentManager().beginTransaction().detach(providers).commitNow();
		activity.getFragmentManager().beginTransaction().attach(providers).commitNow();
		assertEquals(126, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
	}

	@Test
	public void tapOpensProviderAfterTheAdOrAtOnce() {
		// An ad is ready: the provider opens once the ad is closed.
		grid.performItemClick(null, 2, 2);
		// Null because the stub only posts the close; nothing is started until the main looper
		// runs it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Runs the queued close, and with it whatever the listener does in response, including a
		// fresh loadAd whose ready step also runs in this idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertOpens(shadowOf(activity).getNextStartedActivity(), "Yahoo! Mail", R.string.yahoo);

		// A new ad was requested and is ready; while it shows, no ad is ready and a tap opens at once.
		grid.performItemClick(null, 3, 3);
		// The tap at 3 showed the ad and cleared its ready flag, and its close is still queued
		// because the looper has not idled. So this tap starts GMX directly, and no intent for
		// position 3 has been recorded yet.
		grid.performItemClick(null, 6, 6);
		assertOpens(shadowOf(activity).getNextStartedActivity(), "GMX", R.string.gmx);
	}

	@Test
	public void menuShowsAboutAndBackReturnsToGrid() {
		View about = openAbout();
		assertEquals("Version :  1.0", ((TextView) about.findViewById(R.id.Current_Version)).getText().toString());
		activity.onBackPressed();
		// Popping the back stack from Back is asynchronous; idling runs the pop that unhides the
		// grid.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gridView1).getVisibility());
	}

	@Test
	public void emailRowSendsToDeveloper() {
		openAbout().findViewById(R.id.LinearLayout_Email).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertArrayEquals(new String[] { "developer@mail.example" }, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void facebookRowOpensAppOrElseThePage() {
		View row = openAbout().findViewById(R.id.LinearLayout_Facebook);
		row.performClick();
		// Without activity checks Robolectric records any started intent, so the app URI, tried
		// first, is what is seen.
		assertEquals("fb://profile/100000000000000", shadowOf(activity).getNextStartedActivity().getDataString());

		// No app takes fb://, but a browser takes the https page.
		String page = "https://www.facebook.com/profile.php?id=100000000000000";
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
		row.performClick();
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private View openAbout() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.getItem(0));
		// The menu handler only commits, and commit is asynchronous, so this applies the About
		// transaction before the lookup.
		activity.getFragmentManager().executePendingTransactions();
		// getRootView climbs to the window's root, so later lookups search the whole screen, not
		// just the About fragment.
		return activity.findViewById(R.id.Current_Version).getRootView();
	}

	private static void assertTile(View tile, String title, int image) {
		assertEquals(title, ((TextView) tile.findViewById(R.id.item_text)).getText().toString());
		// The shadow drawable records the resource id it was loaded from, which shows that
		// setImageResource got the item's image.
		assertEquals(image, shadowOf(((ImageView) tile.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
	}

	private void assertOpens(Intent intent, String title, int link) {
		// setup takes the activity through create, start and resume, so onCreate has read the
		// extras and started loading the URL.
		Website_View page = Robolectric.buildActivity(Website_View.class, intent).setup().get();
		// link is a string resource holding the expected URL. The WebView is the content view's
		// only child, because setContentView was given just that view.
		assertEquals(activity.getString(link), shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
		assertEquals(title, page.getActionBar().getTitle());
	}

}
