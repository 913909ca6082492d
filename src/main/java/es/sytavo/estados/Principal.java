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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Main menu screen. It listens for shared preference changes so that a change of "fuentesidioma"
 * restarts the app from Intro.
 */
public class Principal extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener{

	/**
	 * The first back press sets this and it is cleared 3 seconds later. A second press while it is
	 * true finishes the activity.
	 */
	boolean exit = false;
	private AdView adView;	
	private SharedPreferences sp;		
	private String json;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
		
		//CAMBIAR FUENTES
		
		Typeface miPropiaTypeFace = Typeface.createFromAsset(getAssets(), "fonts/happy.ttf");
		
		TextView titulo = (TextView) findViewById(R.id.textView1);
	    titulo.setTypeface(miPropiaTypeFace);
	    TextView da = (TextView) findViewById(R.id.buttonM);
	    da.setTypeface(miPropiaTypeFace);
	    TextView de = (TextView) findViewById(R.id.buttonI);
	    de.setTypeface(miPropiaTypeFace);
	    TextView di = (TextView) findViewById(R.id.buttonIP);
	    di.setTypeface(miPropiaTypeFace);
	    TextView pr = (TextView) findViewById(R.id.buttonPR);
	    pr.setTypeface(miPropiaTypeFace);
	    
	    
	    
	    //Preferencias de usuario
		sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// This activity is the listener, so onSharedPreferenceChanged can finish it while it is
		// registered.
		sp.registerOnSharedPreferenceChangeListener(this);

		//ADUNITID
		String MY_AD_UNIT_ID = getString(R.string.ad_unit);
		
		
		//PUBLICIDAD
	    adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
	    LinearLayout layout = (LinearLayout)findViewById(R.id.layoutadd);
	    layout.addView(adView);
	    adView.loadAd(new AdRequest());
	           
	    //ANALYTICS
	    EasyTracker.getInstance().setContext(this.getApplicationContext());
	    EasyTracker.getInstance().activityStart(this);

	    
	    //ALMACENAR FICHERO DE IMAGENES EN SHARED PREFERENCES
	    
	    if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = 
               new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
            // The download below runs on its own thread, so a slow network does not hold up the
            // screen. Below API 9 the download is skipped entirely.
            StrictMode.setThreadPolicy(policy);
            
    		//Ejecuto la la función para actualizar el archivo de imagenes
    	    new Thread(new Runnable() {
    	    	public void run() {
    	    actualizar_archivo_imagenes(getResources().getString(R.string.galeria_url_archivo_1)+
    								getResources().getString(R.string.galeria_url_archivo_2)+
    								getResources().getString(R.string.galeria_url_archivo_3)+
    								getResources().getString(R.string.galeria_url_archivo_4));
    	    	}
    	    }).start();
        }
	    
	    //Siempre que entre la primera vez ejecuto la función que guarda el fichero de imagenes en SP
		if(!sp.contains(getResources().getString(R.string.galeria_sp))){
			// This runs only while the key is still absent: on the first start, before the download
			// above has finished, or when every download so far failed or was skipped. The bundled
			// raw file is therefore the offline fallback, and a finished download replaces it.
			crear_archivo_imagenes(getResources().getString(R.string.galeria_url_raw));
		}
	}   

	@Override
	protected void onDestroy() {
		sp.unregisterOnSharedPreferenceChangeListener(this);
		adView.destroy();
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}
	
	//Creo un oyente para las SP
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("fuentesidioma")) {
        	SharedPreferences.Editor e = sp.edit();
            // Committing "cambiado" fires this listener again with that key. It does not match, so
            // there is no loop.
            e.putBoolean("cambiado", true);
            e.commit();
            Intent intent2 = new Intent(getApplicationContext(), Intro.class);
            // CLEAR_TOP removes activities above an existing Intro instance, so the restart begins
            // from that Intro.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
            super.finish();
		}
	}
	
	//Función para el menú
	public void verMensajes(View view) {
		efectos(); //Comprobamos vibración y sonido
		Intent intent = new Intent(this, Mensajes.class);
		startActivity(intent); //ejecutamos la actividad de mensajes gracias al intent
	}
	
	public void verMensajesP(View view) {
		efectos();
		Intent intent = new Intent(this, MensajesPersonalizados.class);
		startActivity(intent);
	}
	
	public void verImagenes(View view) {
		efectos();
		Intent intent = new Intent(this, Galeria.class);

		intent.putExtra("INDEX", 1); //Mandamos un index para que muestre la foto numero 1
		startActivity(intent);
	}

	public void verImagenesP(View view) {
		efectos();
		Intent intent = new Intent(this, ImagenesPersonalizadas.class);
		startActivity(intent);
	}
	
	public void verCanciones(View view) {
		efectos();
		Intent intent = new Intent(this, Canciones.class);
		startActivity(intent);
	}

	public void verPromo(View view) {
		efectos();
		Intent intent = new Intent(this, Promo.class);
		startActivity(intent);
	}
	
	//Tocando el botón de salir dos veces sale 
	@Override
	public void onBackPressed () {
		if(exit) {
			finish();
		} else {
			Toast.makeText(this, getString(R.string.action_salir),
					Toast.LENGTH_SHORT).show();
			exit = true;
			// Resets the flag after 3 * 1000 = 3000 ms, which is the window for the second press.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					exit = false;
				}
			}, 3 * 1000);
		}
	}
	
	//Si tenemos activado la vibración y/o el sonido se ejecuta
	public void efectos(){
		// Both effects default to on when the user has never set the preference.
		boolean vibra = sp.getBoolean("vibracion", true);
		if(vibra){
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
		}
		boolean suena = sp.getBoolean("sonido", true);
		if(suena){
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.boton);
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
		Intent i;
		//mensajes de compartir
		String mensaje_compartir_1;
		String mensaje_compartir_3;
		switch (item.getItemId()) {
		case R.id.valorar:
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.valorar_titulo));
			alertDialog.setMessage(getString(R.string.valorar_mensaje));
			// Button positivo - Me gusta
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.valorar_me_gusta), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// Fallback for when no installed app handles the market: scheme. The web
						// URL opens the same store page in a browser.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
				}
			});
			// Button negativo - No me gusta
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.compartir_imagen_no), new DialogInterface.OnClickListener() {
				// Empty handler: the button only dismisses the dialog.
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			// Mostrar
			alertDialog.show();
			break;
		case R.id.compartir:
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			mensaje_compartir_1=getResources().getString(R.string.compartirapp_mensaje1)+
					" "+getResources().getString(R.string.compartirapp_mensaje2);
			mensaje_compartir_3=getResources().getString(R.string.compartirapp_mensaje3);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					mensaje_compartir_1);
			sharingIntent.setType("text/plain");
			startActivity(Intent
					.createChooser(sharingIntent,
							mensaje_compartir_3));
			break;
		case R.id.promo:
			i = new Intent(this, Promo.class);
			startActivity(i);
			break;
		case R.id.opciones:
			i = new Intent(this, OpcionesActivity.class);
			startActivity(i);
			break;
		default:
			// Unhandled items go to the framework; handled ones return true below.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
	
	//Función para actualizar el archivo offline de imagenes
	public void actualizar_archivo_imagenes(String url_archivo){
	    SharedPreferences.Editor editor = sp.edit();
		// If the URL is malformed, file stays null and the next try throws. Its catch then shows
		// the connection toast and nothing is stored.
		URL file = null;
		String texto = "";
		try {
			file = new URL(url_archivo);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		try {
			HttpURLConnection con = (HttpURLConnection) file.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), getResources().getString(R.string.codificacion)));
				String inputLine;
				while ((inputLine = in.readLine()) != null){
					// Joins lines with commas. For example, lines "a" and "b" give "a,b," before
					// the trailing comma is cut.
					texto=texto+inputLine+",";}
				in.close();
				//Guardo el texto de la web en una SP
				texto=texto.substring(0, texto.length() - 1);	
				editor.putString(getResources().getString(R.string.galeria_sp), texto);
				editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
			//Si hay error mostramos un Toast
			runOnUiThread(new Runnable() {
				public void run() {
            Toast toast1 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_error_conexion), Toast.LENGTH_SHORT);
            toast1.show();  
				}
			});
		}
	}
	
	//Función para crear el archivo local de imagenes
	public void crear_archivo_imagenes(String url_raw){
	    String texto_fichero="";
	    int id_raw;
	    SharedPreferences.Editor editor = sp.edit();
		//Cargar el contenido del fichero raw
		id_raw=getResources().getIdentifier(url_raw, "raw", getPackageName());
		InputStream is = getResources().openRawResource(id_raw);
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(is, getResources().getString(R.string.codificacion)));
				String linea;
				while ((linea = br.readLine()) != null) {
				    texto_fichero+=linea+",";
				}
				br.close();
				//Guardo el texto del fichero en una SP
				texto_fichero=texto_fichero.substring(0, texto_fichero.length() - 1);	
				editor.putString(getResources().getString(R.string.galeria_sp), texto_fichero);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
	            Toast toast1 =Toast.makeText(this, "error", Toast.LENGTH_SHORT);
	            toast1.show();
			}
	}

}
