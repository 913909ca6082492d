/*
 * Splash screen: applies the saved language, makes sure the JSON resource text is cached in
 * preferences, and shows an animated title. After two seconds it hands the JSON text to Principal
 * and closes itself. The JSON is read from a raw resource only when its preference key is absent,
 * and later launches reuse the cached copy. The language must be set before setContentView so the
 * inflated layout uses the chosen locale.
 */
package es.sytavo.estados;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class Intro extends Activity {


private String objetoJSON;

private SharedPreferences sp;
private ImageView view;
private ImageView iView;
private AnimationDrawable frameAnimation;


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
   sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	//Idioma
	if(sp.contains("cambiado"))
	{
		// The locale is changed only when a cambiado key exists in preferences; otherwise the
		// device language stays in effect.
		setLocale();
	}
	//Inserta en memoria el arraylist
	if(!sp.contains(getResources().getString(R.string.recursos_json)))
	{
		// The preference key is the same string as the raw resource's name, so one resource string
		// names both the file and its cached copy.
		objetoJSON=leerJSON();
		SharedPreferences.Editor editor=sp.edit();
		editor.putString(getResources().getString(R.string.recursos_json), objetoJSON);
		editor.commit();
	}
	else
	{
		objetoJSON=sp.getString(getResources().getString(R.string.recursos_json),"");
	}
	
		             
	setContentView(R.layout.activity_intro);
	
	Typeface miPropiaTypeFace = Typeface.createFromAsset(getAssets(),"fonts/orange.ttf");  
    TextView titulo=(TextView)findViewById(R.id.textView1);
	titulo.bringToFront();
	titulo.setTypeface(miPropiaTypeFace);
	
    
    final ImageView myAnimation = (ImageView)findViewById(R.id.imageView);
    final AnimationDrawable myAnimationDrawable = (AnimationDrawable) myAnimation.getDrawable();
    // Starting the frame animation from a posted runnable delays it until the view is attached,
    // because starting it directly in onCreate may not run it.
    myAnimation.post(new Runnable() {
    public void run() {
    myAnimationDrawable.start();
    	          }
    	        });



	EasyTracker.getInstance().setContext(getApplicationContext());
	EasyTracker.getInstance().activityStart(this);
	
	/**** Después de 2 Seg se dirige a la pantalla principal ***/
	new Handler().postDelayed(new Runnable() {

		/*
		 * Showing splash screen with a timer.
		 */
 
		@Override
		public void run() {
			// This method will be executed once the timer is over
			// Start your app main activity
			verPrincipal();		
		}
	}, SPLASH_TIME_OUT);
	
	
}

@Override
protected void onDestroy() {
	EasyTracker.getInstance().activityStop(this);
	super.onDestroy();
}

/* Da tiempo para mostrar el Splash y mostrar imagenes, etc */
private static final int SPLASH_TIME_OUT = 2000; 
public void verPrincipal()
{
	// The JSON travels as one string extra. Finishing Intro removes the splash from the back
	// stack, so Back does not return to it.
	Intent intent2 = new Intent(this,Principal.class);
	//Pongo el valor en un intent, da problemas con el arraylist, por eso pongo un string
	intent2.putExtra("json",objetoJSON);
	startActivity(intent2);
	Intro.this.finish();			
	}


public String leerJSON(){
	String result = "";
	try{
		// The raw resource is looked up by name at runtime, and the charset also comes from a
		// string resource; the lines are rejoined with a newline after each one.
		int resId = getResources().getIdentifier("raw/"+getResources().getString(R.string.recursos_json), "raw", getPackageName());

		InputStream is = getResources().openRawResource(resId);

		BufferedReader reader = new BufferedReader(new InputStreamReader(is,getResources().getString(R.string.codificacion)),8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null)
		{
			sb.append(line + "\n");
		}
		is.close();
		result = sb.toString();
	}catch(Exception e){
		Log.e("Buffer Error", "Error converting result "+e.toString());
	}
	// On any read error the exception is only logged and the partial text is discarded, so an
	// empty string is returned.
	return result;
}


public void efectos() {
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

public void setLocale() {
	// The language code defaults to es and replaces both the JVM default locale and the
	// application resources configuration.
	String lang=sp.getString("fuentesidioma", "es");
    Locale locale = new Locale(lang);
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getApplicationContext().getResources().updateConfiguration(config, null);
}
	
	
	
}
