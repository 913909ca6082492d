/*
 * Runs Galeria against a local HTTP server serving stubs/servidor, or with no server at all. It
 * checks the URL list stored in preferences, the grid and pager fed from that list, and the
 * interstitial counter. Stored lists are compared as file lines joined with commas. After each
 * test no server is left running and the image loader is destroyed, so the next test's
 * ImageGridFragment.opciones initializes it again. NATIVE graphics mode gives real pixels, which
 * the color checks read.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.prefs;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Lista de imágenes del servidor o de raw, rejilla y visor, y el anuncio intersticial. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaleriaTest {

	private HttpServer servidor;

	@After
	public void cerrar() {
		if (servidor != null) {
			servidor.stop(0);
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	@Test
	public void conServidorGuardaSuListaYLaConserva() throws Exception {
		// The latch holds every request until countDown, so the app's download stays pending while
		// the screens start.
		CountDownLatch soltar = new CountDownLatch(1);
		servidor = Ayuda.servidor(soltar);
		Ayuda.arrancar();
		// La descarga no detiene la pantalla: mientras el servidor calla, Principal ya guardó la lista de raw.
		assertEquals(listaDeRaw(), urlsGuardadas());
		soltar.countDown();
		final String lista = listaDelServidor();
		Ayuda.esperar(() -> lista.equals(urlsGuardadas()));

		// With the server stopped, a new Principal fails to download and shows the connection
		// error toast. It must still keep the list saved earlier rather than fall back to raw.
		servidor.stop(0);
		servidor = null;
		Robolectric.setupActivity(Principal.class);
		Ayuda.esperar(() -> ShadowToast.showedToast(app().getString(R.string.toast_error_conexion)));
		assertEquals(lista, urlsGuardadas());
	}

	@Test
	public void sinServidorGuardaLaListaDeRaw() throws Exception {
		Ayuda.arrancar();
		// Without a server the download fails. The test waits for the toast so that the assertion
		// runs after the failure has been handled.
		Ayuda.esperar(() -> ShadowToast.showedToast(app().getString(R.string.toast_error_conexion)));
		assertEquals(listaDeRaw(), urlsGuardadas());
	}

	@Test
	public void rejillaYVisorConLasImagenesDelServidor() throws Exception {
		servidor = Ayuda.servidor();
		Principal principal = Ayuda.arrancar();
		final String lista = listaDelServidor();
		Ayuda.esperar(() -> lista.equals(urlsGuardadas()));
		principal.findViewById(R.id.buttonI).performClick();
		Galeria galeria = Ayuda.abrir(Galeria.class, siguiente());
		final int morado = colorDe("morado"), azul = colorDe("azul");
		final GridView grid = (GridView) galeria.findViewById(R.id.grid);
		// The stub list has four images. The fourth cell must end up showing the morado image,
		// which proves the network load finished.
		assertEquals(4, grid.getAdapter().getCount());
		Ayuda.esperar(() -> grid.getChildCount() == 4 && color(grid.getChildAt(3)) == morado);

		// Tapping position 2 must open a Galeria in viewer mode, positioned on that same image.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent visor = siguiente();
		assertEquals(Galeria.class.getName(), visor.getComponent().getClassName());
		assertEquals(2, visor.getIntExtra("INDEX", 0));
		final ViewPager pager = (ViewPager) Ayuda.abrir(Galeria.class, visor).findViewById(R.id.pager);
		assertEquals(2, pager.getCurrentItem());
		// The pager may also hold the pages next to the current one as children, so every child is
		// checked for the azul image.
		Ayuda.esperar(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (color(pager.getChildAt(i)) == azul) {
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void intersticialCuandoElContadorLlegaASeis() throws Exception {
		// interstitialAds is private, so reflection is used to see whether this opening built the
		// ad.
		Field anuncio = Galeria.class.getDeclaredField("interstitialAds");
		anuncio.setAccessible(true);
		// The counter starts at 1 when absent, and each opening reads it. Openings 1 to 5 read 1
		// to 5 and store one more. Opening 6 reads 6, gets the ad and stores 2. Openings 7 to 10
		// then read 2 to 5, and opening 11 reads 6 again.
		for (int apertura = 1; apertura <= 11; apertura++) {
			int leido = prefs().getInt("contaPubli", 1);
			Galeria galeria = Robolectric.buildActivity(Galeria.class).create().get();
			assertEquals(leido == 6, anuncio.get(galeria) != null);
			assertEquals(leido == 6 ? 2 : leido + 1, prefs().getInt("contaPubli", 0));
			assertEquals(apertura == 6 || apertura == 11, leido == 6);
		}
	}

	private static String urlsGuardadas() {
		return prefs().getString(app().getString(R.string.galeria_sp), null);
	}

	private static String listaDelServidor() throws IOException {
		return String.join(",", Files.readAllLines(Paths.get("stubs/servidor/estados/imagenes")));
	}

	private static String listaDeRaw() throws IOException {
		String nombre = app().getString(R.string.galeria_url_raw);
		byte[] raw = app().getResources().openRawResource(app().getResources().getIdentifier(nombre, "raw", app().getPackageName())).readAllBytes();
		// The text is trimmed first so a trailing newline does not leave an empty last entry. The
		// lines are then joined with commas, like the server list.
		return new String(raw, StandardCharsets.UTF_8).trim().replace("\n", ",");
	}

	/** Color de una imagen del servidor de stubs/. */
	private static int colorDe(String imagen) throws IOException {
		byte[] datos = Files.readAllBytes(Paths.get("stubs/servidor/estados/img/" + imagen + ".png"));
		return BitmapFactory.decodeByteArray(datos, 0, datos.length).getPixel(0, 0);
	}

	/** Color del centro de la imagen que muestra la celda o página, o 0 si aún no hay imagen. */
	private static int color(View vista) {
		Drawable imagen = ((ImageView) ((ViewGroup) vista).getChildAt(0)).getDrawable();
		if (!(imagen instanceof BitmapDrawable)) {
			return 0;
		}
		BitmapDrawable mapa = (BitmapDrawable) imagen;
		return mapa.getBitmap().getPixel(mapa.getBitmap().getWidth() / 2, mapa.getBitmap().getHeight() / 2);
	}
}
