package es.sytavo.estados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Lo que comparten las pruebas: arranque, preferencias, menús, sonido y el servidor de stubs/. */
final class Ayuda {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** La siguiente actividad que la app pidió abrir. */
	static Intent siguiente() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/** El envío que lleva el selector de compartir que la app acaba de abrir. */
	static Intent enviado() {
		Intent selector = siguiente();
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		return envio;
	}

	static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	/** Arranca como Android: Intro y, a los 2 s, el Principal que abre. */
	static Principal arrancar() {
		contarSonidos();
		abrir(Intro.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return abrir(Principal.class, siguiente());
	}

	/** Pulsa una opción que ha de estar en el menú de opciones inflado de la actividad. */
	static void menu(Activity actividad, int id) {
		RoboMenu menu = new RoboMenu(actividad);
		actividad.onCreateOptionsMenu(menu);
		assertTrue(actividad.onOptionsItemSelected(menu.findItem(id)));
	}

	/** Da medios de 100 ms al MediaPlayer de Robolectric y guarda los sonidos creados. */
	static List<ShadowMediaPlayer> contarSonidos() {
		final List<ShadowMediaPlayer> creados = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setMediaInfoProvider(origen -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((reproductor, sombra) -> creados.add(sombra));
		return creados;
	}

	static HttpServer servidor() throws IOException {
		return servidor(new CountDownLatch(0));
	}

	/** Sirve stubs/servidor en el puerto de galeria_url_archivo_2, como el servidor de la app, cuando se suelta. */
	static HttpServer servidor(final CountDownLatch soltar) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		servidor.createContext("/", intercambio -> {
			try {
				soltar.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			byte[] datos = Files.readAllBytes(Paths.get("stubs/servidor" + intercambio.getRequestURI().getPath()));
			intercambio.sendResponseHeaders(200, datos.length);
			intercambio.getResponseBody().write(datos);
			intercambio.close();
		});
		servidor.start();
		return servidor;
	}

	/** Deja correr el hilo principal mientras Universal Image Loader carga en los suyos. */
	static void esperar(BooleanSupplier hecho) throws InterruptedException {
		for (int i = 0; i < 100 && !hecho.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(hecho.getAsBoolean());
	}
}
