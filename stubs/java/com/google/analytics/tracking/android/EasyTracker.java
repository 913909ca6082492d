/* Sustituto del SDK de Google Analytics v2 (EasyTracker), que no se sirve: solo lo que llama la app. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/** No informa de nada. */
public class EasyTracker {

	private static final EasyTracker instancia = new EasyTracker();

	public static EasyTracker getInstance() {
		return instancia;
	}

	public void setContext(Context contexto) {
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
