/*
 * Reads a title, an icon and a URL from the launching intent's extras, then fills the window with
 * a JavaScript-enabled WebView that loads that URL.
 */
package nasir.social.media;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a provider's webmail page, with its title and icon on the action bar. The WebViewClient
 * keeps the provider's pages inside the app.
 */
public class Website_View extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The launcher must supply the keys Title, Icon and header; if the intent carries no
		// extras, getExtras gives null and the next lines throw.
		Bundle extras = getIntent().getExtras();
		// This is null when the theme has no action bar.
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(extras.getString("Title"));
		actionBar.setIcon(extras.getInt("Icon"));
		actionBar.setDisplayShowHomeEnabled(true);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(extras.getString("header"));
	}

}
