/*
 * Hosts the provider fragment in the window's content view, and stacks the About fragment over it
 * whenever the single menu item is chosen.
 */
package nasir.email.manager;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import nasir.social.media.About_Developer;
import nasir.social.media.Email_Providers;

/**
 * The launcher: shows the provider grid; the options menu opens the About screen, and Back
 * returns to the grid.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start: after recreation the FragmentManager restores the grid itself,
		// and a second replace would swap it for a new instance.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(android.R.id.content, new Email_Providers()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item gets no id, so onOptionsItemSelected treats any selection as About without
		// checking which item it was.
		menu.add(R.string.about);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The grid is hidden, not replaced, so Back shows it again as it was.
		FragmentManager manager = getFragmentManager();
		manager.beginTransaction().hide(manager.findFragmentById(android.R.id.content))
				.add(android.R.id.content, new About_Developer()).addToBackStack(null).commit();
		return true;
	}

}
