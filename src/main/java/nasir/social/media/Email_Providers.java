/*
 * Shows a grid of webmail providers and opens the tapped one in the app's Website_View activity,
 * with ads woven into that path. onCreateView fills gridArray, binds it to the grid through
 * CustomGridViewAdapter, loads a banner, and creates and preloads an interstitial. A tap reads the
 * Item at the tapped position. If an interstitial is ready, the tap shows it and leaves navigation
 * to the ad's close callback; otherwise it navigates at once. The lifecycle overrides pass pause,
 * resume and destroy on to the banner.
 */
package nasir.social.media;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import nasir.email.manager.R;
import nasir.gridview.item.CustomGridViewAdapter;
import nasir.gridview.item.Item;

public class Email_Providers extends Fragment {

	/**
	 * Kept as a field so the lifecycle callbacks can pause, resume and destroy it, and so a banner
	 * from an older view can be released when the view is rebuilt.
	 */
	AdView mAdView;
	/**
	 * Recreated on every onCreateView. The click handler reads this field at tap time, so it
	 * always uses the newest instance.
	 */
	InterstitialAd mInterstitialAd;

	GridView gridView;
	/**
	 * Backing data for the grid, shared with the adapter and read by the click handler. It is
	 * initialized once with the fragment, so it lives as long as the fragment, not the view.
	 */
	ArrayList<Item> gridArray = new ArrayList<>();
	CustomGridViewAdapter customGridAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to container itself;
		// attaching here as well would give the view two parents.
		View rootView = inflater.inflate(R.layout.gridview, container, false);

		// The order added here is the grid's display order. The click handler uses the tapped
		// position as an index into this list, so each Item's icon, title and link must stay
		// together in one entry. The list is emptied first, as the fragment may build its view again.
		gridArray.clear();
		// Links come from string resources, so an address can change without touching this list.
		// The literal title is also handed to the opened page as its Title extra.
		gridArray.add(new Item(R.drawable.gmail, "Gmail", getString(R.string.gmail)));
		gridArray.add(new Item(R.drawable.outlook, "Hotmail / Outlook", getString(R.string.outlook)));
		gridArray.add(new Item(R.drawable.yahoo, "Yahoo! Mail", getString(R.string.yahoo)));
		gridArray.add(new Item(R.drawable.mail, "Mail.com", getString(R.string.mail)));
		gridArray.add(new Item(R.drawable.aol, "Aol E-Mail", getString(R.string.aol)));
		gridArray.add(new Item(R.drawable.office365, "Office 365 Mail", getString(R.string.office365)));
		gridArray.add(new Item(R.drawable.gmx, "GMX", getString(R.string.gmx)));
		gridArray.add(new Item(R.drawable.rediffmail, "Rediff Mail", getString(R.string.rediffmail)));
		gridArray.add(new Item(R.drawable.rediffmailpro, "Rediff Mail Pro", getString(R.string.rediffmailpro)));
		gridArray.add(new Item(R.drawable.hush, "Hush Mail", getString(R.string.hush)));
		// The link resource here is named mm_web, not webde like the icon, so searching by the
		// icon name will not find it.
		gridArray.add(new Item(R.drawable.webde, "Web.de Mail", getString(R.string.mm_web)));
		gridArray.add(new Item(R.drawable.comcast, "Com Cast", getString(R.string.comcast)));
		gridArray.add(new Item(R.drawable.virginmedia, "Virgin Media Mail", getString(R.string.virginmedia)));
		gridArray.add(new Item(R.drawable.tiscali, "Tiscal.it Mail", getString(R.string.tiscali)));
		// This entry and the Webmail International entry use the same icon and the same link
		// resource, so both tiles open the same address.
		gridArray.add(new Item(R.drawable.webmail, "Cox Webmail", getString(R.string.webmail)));
		gridArray.add(new Item(R.drawable.bigpond, "Bigpond Mail", getString(R.string.bigpond)));
		gridArray.add(new Item(R.drawable.wppl, "Poczta Polska", getString(R.string.wppl)));
		gridArray.add(new Item(R.drawable.onet, "Poczta Onet", getString(R.string.onet)));
		gridArray.add(new Item(R.drawable.juno, "Juno Mail", getString(R.string.juno)));
		gridArray.add(new Item(R.drawable.rackspace, "Rackspace Mail", getString(R.string.rackspace)));
		gridArray.add(new Item(R.drawable.libero, "Libero Mail", getString(R.string.libero)));
		gridArray.add(new Item(R.drawable.zoho, "Zoho Mail", getString(R.string.zoho)));
		gridArray.add(new Item(R.drawable.o2, "o2 Mail", getString(R.string.o2)));
		gridArray.add(new Item(R.drawable.lycos, "Lycos Mail", getString(R.string.lycos)));
		gridArray.add(new Item(R.drawable.excite, "Excite Mail", getString(R.string.excite)));
		gridArray.add(new Item(R.drawable.qq, "QQ Mail", getString(R.string.qq)));
		gridArray.add(new Item(R.drawable.iinet, "iiNet Mail", getString(R.string.iinet)));
		gridArray.add(new Item(R.drawable.interiapl, "Poczta Interia", getString(R.string.interia)));
		gridArray.add(new Item(R.drawable.roadrunner, "Road Runner Mail", getString(R.string.roadrunner)));
		gridArray.add(new Item(R.drawable.tomo, "T-Online Mail", getString(R.string.tomo)));
		gridArray.add(new Item(R.drawable.webmail, "Webmail International", getString(R.string.webmail)));
		gridArray.add(new Item(R.drawable.netzero, "Netzero Webmail", getString(R.string.netzero)));
		gridArray.add(new Item(R.drawable.yandex, "Yandex Mail", getString(R.string.yandex)));
		gridArray.add(new Item(R.drawable.inbox, "Inbox Mail", getString(R.string.inbox)));
		gridArray.add(new Item(R.drawable.kpnmail, "kpn mail", getString(R.string.kpnmail)));
		gridArray.add(new Item(R.drawable.crawler, "Crawler Mail", getString(R.string.crawler)));
		gridArray.add(new Item(R.drawable.optimum, "Optimum Mail", getString(R.string.optimum)));
		gridArray.add(new Item(R.drawable.go2, "Go2 Mail", getString(R.string.go2)));
		gridArray.add(new Item(R.drawable.mail2world, "Mail 2 world", getString(R.string.mail2world)));
		gridArray.add(new Item(R.drawable.earthlink, "Earthlink Mail", getString(R.string.earthlink)));
		gridArray.add(new Item(R.drawable.liberty, "Liberty University", getString(R.string.liberty)));
		gridArray.add(new Item(R.drawable.fastmail, "Fast Mail", getString(R.string.fastmail)));
		gridArray.add(new Item(R.drawable.berlin, "Berlin Mail", getString(R.string.berlin)));
		gridArray.add(new Item(R.drawable.eskom, "Eskom Mail", getString(R.string.eskom)));
		gridArray.add(new Item(R.drawable.messagerie, "Bbox Mail", getString(R.string.messagerie)));
		gridArray.add(new Item(R.drawable.india, "India Mail", getString(R.string.india)));
		gridArray.add(new Item(R.drawable.hickorytech, "Consolidated Mail", getString(R.string.hickorytech)));
		gridArray.add(new Item(R.drawable.att, "AT&T Mail", getString(R.string.att)));
		gridArray.add(new Item(R.drawable.godaddy, "GoDaddy Mail", getString(R.string.godaddy)));
		gridArray.add(new Item(R.drawable.arcor, "Arcor Mail", getString(R.string.arcor)));
		gridArray.add(new Item(R.drawable.emailit, "Email.it", getString(R.string.emailit)));
		gridArray.add(new Item(R.drawable.cnaf, "Cimb Niaga", getString(R.string.cnaf)));
		gridArray.add(new Item(R.drawable.mailru, "Mail.ru", getString(R.string.mailru)));
		gridArray.add(new Item(R.drawable.telus, "Telus Mail", getString(R.string.telus)));
		gridArray.add(new Item(R.drawable.alpikom, "Alpikom Mail", getString(R.string.alpikom)));
		gridArray.add(new Item(R.drawable.one_and1, "1&1 Mail", getString(R.string.one_and1)));
		gridArray.add(new Item(R.drawable.signin1, "BT Mail", getString(R.string.signin1)));
		gridArray.add(new Item(R.drawable.verizon, "Verizon Mail", getString(R.string.verizon)));
		gridArray.add(new Item(R.drawable.alestra, "Alestra Mail", getString(R.string.alestraune)));
		gridArray.add(new Item(R.drawable.mymtnmail, "Mtn Mail", getString(R.string.mymtnmail)));
		gridArray.add(new Item(R.drawable.freenet, "Freenet Mail", getString(R.string.freenet)));
		gridArray.add(new Item(R.drawable.one, "One Mail", getString(R.string.one)));
		gridArray.add(new Item(R.drawable.talktalk, "TalkTalk Mail", getString(R.string.talktalk)));
		gridArray.add(new Item(R.drawable.centrum, "Centrum Mail", getString(R.string.centrum)));
		gridArray.add(new Item(R.drawable.naver, "Naver Mail", getString(R.string.naver)));
		gridArray.add(new Item(R.drawable.daum, "Daum Mail", getString(R.string.daum)));
		gridArray.add(new Item(R.drawable.nate, "Nate Mail", getString(R.string.nate)));
		gridArray.add(new Item(R.drawable.wellpoint, "Wellpoint Mail", getString(R.string.wellpoint)));
		gridArray.add(new Item(R.drawable.onlinenl, "Online.nl", getString(R.string.onlinenl)));
		gridArray.add(new Item(R.drawable.mailbe, "Mail.be Mail", getString(R.string.mailbe)));
		gridArray.add(new Item(R.drawable.seznam, "Seznam Mail", getString(R.string.seznam)));
		gridArray.add(new Item(R.drawable.zoobuh, "Zoobuh Mail", getString(R.string.zoobuh)));
		gridArray.add(new Item(R.drawable.windstream, "Windstream Mail", getString(R.string.windstream)));
		gridArray.add(new Item(R.drawable.mweb, "Mweb Mail", getString(R.string.mweb)));
		gridArray.add(new Item(R.drawable.optus, "Optus Mail", getString(R.string.optus)));
		gridArray.add(new Item(R.drawable.skyid, "Sky Mail", getString(R.string.skyid)));
		gridArray.add(new Item(R.drawable.netaddress, "Net@ddress Mail", getString(R.string.netaddress)));
		gridArray.add(new Item(R.drawable.runbox, "Runbox Mail", getString(R.string.runbox)));
		gridArray.add(new Item(R.drawable.drei, "Drei Mail", getString(R.string.drei)));
		gridArray.add(new Item(R.drawable.vodacom, "Vodacom Mail", getString(R.string.vodacom)));
		gridArray.add(new Item(R.drawable.purple, "Purple Mail", getString(R.string.purple)));
		gridArray.add(new Item(R.drawable.prodigy, "Prodigy Mail", getString(R.string.prodigy)));
		gridArray.add(new Item(R.drawable.cincinnatibell, "Cincinnatibell Mail", getString(R.string.cincinnatibell)));
		gridArray.add(new Item(R.drawable.domainfactory, "Domain Factory", getString(R.string.domainfactory)));
		gridArray.add(new Item(R.drawable.uol, "UOL Mail", getString(R.string.uol)));
		gridArray.add(new Item(R.drawable.peoplepc, "Peoplepc Mail", getString(R.string.peoplepc)));
		gridArray.add(new Item(R.drawable.shaw, "Shaw Webmail", getString(R.string.shaw)));
		gridArray.add(new Item(R.drawable.telkom, "Telkom Mail", getString(R.string.telkomsa)));
		gridArray.add(new Item(R.drawable.eclipso, "Eclipso Mail", getString(R.string.eclipso)));
		gridArray.add(new Item(R.drawable.armstrongmywire, "Armstrong Mywire", getString(R.string.armstrongmywire)));
		gridArray.add(new Item(R.drawable.one_26mail, "126 Mail", getString(R.string.one_26mail)));
		gridArray.add(new Item(R.drawable.kinghost, "Kinghost Mail", getString(R.string.kinghost)));
		gridArray.add(new Item(R.drawable.hover, "Hover Mail", getString(R.string.hover)));
		gridArray.add(new Item(R.drawable.neomailbox, "Neomailbox", getString(R.string.neomailbox)));
		gridArray.add(new Item(R.drawable.westnet, "Westnet Mail", getString(R.string.westnet)));
		gridArray.add(new Item(R.drawable.ukr, "UKR Mail", getString(R.string.ukr)));
		gridArray.add(new Item(R.drawable.qip, "QIP.ru Mail", getString(R.string.qip)));
		gridArray.add(new Item(R.drawable.ptd, "Pen Teledata", getString(R.string.ptd)));
		gridArray.add(new Item(R.drawable.walla, "Walla Mail", getString(R.string.walla)));
		gridArray.add(new Item(R.drawable.eircom, "Eircom Mail", getString(R.string.eircom)));
		gridArray.add(new Item(R.drawable.charter, "Charter Mail", getString(R.string.charter)));
		gridArray.add(new Item(R.drawable.orange, "Orange.fr Mail", getString(R.string.orange)));
		gridArray.add(new Item(R.drawable.spray, "Spray Mail", getString(R.string.spray)));
		gridArray.add(new Item(R.drawable.uk2, "UK2 Mail", getString(R.string.uk2)));
		gridArray.add(new Item(R.drawable.atmc, "ATMC Mail", getString(R.string.atmc)));
		gridArray.add(new Item(R.drawable.anpa, "ANPA Mail", getString(R.string.anpa)));
		gridArray.add(new Item(R.drawable.protonmail, "Proton Mail", getString(R.string.protonmail)));
		gridArray.add(new Item(R.drawable.telenet, "Telenet Mail", getString(R.string.telenet)));
		gridArray.add(new Item(R.drawable.ziggo, "Ziggo Mail", getString(R.string.ziggo)));
		gridArray.add(new Item(R.drawable.brunet, "Brunet Mail", getString(R.string.brunet)));
		gridArray.add(new Item(R.drawable.ghostmail, "Ghost Mail", getString(R.string.ghostmail)));
		gridArray.add(new Item(R.drawable.plusnet, "Plusnet Mail", getString(R.string.plusnet)));
		gridArray.add(new Item(R.drawable.rcn, "RCN Mail", getString(R.string.rcn)));
		gridArray.add(new Item(R.drawable.tutanota, "Tutanota Mail", getString(R.string.tutanota)));
		gridArray.add(new Item(R.drawable.myninestar, "Nine Star Mail", getString(R.string.myninestar)));
		gridArray.add(new Item(R.drawable.emailn, "Emailn Mail", getString(R.string.emailn)));
		gridArray.add(new Item(R.drawable.oimail, "Oi Mail", getString(R.string.oimail)));
		gridArray.add(new Item(R.drawable.bell, "Bell Mail", getString(R.string.bell)));
		gridArray.add(new Item(R.drawable.oppomail, "Oppo Mail", getString(R.string.oppomail)));
		gridArray.add(new Item(R.drawable.care2, "Care2", getString(R.string.care2)));
		gridArray.add(new Item(R.drawable.one_23_reg, "123 Reg", getString(R.string.one_23_reg)));
		gridArray.add(new Item(R.drawable.naij, "Naij Mail", getString(R.string.naij)));
		gridArray.add(new Item(R.drawable.sicredit, "Si Credit", getString(R.string.sicredit)));
		gridArray.add(new Item(R.drawable.laposte, "La Poste", getString(R.string.laposte)));
		gridArray.add(new Item(R.drawable.greenhills, "Green Hills", getString(R.string.greenhills)));
		gridArray.add(new Item(R.drawable.virgilio, "Virgilio Mail", getString(R.string.virgilio)));

		// By this point the list holds 126 entries, positions 0 to 125, in the order added above.
		gridView = (GridView) rootView.findViewById(R.id.gridView1);
		// gridArray is fully populated before the adapter is built on it, so nothing has to be
		// added to the list after binding.
		customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.gridview_raw, gridArray);
		gridView.setAdapter(customGridAdapter);
		// Each tap resolves everything from the position alone; the tapped View v is not used.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// The position works as an index because the grid's items come from this list. For
				// example, position 2 gives the Yahoo! Mail entry with the yahoo icon and the
				// yahoo link string. The variable is final so the ad listener below can capture
				// it.
				final Item item = gridArray.get(position);

				// mInterstitialAd is assigned further down in onCreateView, but before the view is
				// returned, so it is set by the time any tap arrives. If no ad has finished
				// loading, the tap skips the ad and navigates straight away.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					// Direct navigation path. The icon id goes in a Bundle under "Icon", while
					// link and title are plain extras under "header" and "Title". putExtras merges
					// the bundle into the same extras map, and every key is case-sensitive.
					Intent myWebLink = new Intent(getActivity(), Website_View.class);
					Bundle bundle = new Bundle();
					bundle.putInt("Icon", item.getImage());
					myWebLink.putExtras(bundle);
					myWebLink.putExtra("header", item.getLink());
					myWebLink.putExtra("Title", item.getTitle());
					startActivity(myWebLink);
				}

				// Each tap installs a new listener that captures this tap's item and replaces the
				// previous listener. When an ad closes, the page opened is therefore for the most
				// recently tapped tile.
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// An interstitial is shown once per load, so a new load starts as soon as
						// the current ad closes, ready for a later tap.
						requestNewInterstitial();
						// These are the same extras as the direct path above. The two blocks must
						// change together, or the page opened after an ad will differ from the one
						// opened without.
						Intent myWebLink = new Intent(getActivity(), Website_View.class);
						Bundle bundle = new Bundle();
						bundle.putInt("Icon", item.getImage());
						myWebLink.putExtras(bundle);
						myWebLink.putExtra("header", item.getLink());
						myWebLink.putExtra("Title", item.getTitle());
						startActivity(myWebLink);
					}
				});
			}
		});

		// Admob
		// A banner from an earlier view of this fragment is released before it is replaced.
		if (mAdView != null) {
			mAdView.destroy();
		}
		// loadAd starts fetching asynchronously, using a default request with no targeting added.
		mAdView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// A new instance is built for each view, with the hosting activity as context. The ad unit
		// id has to be set before the first loadAd call below.
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_Ads_ID));
		// Preloads so an ad may be ready by the first tap; until it finishes loading, taps
		// navigate directly.
		requestNewInterstitial();

		return rootView;
	}

	/**
	 * Builds a fresh default AdRequest on every call; used for the first preload and after each ad
	 * is closed.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * The banner is paused before the superclass pause and, in onResume, resumed after the
	 * superclass resume, so it runs only while the fragment is active. The null checks cover
	 * lifecycle calls that arrive before any view has been created.
	 */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	/**
	 * Releases the banner when the fragment itself ends; the banner of a replaced view is released
	 * earlier, in onCreateView.
	 */
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

}
