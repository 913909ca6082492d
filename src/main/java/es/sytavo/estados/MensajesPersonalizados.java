package es.sytavo.estados;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Screen with a fixed banner ad and the share, options and up menu items. It builds no list.
 */
public class MensajesPersonalizados extends Activity {

	// Preferencias
	private SharedPreferences sp;
	// Objeto de AdMob
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain a LinearLayout with id layoutadd for the banner; otherwise
		// findViewById returns null and addView throws. BANNER is a fixed size, unlike the
		// SMART_BANNER used in Mensajes.
		setContentView(R.layout.activity_mensajes_personalizados);
		/* Cargamos las preferencias de la App */
		this.sp = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		// Creamos el banner de AdMob
		String MY_AD_UNIT_ID = getString(R.string.ad_unit);
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

		// Buscamos el LinearLayout del anuncio
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutadd);

		// Add the adView to it
		layout.addView(adView);

		// initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		/* Iniciamos GoogleAnalitycs */
		EasyTracker.getInstance().setContext(getApplicationContext());
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	/**
	 * Método para aplicar efectos de vibración y sonidos al pulsar los botones.
	 * Controlado desde las preferencias de la aplicación.
	 */
	public void efectos() {
		// Vibration and sound both default to on until the preference is set.
		boolean vibra = sp.getBoolean("vibracion", true);
		if (vibra == true) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(40);
		}

		boolean suena = sp.getBoolean("sonido", true);
		if (suena == true) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.boton);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer sonido) {
					sonido.release();
				}
			});
			mp.start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mensajes_personalizados, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = false;
		switch (item.getItemId()) {

		// Vuelta atras en la actionBar
		case android.R.id.home:
			// Returns to the declared parent activity within the same task.
			NavUtils.navigateUpFromSameTask(this);
			result = true;
			break;

		case R.id.compartir:
			final Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			String mensaje_compartir_1 = this.getResources().getString(
					R.string.compartirapp_mensaje1)
					+ " "
					+ this.getResources().getString(
							R.string.compartirapp_mensaje2);

			final String mensaje_compartir_3 = this.getResources().getString(
					R.string.compartirapp_mensaje3);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					mensaje_compartir_1);
			sharingIntent.setType("text/plain");

			startActivity(Intent.createChooser(sharingIntent,
					mensaje_compartir_3));
			result = true;
			break;

		// Abrir ventana de opciones
		case R.id.opciones:// Preferencias
			final Intent o = new Intent(this, OpcionesActivity.class);
			this.startActivity(o);
			result = true;
			break;

		default:
			// Unhandled items go to the platform handler, and its result is returned.
			result = super.onOptionsItemSelected(item);

		}

		return result;
	}

}
