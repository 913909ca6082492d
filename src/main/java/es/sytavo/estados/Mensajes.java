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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the categories held in the stored JSON. Tapping one opens MensajesLista for that category.
 */
public class Mensajes extends Activity {

	TextView categoria;
	// El ListView del XML de esta clase.
	ListView lista;
	// Etiqueta convertir JSON.
	private static final String TAG_OS = "Categorias";
	// Etiqueta convertir JSON.
	private static final String TAG_TIT = "titulo";
	// Etiqueta convertir JSON.
	private static final String TAG_ICO = "icono";
	// Array que almacenar la informacion del JSON.
	ArrayList<HashMap<String, String>> oslist = new ArrayList<HashMap<String, String>>();
	JSONArray categorias = null;
	// Objeto preferences
	private SharedPreferences sp;
	private String json;
	private AdView adView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mensajes);

		/* Cargamos las preferencias de la App */
		this.sp = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());

		// The JSON comes from preferences, under a key taken from a string resource. If nothing is
		// stored, the empty string fails to parse and the list stays empty.
		this.json = this.sp.getString(
				this.getResources().getString(R.string.recursos_json), "");

		// Creamos el ArrayList y leemos el JSON
		this.oslist = new ArrayList<HashMap<String, String>>();
		// Must run after setContentView, since leerJSON looks up R.id.lista in this layout.
		this.leerJSON();

		final String MY_AD_UNIT_ID = this.getString(R.string.ad_unit);

		// SMART_BANNER sizes the ad to the screen width.
		this.adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);

		// Buscamos el LinearLayout del anuncio
		final LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.layoutaddCategorias);

		// add the adView to it
		layout.addView(this.adView);

		// initiate a generic request to load it with an ad
		this.adView.loadAd(new AdRequest());

		/* Iniciamos GoogleAnalitycs */
		EasyTracker.getInstance().setContext(this.getApplicationContext());
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onDestroy() {
		this.adView.destroy();
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	/***
	 * Obtiene todas las categorias del JSON y las muestra en la lista.
	 */
	public void leerJSON() {

		try {
			// Leemos los datos del fichero JSON
			final JSONObject jsonObject = new JSONObject(this.json);
			// Expected shape: {"Categorias": [{"titulo": ..., "icono": ...}, ...]}. A missing key
			// throws and stops the loop, and categories read before that stay in oslist.
			this.categorias = jsonObject.getJSONArray(Mensajes.TAG_OS);

			// Obtiene todas las categorias
			for (int i = 0; i < this.categorias.length(); i++) {

				// Obtenemos el JSONObject de cada categoria
				final JSONObject c = this.categorias.getJSONObject(i);

				// Almacenamos cada titulo e icono de la misma
				final String tit = c.getString(Mensajes.TAG_TIT);
				final String ico = c.getString(Mensajes.TAG_ICO);

				// Creamos un objeto HashMap
				final HashMap<String, String> map = new HashMap<String, String>();

				map.put(Mensajes.TAG_TIT, tit);
				map.put(Mensajes.TAG_ICO, ico);

				/* Añadimos la categoria al ArrayList */
				this.oslist.add(map);

				// Each pass sets a fresh adapter and listener over the same oslist, so after the
				// last pass the list shows every category. With an empty array no adapter is set
				// at all.
				this.lista = (ListView) this.findViewById(R.id.lista);
				// Row text and icon are filled in by MySimpleAdapter.getView, not by the from/to
				// binding.
				final ListAdapter adapter = new MySimpleAdapter(this,
						this.oslist, R.layout.row_mensajes, new String[] {
								Mensajes.TAG_OS },
						new int[] { R.id.categoria });

				this.lista.setAdapter(adapter);

				/* Evento click del ListView personalizado. */
				this.lista
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							/* Funcion para el click del ListView */
							@Override
							public void onItemClick(
									final AdapterView<?> parent, final View view,
									final int position, final long id) {

								// Intent para lanzar Mensajes
								final Intent i = new Intent(Mensajes.this,
										MensajesLista.class);
								// Se añade la categoria seleccionada al intent
								i.putExtra("categoria",
										Mensajes.this.oslist.get(position)
												.get("titulo"));
								i.putExtra("json", Mensajes.this.json);
								// The category title put above is the key MensajesLista looks up
								// under "Felicitaciones". position indexes oslist in display
								// order.
								Mensajes.this.startActivity(i);
							}
						});

			}

		} catch (final JSONException e) {
			// Parse failures are only logged, and no message reaches the user.
			e.printStackTrace();
		}

	}

	/**
	 * Método para aplicar efectos de vibración y sonidos al pulsar los botones.
	 * Controlado desde las preferencias de la aplicación.
	 */
	public void efectos() {
		final boolean vibra = this.sp.getBoolean("vibracion", true);
		if (vibra == true) {
			final Vibrator vibrator = (Vibrator) this
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(40);
		}

		final boolean suena = this.sp.getBoolean("sonido", true);
		if (suena == true) {
			final MediaPlayer mp = MediaPlayer.create(
					this.getApplicationContext(), R.raw.boton);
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
		this.getMenuInflater().inflate(R.menu.principal, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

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
			this.startActivity(Intent.createChooser(sharingIntent,
					mensaje_compartir_3));
			return true;

		case R.id.opciones:// Preferencias
			final Intent o = new Intent(this, OpcionesActivity.class);
			this.startActivity(o);
			return true;

		case R.id.valorar:// Valorar
			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.create();

			// titulo-->valorar_titulo ;)
			alertDialog.setTitle(this.getString(R.string.valorar_titulo));

			// cuerpo-->valorar_mensaje ;)
			alertDialog.setMessage(this.getString(R.string.valorar_mensaje));

			/* botón de me gusta */
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					this.getString(R.string.valorar_me_gusta),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(final DialogInterface dialog,
								final int which) {

							// Cargamos la URL de nuestra aplicación
							final Uri uri = Uri.parse("market://details?id="
									+ Mensajes.this.getPackageName());
							// The market scheme opens the Play Store app. When no app handles it,
							// the catch below opens the same listing on the web.
							final Intent goToMarket = new Intent(
									Intent.ACTION_VIEW, uri);

							try {
								Mensajes.this.startActivity(goToMarket);
							}
							// Si fallara abrimos en el navegador.
							catch (final ActivityNotFoundException e) {
								Mensajes.this
										.startActivity(new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("http://play.google.com/store/apps/details?id="
														+ Mensajes.this
																.getPackageName())));
							}

						}
					});

			/*
			 * botón de no me gusta, aunque no hay boton de ni me
			 * gusta ni no me gusta, si no quiero no pulso y punto.
			 */
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
					this.getString(R.string.compartir_imagen_no),
					new DialogInterface.OnClickListener() {
						// The listener is empty because any dialog button already closes the
						// dialog.
						@Override
						public void onClick(final DialogInterface dialog,
								final int which) {
							// No hace nada, solo cierra el dialogo
						}
					});

			/* Mostramos el cuadro de dialogo */
			alertDialog.show();

			return true;

		case R.id.promo:// Promo
			final Intent p = new Intent(this, Promo.class);
			this.startActivity(p);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Clase adaptador personalizado para añadir la tipografia especial en el texto.
	 */
	public class MySimpleAdapter extends SimpleAdapter {
		// resultados
		private ArrayList<HashMap<String, String>> results;

		/**
		 * Constructor del adaptador.
		 */
		public MySimpleAdapter(final Context context,
				final ArrayList<HashMap<String, String>> data,
				final int resource, final String[] from, final int[] to) {
			super(context, data, resource, from, to);
			// Keeps the same list that was passed to SimpleAdapter, so getView reads the rows the
			// adapter counts.
			this.results = data;
		}

		@Override
		public View getView(final int position, View view,
				final ViewGroup parent) {

			// The font is loaded from assets on every row bind.
			final Typeface fuente = Typeface.createFromAsset(
					Mensajes.this.getAssets(), "fonts/santasbold.ttf");

			View v = view;
			// A new row is inflated only when no recycled one is given. Every field is set below,
			// so a reused row never keeps another category's text or icon.
			if (v == null) {
				final LayoutInflater vi = (LayoutInflater) Mensajes.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row_mensajes, null);
			}

			/* controlo el TextView */
			final TextView tt = (TextView) v.findViewById(R.id.categoria);

			tt.setText(this.results.get(position).get("titulo"));
			// tipografia
			tt.setTypeface(fuente);

			final ImageView img = (ImageView) v.findViewById(R.id.image);
			// icono holds a drawable name in this package; for example "fiesta" resolves
			// "drawable/fiesta". An unknown name yields 0.
			final int resId = Mensajes.this.getResources().getIdentifier(
					"drawable/" + this.results.get(position).get("icono"),
					"drawable", Mensajes.this.getPackageName());
			img.setImageResource(resId);

			return v;
		}

	}

}
