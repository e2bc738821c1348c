/*
 * Builds an about screen that shows the installed package's version name and turns two rows into
 * shortcuts that leave the app. The email row starts a send intent with a preset recipient. The
 * profile row first tries an app-specific URI and, if starting that activity throws, opens the
 * same profile as a web page.
 */
package nasir.social.media;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nasir.email.manager.R;

public class About_Developer extends Fragment {

	LinearLayout LinearLayout_Facebook, LinearLayout_Email;
	TextView versionText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.about_developer, container, false);

		// Getting version name
		PackageInfo PacInfo = null;
		try {
			// Flag 0 asks for no extra package details, since only versionName is read below.
			PacInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = PacInfo.versionName;
		versionText = (TextView) rootView.findViewById(R.id.Current_Version);
		versionText.setText("Version :  " + version);

		LinearLayout_Email = (LinearLayout) rootView.findViewById(R.id.LinearLayout_Email);
		LinearLayout_Email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent Sent_Email = new Intent(Intent.ACTION_SEND);
				Sent_Email.setData(Uri.parse("mailto:"));
				Sent_Email.setType("text/plain");
				// EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in
				// a one-element array.
				Sent_Email.putExtra(Intent.EXTRA_EMAIL, new String[] { "developer@mail.example" });
				startActivity(Sent_Email);
			}
		});

		LinearLayout_Facebook = (LinearLayout) rootView.findViewById(R.id.LinearLayout_Facebook);
		LinearLayout_Facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The catch covers the case where no installed app handles the custom scheme and
				// startActivity throws. The fallback opens the same numeric profile id over https
				// in whatever handles web links.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("fb://profile/100000000000000"));
					startActivity(intent);
				} catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000")));
				}
			}
		});

		return rootView;
	}

}
