/*
 * Shows a promotions screen with eight tappable images and opens a web address for each one.
 * onCreate reads each picture from the app's assets, decodes it to a bitmap and stretches it over
 * its ImageView. Each verPromo method opens the address held in a matching string resource. The
 * options menu offers a rating dialog, sharing a text about the app, and a link to the settings
 * screen.
 */
package es.sytavo.estados;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Promo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo);
		setTitle(getResources().getString(R.string.opciones_menu_promo));
		
		// One AssetManager and one stream variable are reused for all eight reads, and each stream
		// is closed before the next is opened.
		AssetManager assetManager = getAssets();
		InputStream ims;
		
		ImageView promo1 = (ImageView) findViewById(R.id.imageButton);
		// Each image sits in its own try block, so a missing or unreadable file skips only that
		// view and the view keeps whatever the layout gives it.
		try {
			// The asset path is the galeria_url_archivo_4 string, a slash and the file name.
			// Principal uses the same string as the last part of the gallery download address, so
			// changing it affects both screens.
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo1.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			// The stream is closed only after decodeStream has read it. An IOException from close
			// skips the two lines below, so that view stays unchanged.
			ims.close();
	        promo1.setImageBitmap(d);
	        // FIT_XY stretches the bitmap to fill the view exactly and does not keep the picture's
	        // aspect ratio.
	        promo1.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}

		ImageView promo2 = (ImageView) findViewById(R.id.imageButton2);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo2.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo2.setImageBitmap(d);
	        promo2.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		ImageView promo3 = (ImageView) findViewById(R.id.imageButton3);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo3.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo3.setImageBitmap(d);
	        promo3.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		ImageView promo4 = (ImageView) findViewById(R.id.imageButton4);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo4.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo4.setImageBitmap(d);
	        promo4.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		ImageView promo5 = (ImageView) findViewById(R.id.imageButton5);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo5.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo5.setImageBitmap(d);
	        promo5.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		ImageView promo6 = (ImageView) findViewById(R.id.imageButton6);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo6.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo6.setImageBitmap(d);
	        promo6.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		ImageView promo7 = (ImageView) findViewById(R.id.imageButton7);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promo7.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
	        promo7.setImageBitmap(d);
	        promo7.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
		
		// The eighth image has its own file name, promop.jpg, and its own view id, separate from
		// the numbered series.
		ImageView promoP = (ImageView) findViewById(R.id.imageButtonPromo);
		try {
			ims = assetManager.open(getResources().getString(R.string.galeria_url_archivo_4)+"/promop.jpg");
			Bitmap d = BitmapFactory.decodeStream(ims);
			ims.close();
			promoP.setImageBitmap(d);
			promoP.setScaleType(ImageView.ScaleType.FIT_XY);
		} 
	    catch(IOException ex) {}
	}
	
	/**
	 * The View argument is unused; the signature matches the form Android expects for a click
	 * handler named in a layout. The address comes from a string resource, so editing the links
	 * needs no code change.
	 */
	public void verPromo1(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_1)));
		startActivity(browserIntent);
	}
	
	public void verPromo2(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_2)));
		startActivity(browserIntent);	  
	}
	
	public void verPromo3(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_3)));
		startActivity(browserIntent);
	}	  
	
	public void verPromo4(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_4)));
		startActivity(browserIntent);
	}	
	
	public void verPromo5(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_5)));
		startActivity(browserIntent);
	}
	
	public void verPromo6(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_6)));
		startActivity(browserIntent);
	}
	
	public void verPromo7(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_7)));
		startActivity(browserIntent);
	}	 
	
	public void verPromoP(View view) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(getResources().getString(R.string.url_promo_p)));
		startActivity(browserIntent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_promo, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		//mensajes de compartir
		String mensaje_compartir_1;
		String mensaje_compartir_3;
		// Handled items break out to the final return true; any other item goes to the default
		// branch.
		switch (item.getItemId()) {
		case R.id.valorar:
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.valorar_titulo));
			alertDialog.setMessage(getString(R.string.valorar_mensaje));
			// Button positivo - Me gusta
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.valorar_me_gusta), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The market scheme opens the store app. If no installed app can handle it,
					// ActivityNotFoundException is caught and the same package page opens as a web
					// address instead.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
				}
			});
			// Button negativo - No me gusta
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.compartir_imagen_no), new DialogInterface.OnClickListener() {
				// The empty handler only gives the dialog a second button; pressing it closes the
				// dialog and does nothing else.
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			// Mostrar
			alertDialog.show();
			break;
		case R.id.compartir:
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The shared text is the first and second message joined by one space; the third
			// message is used only as the chooser title.
			mensaje_compartir_1=getResources().getString(R.string.compartirapp_mensaje1)+
					" "+getResources().getString(R.string.compartirapp_mensaje2);
			mensaje_compartir_3=getResources().getString(R.string.compartirapp_mensaje3);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					mensaje_compartir_1);
			sharingIntent.setType("text/plain");
			// The chooser lets the user pick any app that accepts plain text through ACTION_SEND.
			startActivity(Intent
					.createChooser(sharingIntent,
							mensaje_compartir_3));
			break;
		case R.id.opciones:
			i = new Intent(this, OpcionesActivity.class);
			startActivity(i);
			break;
		default:
			// Items not handled here are passed to Activity, and its result is returned.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
