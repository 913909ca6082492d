package es.sytavo.estados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Arranque: la actividad del lanzador guarda el JSON del idioma y abre Principal a los 2 s. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void abrePrincipalTrasDosSegundosConElJsonGuardado() {
		Application app = RuntimeEnvironment.getApplication();
		Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Intro.class.getName(), lanzador.getComponent().getClassName());

		Intro intro = Robolectric.buildActivity(Intro.class, lanzador).setup().get();
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(Principal.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		String json = PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.recursos_json), "");
		assertTrue(json.startsWith("{\"Categorias\""));
	}
}
