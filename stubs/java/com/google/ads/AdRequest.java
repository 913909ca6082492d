/* Sustituto del SDK de AdMob (com.google.ads), que no se sirve: solo lo que llama la app. */
package com.google.ads;

/** Petición de anuncio; este sustituto no envía nada. */
public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}
}
