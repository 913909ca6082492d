/* Sustituto del SDK de AdMob (com.google.ads), que no se sirve: solo lo que llama la app. */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();
}
