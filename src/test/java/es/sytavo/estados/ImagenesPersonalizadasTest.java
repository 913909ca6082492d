/*
 * Reaches ImagenesPersonalizadas both from a message's share dialog and from the main menu. It
 * presses share and decodes the PNG file named in the chooser's send intent, then checks the image
 * size and that the caption changes the pixels.
 */
package es.sytavo.estados;

import static es.sytavo.estados.Ayuda.app;
import static es.sytavo.estados.Ayuda.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Imagen personalizada: el texto sobre el fondo, compartido como PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagenesPersonalizadasTest {

	@Test
	public void desdeUnMensajeComparteSuTextoComoPng() throws Exception {
		String texto = "Hola, estoy usando Estados.";
		Intent intent = new Intent(app(), MensajeMostrado.class).putExtra("titulo", "Hola").putExtra("texto", texto);
		MensajeMostrado pantalla = Ayuda.abrir(MensajeMostrado.class, intent);
		// The positive button of the share dialog is the image choice, which starts
		// ImagenesPersonalizadas with the message text.
		MensajesTest.pulsarEnCompartir(pantalla, DialogInterface.BUTTON_POSITIVE);

		ImagenesPersonalizadas imagen = Ayuda.abrir(ImagenesPersonalizadas.class, siguiente());
		assertEquals(texto, ((EditText) imagen.findViewById(R.id.caption)).getText().toString());
		Bitmap png = compartir(imagen);
		// The PNG keeps the width of the fondoa background, so the text is drawn on it without
		// scaling.
		assertEquals(BitmapFactory.decodeResource(app().getResources(), R.raw.fondoa).getWidth(), png.getWidth());
	}

	@Test
	public void desdeElMenuLlevaElTextoEscrito() throws Exception {
		Ayuda.arrancar().findViewById(R.id.buttonIP).performClick();
		ImagenesPersonalizadas imagen = Ayuda.abrir(ImagenesPersonalizadas.class, siguiente());
		EditText caption = (EditText) imagen.findViewById(R.id.caption);
		assertEquals("", caption.getText().toString());
		// Each share rewrites the same file, but compartir decodes it at once. The first bitmap
		// therefore stays in memory for the comparison.
		Bitmap vacia = compartir(imagen);
		caption.setText("Feliz día");
		assertFalse(vacia.sameAs(compartir(imagen)));
	}

	/** Pulsa compartir y devuelve el PNG que recibe el selector. */
	private static Bitmap compartir(ImagenesPersonalizadas imagen) throws Exception {
		imagen.findViewById(R.id.compartir).performClick();
		// The toast is only shown after the file has been written, so this also checks that saving
		// did not fail.
		assertEquals(app().getString(R.string.toast_imagen), ShadowToast.getTextOfLatestToast());
		Intent envio = Ayuda.enviado();
		assertEquals("image/png", envio.getType());
		Uri archivo = envio.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a file URI, so its path can be read straight from disk.
		byte[] datos = Files.readAllBytes(Paths.get(archivo.getPath()));
		return BitmapFactory.decodeByteArray(datos, 0, datos.length);
	}
}
