package es.sytavo.estados;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class MensajeMostrado extends Activity{

	private SharedPreferences sp;
	
	/**
	 * Current text size in scaled pixels, starting at 36 and changed in steps of one by the resize
	 * buttons.
	 */
	float tamanholetra=36;
	Typeface typeface;
	
	String titulo;
	/**
	 * The message text as received; the resize methods set it again, which replaces any edits the
	 * user typed into the box.
	 */
	String texto;
	
	
	private AdView adView;
	
			
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_mensaje_mostrado);
			
			sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			
			// Two asset fonts are used: cumple for the message body and happy for the action
			// button label.
			typeface=Typeface.createFromAsset(getAssets(),"fonts/cumple.ttf");
			Typeface miPropiaTypeFace = Typeface.createFromAsset(getAssets(),"fonts/happy.ttf");  
	    	TextView da=(TextView) findViewById(R.id.buttonaccion);
	    	da.setTypeface(miPropiaTypeFace);
	    	
			
			EditText textview=(EditText) findViewById(R.id.textview);

			Intent intent = getIntent();
			titulo=intent.getStringExtra("titulo");
			texto=intent.getStringExtra("texto");
			
			
			setTitle(titulo);
			textview.setText(texto);
			textview.setGravity(Gravity.CENTER_HORIZONTAL);
			textview.setTypeface(typeface);
			
			String MY_AD_UNIT_ID = getString(R.string.ad_unit);
			// A smart banner sized to the screen width is placed into the layoutadd3 container,
			// which must exist in the layout.
			adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID); 
					
			LinearLayout layout = (LinearLayout)findViewById(R.id.layoutadd3);
			layout.addView(adView);
			adView.loadAd(new AdRequest());	
			EasyTracker.getInstance().setContext(getApplicationContext());
			EasyTracker.getInstance().activityStart(this);
			
			
	
			}

		@Override
		protected void onDestroy() {
			// Destroying the ad view before stopping analytics releases the banner while the
			// activity is still alive.
			adView.destroy();
			EasyTracker.getInstance().activityStop(this);
			super.onDestroy();
		}
		
		public synchronized void masletra(View view){
			
			// Each call grows the font by one scaled pixel, for example from 36 to 37, and then
			// sets the stored text again.
			tamanholetra+=1;
			EditText textview=(EditText) findViewById(R.id.textview);
			
			textview.setTextSize(tamanholetra);
			textview.setText(texto);

		}
		
		public synchronized void menosletra(View view){
			tamanholetra-=1;
			EditText textview=(EditText) findViewById(R.id.textview);
			
			textview.setTextSize(tamanholetra);
			textview.setText(texto);
		}
		
		public synchronized void anterior(View view){
			Intent intent = getIntent();
			// The position, count and list all come from the intent that started this instance, so
			// each step moves one item away from the message on screen.
			int posicion = intent.getIntExtra("posicion",0);
			int posicionTotales = intent.getIntExtra("posicionesTotales",0);
			@SuppressWarnings("unchecked")
			ArrayList<HashMap<String,String>> oslist=(ArrayList<HashMap<String,String>>) intent.getSerializableExtra("todo"); 
			
			posicion--;
			// The index wraps around: with 5 items, going back from position 0 gives -1, which
			// becomes 4.
			if(posicion < 0) {
				posicion=posicionTotales-1;
			}else if(posicion>=posicionTotales){
				posicion=0;
			}
			Intent i = new Intent(this, MensajeMostrado.class);
			i.putExtra("titulo", oslist.get(posicion).get("titulo"));
			i.putExtra("texto", oslist.get(posicion).get("texto"));
			i.putExtra("posicion", posicion);
			i.putExtra("posicionesTotales", oslist.size());
			i.putExtra("todo", oslist);
			
			// This instance finishes before its replacement starts, so the back stack holds one
			// message screen rather than one per step.
			MensajeMostrado.this.finish();

			startActivity(i);	
		}
		
		public synchronized void siguiente(View view){
			Intent intent = getIntent();
			int posicion = intent.getIntExtra("posicion",0);
			int posicionTotales = intent.getIntExtra("posicionesTotales",0);
			@SuppressWarnings("unchecked")
			ArrayList<HashMap<String,String>> oslist=(ArrayList<HashMap<String,String>>) intent.getSerializableExtra("todo"); 
			
			// The index wraps forward: with 5 items, position 4 becomes 5, which is reset to 0.
			posicion++;
			if(posicion <= 0) {
				posicion=posicionTotales-1;
			}else if(posicion>=posicionTotales){
				posicion=0;
			}
			Intent i = new Intent(this, MensajeMostrado.class);
			i.putExtra("titulo", oslist.get(posicion).get("titulo"));
			i.putExtra("texto", oslist.get(posicion).get("texto"));
			i.putExtra("posicion", posicion);
			// The count is refreshed from the list size, so the next step uses the list's real
			// length even if the incoming count differed.
			i.putExtra("posicionesTotales", oslist.size());
			i.putExtra("todo", oslist);
			
			MensajeMostrado.this.finish();

			startActivity(i);		
		}
		
		public synchronized void compartir(View view){
			// The dialog offers two ways to share the text currently in the box, including any
			// edits the user made.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			  alertDialog.setTitle(getString(R.string.compartir_mensaje1));
			  alertDialog.setMessage(getString(R.string.compartir_dialogo));

			  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.compartir_imagen_si), new DialogInterface.OnClickListener() { 
			      public void onClick(DialogInterface dialog, int which) {
							
							EditText textview=(EditText) findViewById(R.id.textview);
							
							String mensaje_compartir_1=textview.getText().toString();
							// The positive choice passes the box's text to ImagenesPersonalizadas
							// under the felicitacion extra.
							Intent i = new Intent(MensajeMostrado.this, ImagenesPersonalizadas.class);
							i.putExtra("felicitacion", mensaje_compartir_1);
							startActivity(i);
							
			      }
			   });

			  alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.compartir_imagen_no), new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {


					EditText textview=(EditText) findViewById(R.id.textview);
					
					String mensaje_compartir_1=textview.getText().toString();
					String mensaje_compartir_3=getResources().getString(R.string.compartir_mensaje2); 

					//Es el intent que me permite enviar una cadena de caracteres
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					// The negative choice shares the text as plain text through the system
					// chooser, which is titled with compartir_mensaje2.
					sharingIntent.putExtra(Intent.EXTRA_TEXT, mensaje_compartir_1);
					sharingIntent.setType("text/plain");
					startActivity(Intent.createChooser(sharingIntent, mensaje_compartir_3));
			    	  
			    	  
			      }
			   });

			  // Showing Alert Message
			  alertDialog.show();

		}
		
		public void efectos() {
	    	// Each switch defaults to true and the vibration lasts 40 ms; each sound plays on its
	    	// own player, which releases itself when done.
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
	    		// This shares a fixed promotional text built from two app strings joined by a
	    		// space, not the message itself.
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
	    		
	    		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				  alertDialog.setTitle(getString(R.string.valorar_titulo));
				  alertDialog.setMessage(getString(R.string.valorar_mensaje));

				  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.valorar_me_gusta), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {


				    	// Botón pulsado, ya podemos valorar.
				      	Uri uri = Uri.parse("market://details?id=" + getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
						    // The store app is opened through the market: scheme, falling back to
						    // the web store page for this package when no app handles that scheme.
						    startActivity(goToMarket);
						} catch (ActivityNotFoundException e) { 
							startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
									));
						}
				    	  
				      }
				   });

				  alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.compartir_imagen_no), new DialogInterface.OnClickListener() {
				      // The negative button has an empty handler, so choosing it only closes the
				      // dialog.
				      public void onClick(DialogInterface dialog, int which) {
				      }
				   });

				  // Showing Alert Message
				  alertDialog.show();
	    		
	    		
	    		return true;
	                   
			
   
	            
	        default:
	            // Other items, including the home button, fall through to the default handling.
	            return super.onOptionsItemSelected(item);
	        }
	    }

	}
