package es.sytavo.estados;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pone un texto sobre un fondo y lo comparte como imagen PNG. El texto llega de MensajeMostrado en
 * el extra "felicitacion"; abierta desde el menú, lo escribe el usuario.
 */
public class ImagenesPersonalizadas extends Activity {

	private EditText caption;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagenes_personalizadas);
		caption = (EditText) findViewById(R.id.caption);
		caption.setText(getIntent().getStringExtra("felicitacion"));
	}

	public void compartir(View view) {
		//Dibujamos el fondo y el texto centrado en un Bitmap
		Bitmap imagen = BitmapFactory.decodeResource(getResources(), R.raw.fondoa)
				.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(imagen);
		TextPaint pincel = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		pincel.setColor(caption.getCurrentTextColor());
		pincel.setTextSize(imagen.getWidth() / 12f);
		StaticLayout texto = new StaticLayout(caption.getText(), pincel, imagen.getWidth(),
				Layout.Alignment.ALIGN_CENTER, 1, 0, false);
		canvas.translate(0, (imagen.getHeight() - texto.getHeight()) / 2f);
		texto.draw(canvas);

		//Guardamos la imagen como PNG en los archivos de la app
		File archivo = new File(getExternalFilesDir(null), "estado.png");
		try {
			FileOutputStream salida = new FileOutputStream(archivo);
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
			salida.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Toast.makeText(this, getString(R.string.toast_imagen), Toast.LENGTH_SHORT).show();

		//La enviamos con el intent de compartir
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("image/png");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(archivo));
		startActivity(Intent.createChooser(sharingIntent, getString(R.string.compartir_mensaje2)));
	}
}
