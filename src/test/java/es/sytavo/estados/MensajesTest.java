/*
 * Drives the message screens from the main menu: the category list, the messages of one category,
 * and the single-message screen. On the single-message screen it covers font size, wrap-around
 * navigation and the share dialog. Expected values come from the JSON that Intro stored, read once
 * per test in the setup. In that JSON, categories are listed under Categorias and each category's
 * messages under Felicitaciones, keyed by the category title. pulsarEnCompartir is shared with
 * ImagenesPersonalizadasTest.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Categorías, lista de mensajes y pantalla del mensaje, desde el menú principal. */
@RunWith(RobolectricTestRunner.class)
public class MensajesTest {

	private JSONObject json;
	private Mensajes mensajes;

	@Before
	public void abrirCategorias() throws Exception {
		// Starting through Ayuda.arrancar runs Intro first, and Intro stores the JSON read on the
		// next line.
		Principal principal = Ayuda.arrancar();
		json = new JSONObject(Ayuda.prefs().getString(app().getString(R.string.recursos_json), ""));
		principal.findViewById(R.id.buttonM).performClick();
		mensajes = Ayuda.abrir(Mensajes.class, siguiente());
	}

	@Test
	public void categoriasConSuIconoYAlPulsarSusMensajes() throws Exception {
		JSONArray categorias = json.getJSONArray("Categorias");
		ListView lista = (ListView) mensajes.findViewById(R.id.lista);
		assertEquals(categorias.length(), lista.getAdapter().getCount());
		// The looper is idled so the list gets laid out, with a measured height and child rows.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lista.getHeight() > 0);
		assertTrue(lista.getChildCount() > 0);
		for (int i = 0; i < categorias.length(); i++) {
			// Rows are built directly from the adapter so that every category is checked,
			// including rows beyond the visible ones.
			View fila = lista.getAdapter().getView(i, null, lista);
			assertEquals(categorias.getJSONObject(i).getString("titulo"), ((TextView) fila.findViewById(R.id.categoria)).getText());
			assertNotNull(((ImageView) fila.findViewById(R.id.image)).getDrawable());
		}
		// The third category is tapped, and the intent must carry its title as categoria.
		shadowOf(lista).performItemClick(2);
		Intent intent = siguiente();
		assertEquals(MensajesLista.class.getName(), intent.getComponent().getClassName());
		assertEquals(categorias.getJSONObject(2).getString("titulo"), intent.getStringExtra("categoria"));
	}

	@Test
	public void listaDeMensajesYCategoriaDesconocida() throws Exception {
		JSONArray textos = textos(1);
		ListView lista = (ListView) abrirLista(1).findViewById(R.id.lista);
		assertEquals(textos.length(), lista.getAdapter().getCount());

		shadowOf(lista).performItemClick(1);
		Intent intent = siguiente();
		assertEquals(MensajeMostrado.class.getName(), intent.getComponent().getClassName());
		assertEquals(textos.getJSONObject(1).getString("titulo"), intent.getStringExtra("titulo"));
		assertEquals(textos.getJSONObject(1).getString("texto"), intent.getStringExtra("texto"));
		// Besides its own title and text, the message screen receives its index, the message count
		// and the whole list of the category.
		assertEquals(1, intent.getIntExtra("posicion", -1));
		assertEquals(textos.length(), intent.getIntExtra("posicionesTotales", 0));
		assertEquals(textos.length(), ((List<?>) intent.getSerializableExtra("todo")).size());

		// A category name absent from the JSON shows an error toast starting with peta:.
		Ayuda.abrir(MensajesLista.class, new Intent(app(), MensajesLista.class).putExtra("categoria", "Ninguna"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("peta:"));
	}

	@Test
	public void tamanoDeLetraYPasoCircular() throws Exception {
		MensajeMostrado primero = abrirMensaje(0);
		EditText texto = (EditText) primero.findViewById(R.id.textview);
		float tamano = texto.getTextSize();
		primero.findViewById(R.id.masletra).performClick();
		// One press of masletra adds 1 to the size. Two presses of menosletra then leave it 1
		// below the starting size.
		assertEquals(tamano + 1, texto.getTextSize(), 0.01);
		primero.findViewById(R.id.menosletra).performClick();
		primero.findViewById(R.id.menosletra).performClick();
		assertEquals(tamano - 1, texto.getTextSize(), 0.01);

		// From the first message, anterior wraps to the last one, at index total − 1. From that
		// last message, siguiente wraps back to 0.
		primero.findViewById(R.id.anterior).performClick();
		Intent ultimo = siguiente();
		int total = ultimo.getIntExtra("posicionesTotales", 0);
		assertEquals(total - 1, ultimo.getIntExtra("posicion", -1));
		MensajeMostrado pantalla = Ayuda.abrir(MensajeMostrado.class, ultimo);
		pantalla.findViewById(R.id.siguiente).performClick();
		assertEquals(0, siguiente().getIntExtra("posicion", -1));
	}

	@Test
	public void compartirComoTextoOComoImagen() throws Exception {
		MensajeMostrado pantalla = abrirMensaje(0);
		EditText campo = (EditText) pantalla.findViewById(R.id.textview);
		// Idled so the text field has a height before its text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(campo.getHeight() > 0);
		String texto = campo.getText().toString();
		assertEquals(textos(1).getJSONObject(0).getString("texto"), texto);

		// The negative button shares the plain text. The positive button opens
		// ImagenesPersonalizadas with the text as felicitacion.
		pulsarEnCompartir(pantalla, DialogInterface.BUTTON_NEGATIVE);
		Intent envio = Ayuda.enviado();
		assertEquals(texto, envio.getStringExtra(Intent.EXTRA_TEXT));

		pulsarEnCompartir(pantalla, DialogInterface.BUTTON_POSITIVE);
		Intent imagen = siguiente();
		assertEquals(ImagenesPersonalizadas.class.getName(), imagen.getComponent().getClassName());
		assertEquals(texto, imagen.getStringExtra("felicitacion"));
	}

	/** Los mensajes de la categoría en esa posición. */
	private JSONArray textos(int categoria) throws Exception {
		// Messages are keyed by the category title, not by its index.
		String titulo = json.getJSONArray("Categorias").getJSONObject(categoria).getString("titulo");
		return json.getJSONObject("Felicitaciones").getJSONArray(titulo);
	}

	private MensajesLista abrirLista(int categoria) {
		shadowOf((ListView) mensajes.findViewById(R.id.lista)).performItemClick(categoria);
		return Ayuda.abrir(MensajesLista.class, siguiente());
	}

	private MensajeMostrado abrirMensaje(int posicion) {
		shadowOf((ListView) abrirLista(1).findViewById(R.id.lista)).performItemClick(posicion);
		return Ayuda.abrir(MensajeMostrado.class, siguiente());
	}

	/** El diálogo de compartir ofrece los dos botones; se pulsa uno. */
	static void pulsarEnCompartir(MensajeMostrado pantalla, int boton) {
		// Both buttons must be visible before one is pressed. The looper is idled afterwards so
		// that work posted by the click has run before the caller checks what was started.
		pantalla.findViewById(R.id.buttonaccion).performClick();
		AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(View.VISIBLE, dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.VISIBLE, dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialogo.getButton(boton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
