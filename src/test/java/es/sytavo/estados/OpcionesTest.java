/*
 * Checks the options screen and its effects. A language change restarts the app from Intro in the
 * new language, while merely opening the options changes nothing. Vibration and button sounds
 * follow the vibracion and sonido preferences, and each sound is released when it ends.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.prefs;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/** Opciones: idioma con reinicio desde Intro, primera apertura sin reinicio, vibración y sonido liberado. */
@RunWith(RobolectricTestRunner.class)
public class OpcionesTest {

	@Test
	@Config(qualifiers = "es")
	public void cambiarElIdiomaReiniciaEnIngles() {
		Principal principal = Ayuda.arrancar();
		// Writing the language key while Principal is alive is enough to trigger the restart. The
		// test never touches the options screen.
		prefs().edit().putString("fuentesidioma", "en").commit();

		assertTrue(principal.isFinishing());
		assertTrue(prefs().getBoolean("cambiado", false));
		Intent reinicio = siguiente();
		assertEquals(Intro.class.getName(), reinicio.getComponent().getClassName());
		assertTrue((reinicio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		Ayuda.abrir(Intro.class, reinicio);
		// On its first pass Intro reloads the JSON in the new language. The stored resources
		// therefore already hold the Formal category before the two seconds elapse.
		assertTrue(prefs().getString("resources", "").contains("\"titulo\":\"Formal\""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Ayuda.abrir(Principal.class, siguiente()).findViewById(R.id.buttonM).performClick();
		ListView lista = (ListView) Ayuda.abrir(Mensajes.class, siguiente()).findViewById(R.id.lista);
		TextView primera = (TextView) lista.getAdapter().getView(0, null, lista).findViewById(R.id.categoria);
		assertEquals("Formal", primera.getText().toString());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void abrirLasOpcionesNoReiniciaLaApp() {
		Principal principal = Ayuda.arrancar();
		Ayuda.menu(principal, R.id.opciones);
		OpcionesActivity opciones = Ayuda.abrir(OpcionesActivity.class, siguiente());

		assertFalse(principal.isFinishing());
		assertNull(siguiente());
		// Opening the screen must not write the language key, and with no stored value Principal
		// is not restarted.
		assertFalse(prefs().contains("fuentesidioma"));
		// Three language entries are offered, and both checkboxes are on by default.
		assertEquals(3, ((ListPreference) opciones.findPreference("fuentesidioma")).getEntries().length);
		assertTrue(((CheckBoxPreference) opciones.findPreference("vibracion")).isChecked());
		assertTrue(((CheckBoxPreference) opciones.findPreference("sonido")).isChecked());
	}

	@Test
	public void vibracionYSonidoSegunLasOpciones() {
		// The sound counter is installed before Principal is created so that its sound is
		// recorded.
		List<ShadowMediaPlayer> sonidos = Ayuda.contarSonidos();
		Principal principal = Robolectric.setupActivity(Principal.class);
		ShadowVibrator vibrador = shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE));

		prefs().edit().putBoolean("vibracion", false).putBoolean("sonido", false).commit();
		principal.findViewById(R.id.buttonM).performClick();
		assertFalse(vibrador.isVibrating());
		assertEquals(0, sonidos.size());

		// Removing the keys, rather than setting them to true, checks that both effects are on by
		// default. One press then vibrates for 40 ms and creates one player.
		prefs().edit().remove("vibracion").remove("sonido").commit();
		principal.findViewById(R.id.buttonM).performClick();
		assertEquals(40, vibrador.getMilliseconds());
		assertEquals(1, sonidos.size());

		// Cada sonido se libera al terminar, también el de MensajesPersonalizados.
		Robolectric.setupActivity(MensajesPersonalizados.class).efectos();
		assertEquals(2, sonidos.size());
		// One second covers the 100 ms media length set by contarSonidos. Every player has
		// therefore completed and must be in END, meaning it was released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (ShadowMediaPlayer sonido : sonidos) {
			assertEquals(ShadowMediaPlayer.State.END, sonido.getState());
		}
	}
}
