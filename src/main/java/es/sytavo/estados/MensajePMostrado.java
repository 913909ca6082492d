/*
 * Screen that shows a fixed layout, reports its start and end to EasyTracker, and offers an
 * options menu for sharing the app, opening the preferences screen or going up to the parent
 * screen. Its efectos method gives optional vibration and sound feedback, switched on or off by
 * two boolean values in the default shared preferences.
 */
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

import com.google.analytics.tracking.android.EasyTracker;

public class MensajePMostrado extends Activity {

	/**
	 * Set in onCreate before efectos can read it, so efectos must not run earlier.
	 */
	private SharedPreferences sp;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mensaje_pmostrado);

		this.sp = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());

		/* Iniciamos GoogleAnalitycs */
		EasyTracker.getInstance().setContext(this.getApplicationContext());
		EasyTracker.getInstance().activityStart(this);

	}

	@Override
	protected void onDestroy() {
		// Pairs with activityStart in onCreate, so each tracked start gets a stop.
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	/**
	 * Método para aplicar efectos de vibración y sonidos al pulsar los botones.
	 * Controlado desde las preferencias de la aplicación.
	 */
	public void efectos() {
		// A key that was never saved reads as true, so feedback is on until the user turns it off.
		boolean vibra = this.sp.getBoolean("vibracion", true);
		if (vibra == true) {
			final Vibrator vibrator = (Vibrator) this
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(40);
		}

		boolean suena = this.sp.getBoolean("sonido", true);
		if (suena == true) {
			final MediaPlayer mp = MediaPlayer.create(
					this.getApplicationContext(), R.raw.boton);
			// Each call creates its own player, and this listener releases it once playback ends
			// so the player's resources are freed.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(final MediaPlayer sonido) {
					sonido.release();
				}
			});
			mp.start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		this.getMenuInflater().inflate(R.menu.mensaje_pmostrado, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		boolean result = false;
		switch (item.getItemId()) {

		case R.id.compartir:
			final Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			// Joins two resource strings with one space, so "A" and "B" give "A B"; the third
			// string becomes the chooser's title.
			String mensaje_compartir_1 = this.getResources().getString(
					R.string.compartirapp_mensaje1)
					+ " "
					+ this.getResources().getString(
							R.string.compartirapp_mensaje2);

			String mensaje_compartir_3 = this.getResources().getString(
					R.string.compartirapp_mensaje3);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					mensaje_compartir_1);
			sharingIntent.setType("text/plain");

			startActivity(Intent.createChooser(sharingIntent,
					mensaje_compartir_3));
			result = true;
			break;

		case R.id.opciones:// Preferencias
			final Intent o = new Intent(this, OpcionesActivity.class);
			this.startActivity(o);
			result = true;
			break;

		case android.R.id.home:
			// Up navigation opens the parent activity declared for this one in the manifest.
			NavUtils.navigateUpFromSameTask(this);
			result = true;
			break;

		default:
			// Items not handled here go to the superclass, and its result is returned unchanged.
			result = super.onOptionsItemSelected(item);

		}

		return result;
	}

}
