/* Sustituto del SDK de AdMob (com.google.ads), que no se sirve: solo lo que llama la app. */
package com.google.ads;

/** Un anuncio; la app solo lo recibe en las llamadas de AdListener. */
public interface Ad {
}
