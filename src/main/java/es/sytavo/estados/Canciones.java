/*
 * Shows the song list screen with a banner ad and the main action bar menu. onCreate loads the
 * preferences, adds an ad to a container from the layout and starts analytics, and onDestroy tears
 * both down. The menu opens settings or the promotion screen, shares a promotional text, or asks
 * the user to rate the app in the store. efectos gives click feedback based on the vibracion and
 * sonido preferences.
 */
package es.sytavo.estados;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

public class Canciones extends Activity{

	private SharedPreferences sp;


	private AdView adView;
	
			
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_canciones);
			
			sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			
			
			String MY_AD_UNIT_ID = getString(R.string.ad_unit);
			// The banner is built in code with the ad unit from resources and added to the
			// layoutadd container, so that container must exist in activity_canciones or the cast
			// and addView cannot succeed.
			adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID); 
					
			LinearLayout layout = (LinearLayout)findViewById(R.id.layoutadd);
			layout.addView(adView);
			adView.loadAd(new AdRequest());	
			EasyTracker.getInstance().setContext(getApplicationContext());
			EasyTracker.getInstance().activityStart(this);
	    	
			}

		@Override
		protected void onDestroy() {
			// The ad view is destroyed before analytics stops and before the superclass teardown,
			// so the banner is released while the activity still exists.
			adView.destroy();
			EasyTracker.getInstance().activityStop(this);
			super.onDestroy();
		}
		
		public void efectos() {
	    	// Each switch defaults to true and the vibration is 40 ms; each sound call creates its
	    	// own player, which releases itself on completion.
	    	boolean vibra = sp.getBoolean("vibracion", true);
	    	if(vibra)
	    	{
	    		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  
				v.vibrate(40); 
	    	}
	    	boolean suena = sp.getBoolean("sonido", true);
	    	if(suena)
	    	{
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
			getMenuInflater().inflate(R.menu.principal, menu);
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
	            

	            
	        case R.id.compartir:
	        	
	    	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    		// The share text is the first two app strings joined by a space, and the third
	    		// becomes the chooser title.
	    		String mensaje_compartir_1 = getResources().getString(R.string.compartirapp_mensaje1) + " " + getResources().getString(R.string.compartirapp_mensaje2); 
	    		String mensaje_compartir_3=getResources().getString(R.string.compartirapp_mensaje3);

	    		sharingIntent.putExtra(Intent.EXTRA_TEXT, mensaje_compartir_1);
	    		sharingIntent.setType("text/plain");
	    		startActivity(Intent.createChooser(sharingIntent, mensaje_compartir_3));
	    		return true;
	    		
	    		
	        case R.id.promo:
	    		  Intent p = new Intent(this, Promo.class);
	        	startActivity(p);
	            return true;
	            
	            
	        case R.id.valorar:
	    		
	    		// The rating dialog has two buttons: the positive one opens this app's store page,
	    		// and the negative one only closes the dialog.
	    		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				  alertDialog.setTitle(getString(R.string.valorar_titulo));
				  alertDialog.setMessage(getString(R.string.valorar_mensaje));

				  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.valorar_me_gusta), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {


				    	// Botón pulsado, ya podemos valorar.
				      	Uri uri = Uri.parse("market://details?id=" + getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
						    // The market: scheme needs a store app; when none handles it,
						    // ActivityNotFoundException falls back to the web store page for the
						    // same package name.
						    startActivity(goToMarket);
						} catch (ActivityNotFoundException e) { 
							startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
									));
						}
				    	  
				      }
				   });

				  alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.compartir_imagen_no), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				      }
				   });

				  // Showing Alert Message
				  alertDialog.show();
	    		
	    		
	    		return true;
	                   
			
   
	            
	        default:
	            // Unhandled items, such as the home button, go to the default handling.
	            return super.onOptionsItemSelected(item);
	        }
	    }

	}
