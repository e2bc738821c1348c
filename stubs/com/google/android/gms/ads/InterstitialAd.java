// Stand-in for the Google Mobile Ads SDK's interstitial: no ad network is reachable here. An ad
// becomes ready on the next turn of the main looper; a shown ad is closed on the next turn, as if
// the user closed it, and the listener set by then is told.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, whereas the SDK's loadAd throws unless an id was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		handler.post(() -> {
			if (listener != null) {
				listener.onAdClosed();
			}
		});
	}

}
