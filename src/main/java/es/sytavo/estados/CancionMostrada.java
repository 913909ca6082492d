/*
 * Shows a song screen whose behaviour is the action bar menu and the shared click feedback. The
 * menu opens settings, goes up to the parent screen or shares a fixed promotional text, and the
 * screen reports its start and stop to analytics. The preferences handle is loaded in onCreate and
 * read by efectos, so efectos must not run before onCreate.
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

public class CancionMostrada extends Activity  {

	private SharedPreferences sp;

	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_cancion_mostrada);
			
			sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			EasyTracker.getInstance().setContext(getApplicationContext());
			// Analytics start here is paired with activityStop in onDestroy, which closes the
			// tracked session opened here.
			EasyTracker.getInstance().activityStart(this);
	
		}

		@Override
		protected void onDestroy() {
			EasyTracker.getInstance().activityStop(this);
			super.onDestroy();
		}
		
		public void efectos() {
	    	// Both feedback switches default to true, so a missing preference means vibrate and
	    	// play the sound; the vibration lasts 40 ms.
	    	boolean vibra = sp.getBoolean("vibracion", true);
	    	if(vibra)
	    	{
	    		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  
				v.vibrate(40); 
	    	}
	    	boolean suena = sp.getBoolean("sonido", true);
	    	if(suena)
	    	{
	    		// A new player is created on each call and releases itself when the clip ends, so
	    		// several quick clicks can play at once.
	    		MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.boton);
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
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.cancion_mostrada, menu);
			return true;
		}
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	            
	        case R.id.opciones:
	        	Intent o = new Intent(this, OpcionesActivity.class);
				startActivity(o);
	            return true;
	            
	            
	        case android.R.id.home:
				// Up navigation returns to the parent activity declared for this screen, staying
				// within the same task.
				NavUtils.navigateUpFromSameTask(this);

				return true;
	            
	
				
	            
	        case R.id.compartir:
	        	
	    	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    		// The shared text is two app strings joined by a space, and the third string
	    		// titles the chooser dialog.
	    		String mensaje_compartir_1 = getResources().getString(R.string.compartirapp_mensaje1) + " " + getResources().getString(R.string.compartirapp_mensaje2); 
	    		String mensaje_compartir_3=getResources().getString(R.string.compartirapp_mensaje3);

	    		sharingIntent.putExtra(Intent.EXTRA_TEXT, mensaje_compartir_1);
	    		sharingIntent.setType("text/plain");
	    		startActivity(Intent.createChooser(sharingIntent, mensaje_compartir_3));
	    		return true;
	    		
	                   
			
   
	            
	        default:
	            return super.onOptionsItemSelected(item);
	        }
	    }

	}
