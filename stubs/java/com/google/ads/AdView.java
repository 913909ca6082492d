/* Sustituto del SDK de AdMob (com.google.ads), que no se sirve: solo lo que llama la app. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** Banner que no muestra nada: loadAd no envía ninguna petición. */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
