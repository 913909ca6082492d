/*
 * Covers the main screen: each menu button's target activity, exiting on a double back press, and
 * the options menu items. It also covers the up button of child screens, the Promo links, and the
 * screens with a banner and a share item. The sound counter is installed before Principal is set
 * up so that button sounds have media info in Robolectric.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Menú principal, menús de opciones, Promo y las pantallas con banner. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	private Principal principal;

	@Before
	public void abrir() {
		Ayuda.contarSonidos();
		principal = Robolectric.setupActivity(Principal.class);
	}

	@Test
	public void cadaBotonAbreSuPantalla() {
		// The buttons are found as the Button children of buttonM's parent, so the order checked
		// below is their layout order.
		ViewGroup botones = (ViewGroup) principal.findViewById(R.id.buttonM).getParent();
		List<String> abiertas = new ArrayList<String>();
		for (int i = 0; i < botones.getChildCount(); i++) {
			if (botones.getChildAt(i) instanceof Button) {
				botones.getChildAt(i).performClick();
				Intent intent = siguiente();
				abiertas.add(intent.getComponent().getShortClassName());
				if (intent.getComponent().getClassName().equals(Galeria.class.getName())) {
					// From the main menu Galeria is opened with INDEX 1, unlike the viewer opened
					// from the grid with INDEX 2.
					assertEquals(1, intent.getIntExtra("INDEX", 0));
				}
			}
		}
		assertEquals(Arrays.asList(".Mensajes", ".MensajesPersonalizados", ".Galeria", ".ImagenesPersonalizadas",
				".Canciones", ".Promo"), abiertas);
	}

	@Test
	public void atrasDosVecesEnTresSegundosSale() {
		// The press at 0 s only shows the toast. The press at 3 s is too late and does not exit.
		// The press at 5 s, 2 s after the previous one, exits.
		principal.onBackPressed();
		assertEquals(app().getString(R.string.action_salir), ShadowToast.getTextOfLatestToast());
		assertFalse(principal.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		principal.onBackPressed();
		assertFalse(principal.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		principal.onBackPressed();
		assertTrue(principal.isFinishing());
	}

	@Test
	public void menuDeOpciones() {
		Ayuda.menu(principal, R.id.valorar);
		AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Accepting the rating dialog must open the store page for this package.
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tienda = siguiente();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("market://details?id=es.sytavo.estados", tienda.getDataString());

		compartenLaApp(principal);
		Ayuda.menu(principal, R.id.promo);
		assertEquals(Promo.class.getName(), siguiente().getComponent().getClassName());
		Ayuda.menu(principal, R.id.opciones);
		assertEquals(OpcionesActivity.class.getName(), siguiente().getComponent().getClassName());
	}

	@Test
	public void arribaVuelveAlPadre() {
		// Each pair holds a child screen and the parent that its home (up) button must start,
		// which also finishes the child.
		@SuppressWarnings("unchecked")
		Class<? extends Activity>[][] pares = new Class[][] { { MensajePMostrado.class, MensajesPersonalizados.class },
				{ MensajesPersonalizados.class, Principal.class }, { CancionMostrada.class, Canciones.class } };
		for (Class<? extends Activity>[] par : pares) {
			Activity hija = Robolectric.setupActivity(par[0]);
			assertTrue(shadowOf(hija).clickMenuItem(android.R.id.home));
			assertEquals(par[1].getName(), siguiente().getComponent().getClassName());
			assertTrue(hija.isFinishing());
		}
	}

	@Test
	public void promoAbreLaUrlDeCadaImagen() {
		Promo promo = Robolectric.setupActivity(Promo.class);
		int[] imagenes = { R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
				R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButtonPromo };
		int[] urls = { R.string.url_promo_1, R.string.url_promo_2, R.string.url_promo_3, R.string.url_promo_4,
				R.string.url_promo_5, R.string.url_promo_6, R.string.url_promo_7, R.string.url_promo_p };
		// Images and URL strings are matched by index, so both arrays must list the eight buttons
		// in the same order. Each image must also carry a bitmap.
		for (int i = 0; i < imagenes.length; i++) {
			ImageView imagen = (ImageView) promo.findViewById(imagenes[i]);
			assertNotNull(((BitmapDrawable) imagen.getDrawable()).getBitmap());
			imagen.performClick();
			Intent web = siguiente();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertEquals(app().getString(urls[i]), web.getDataString());
		}
	}

	@Test
	public void pantallasConBannerYMenu() {
		Activity[] pantallas = { Robolectric.setupActivity(Canciones.class),
				Robolectric.setupActivity(MensajesPersonalizados.class) };
		for (Activity pantalla : pantallas) {
			// The banner is expected as the first child of layoutadd in both screens.
			View banner = ((LinearLayout) pantalla.findViewById(R.id.layoutadd)).getChildAt(0);
			assertTrue(banner instanceof AdView);
			compartenLaApp(pantalla);
		}
	}

	/** La opción compartir abre el selector con el texto de compartirapp. */
	private static void compartenLaApp(Activity pantalla) {
		Ayuda.menu(pantalla, R.id.compartir);
		Intent envio = Ayuda.enviado();
		// The shared text is the two compartirapp strings joined by one space.
		assertEquals(app().getString(R.string.compartirapp_mensaje1) + " " + app().getString(R.string.compartirapp_mensaje2),
				envio.getStringExtra(Intent.EXTRA_TEXT));
	}
}
