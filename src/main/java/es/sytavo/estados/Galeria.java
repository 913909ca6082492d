/*
 * Hosts an image gallery as either a grid or a swipeable pager fragment, chosen by the INDEX
 * extra, and exposes the comma-separated URL list from preferences to those fragments through the
 * urls field. Each opening also advances a preference counter that periodically requests a
 * full-screen ad. The activity is its own ad listener and shows the ad once it arrives.
 */
package es.sytavo.estados;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

public class Galeria extends FragmentActivity implements AdListener  {
	public String[] urls;
	private SharedPreferences sp;

	private InterstitialAd interstitialAds=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galeria);

		sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Las URLs que Principal guarda separadas por comas; las leen los fragmentos
		urls = sp.getString(getString(R.string.galeria_sp), "").split(",");

		// INDEX 2 selects the pager, which receives all the intent extras as its arguments; any
		// other value, or no value, selects the grid.
		int frIndex = getIntent().getIntExtra("INDEX", 0);
		Fragment fr;
		String tag;
		switch (frIndex) {
		case 2:
			 tag = ImagePagerFragment.class.getSimpleName();
			// Looking up the fragment by tag first reuses one the manager already holds, such as
			// after a configuration change, instead of adding a duplicate.
			fr = getSupportFragmentManager().findFragmentByTag(tag);
			if (fr == null) {
				fr = new ImagePagerFragment();
				fr.setArguments(getIntent().getExtras());
			}
			break;
		default:
			 tag = ImageGridFragment.class.getSimpleName();
			fr = getSupportFragmentManager().findFragmentByTag(tag);
			if (fr == null) {
				fr = new ImageGridFragment();
			}
			break;
		}

		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fr, tag).commit();
		SharedPreferences.Editor editor=sp.edit();
		// The counter starts at 1 and is stored as the value read plus one, so openings that read
		// 1 to 5 show no ad. The sixth opening reads 6, requests the ad and stores 2, and from
		// then on an ad is requested every fifth opening.
		int contador=sp.getInt("contaPubli", 1);

		// Every few openings an interstitial ad is requested and the counter restarts
		if(contador > 5){
			editor.putInt("contaPubli",1);
			editor.commit();
			contador=1;
			interstitialAds = new InterstitialAd(this, getString(R.string.ad_unit_inter));
            interstitialAds.setAdListener(this);
            AdRequest adr = new AdRequest();
            interstitialAds.loadAd(adr);
		}

		editor.putInt("contaPubli",contador+1);
		editor.commit();


		EasyTracker.getInstance().setContext(getApplicationContext());
		EasyTracker.getInstance().activityStart(this);

	
	}

	@Override
	protected void onDestroy() {
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}



public void onReceiveAd(Ad ad) {
     // This callback comes only from the interstitial, because the listener is set only when that
     // ad is created; if the ad is not ready, a toast is shown instead.
     if(interstitialAds.isReady()) {
         interstitialAds.show();
     }
     else {
         Toast.makeText(getApplicationContext(), "Interstitial ad was not ready to be shown.", Toast.LENGTH_LONG).show();
     }
}

public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
}

public void onDismissScreen(Ad ad) {
}

public void onLeaveApplication(Ad ad) {
}

public void onPresentScreen(Ad ad) {
}

	}
