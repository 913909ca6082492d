/*
 * Starts the app from its launcher intent and checks that Intro waits two seconds before opening
 * Principal. It also checks that Intro then finishes itself and has stored the messages JSON.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Arranque: la actividad del lanzador guarda el JSON del idioma y abre Principal a los 2 s. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void abrePrincipalTrasDosSegundosConElJsonGuardado() {
		Intent lanzador = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(Intro.class.getName(), lanzador.getComponent().getClassName());

		Intro intro = Ayuda.abrir(Intro.class, lanzador);
		// Nothing may be started before the main looper's clock is advanced by two seconds.
		assertNull(siguiente());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(Principal.class.getName(), siguiente().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		String json = Ayuda.prefs().getString(app().getString(R.string.recursos_json), "");
		// The stored JSON must begin with the Categorias key, which is the one the message tests
		// read.
		assertTrue(json.startsWith("{\"Categorias\""));
	}
}
