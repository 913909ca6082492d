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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Clase para mostrar una lista de mensajes.
 */
public class MensajesLista extends Activity {

	TextView titulo;
	TextView descripcion;
	// El ListView del XML de esta clase.
	ListView lista;
	// Etiqueta convertir JSON.
	private static final String TAG_TIT = "titulo";
	// Etiqueta convertir JSON.
	private static final String TAG_DESC = "descripcion";
	// Etiqueta convertir JSON.
	private static final String TAG_TEXT = "texto";
	// Array que almacenar la informacion del JSON.
	ArrayList<HashMap<String, String>> oslist = new ArrayList<HashMap<String, String>>();
	JSONObject felicitaciones = null;
	// Objeto preferences
	private SharedPreferences sp;
	private String json;
	private String categoria;
	// Objeto de AdMob
	private AdView adView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mensajes_lista);

		/* Cargamos las preferencias de la App */
		this.sp = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());

		// Obtenemos el intent
		final Intent intent = this.getIntent();
		// The category name is set by Mensajes when a row is tapped. Without it the lookup in
		// leerJSON fails and the error shows as a toast.
		this.categoria = intent.getStringExtra("categoria");
		// Reads the same preference key as Mensajes, so both screens parse the same document.
		this.json = this.sp.getString(
				this.getResources().getString(R.string.recursos_json), "");

		// Creamos el ArrayList y leemos el JSON
		this.oslist = new ArrayList<HashMap<String, String>>();
		// The title is set before parsing so it appears even when parsing fails.
		this.setTitle(this.categoria);
		this.leerJSON();

		/* Iniciamos GoogleAnalitycs */
		EasyTracker.getInstance().setContext(this.getApplicationContext());
		EasyTracker.getInstance().activityStart(this);

	}

	@Override
	protected void onDestroy() {
		EasyTracker.getInstance().activityStop(this);
		super.onDestroy();
	}

	public void leerJSON() {

		try {
			// Leemos los datos del fichero JSON
			final JSONObject jsonObject = new JSONObject(this.json);
			// Expected shape: {"Felicitaciones": {"<categoria>": [{"titulo", "descripcion",
			// "texto"}, ...]}}. Every message needs all three keys, and the first missing one
			// stops the loop.
			this.felicitaciones = jsonObject.getJSONObject("Felicitaciones");

			// Leemos el contenido de una categoria recibida por parametro
			final JSONArray mensajes = this.felicitaciones
					.getJSONArray(this.categoria);

			// Obtiene todos los mensajes de la categoria
			for (int i = 0; i < mensajes.length(); i++) {

				// Obtenemos el JSONObject de cada mensaje
				final JSONObject c = mensajes.getJSONObject(i);

				// Almacenamos el titulo, la descripcion y el texto del mismo
				final String tit = c.getString(MensajesLista.TAG_TIT);
				final String desc = c.getString(MensajesLista.TAG_DESC);
				final String texto = c.getString(MensajesLista.TAG_TEXT);

				// Creamos un objeto HashMap
				final HashMap<String, String> map = new HashMap<String, String>();

				map.put(MensajesLista.TAG_TIT, tit);
				map.put(MensajesLista.TAG_DESC, desc);
				map.put(MensajesLista.TAG_TEXT, texto);

				this.oslist.add(map);

				// As in Mensajes, each pass resets the adapter and listener over the growing
				// oslist. The final pass covers every message, and an empty category leaves the
				// list without an adapter.
				this.lista = (ListView) this.findViewById(R.id.lista);
				// The three keys map to the three TextViews in the same order. getView sets them
				// again with custom fonts.
				final ListAdapter adapter = new MySimpleAdapter(this,
						this.oslist, R.layout.row_mensajes_lista, new String[] {
								"titulo", "descripcion", "texto" },
						// Hacemos el mapeo de los elementos: titulo, descripcion,
						// texto.
						new int[] { R.id.titulo, R.id.descripcion, R.id.texto });

				this.lista.setAdapter(adapter);

				// Click event for single list row
				this.lista
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(
									final AdapterView<?> parent, final View view,
									final int position, final long id) {

								final Intent i = new Intent(MensajesLista.this,
										MensajeMostrado.class);
								// Se añade el mensaje seleccionado y la lista completa al intent
								i.putExtra("titulo",
										MensajesLista.this.oslist.get(position)
												.get(MensajesLista.TAG_TIT));
								i.putExtra("texto",
										MensajesLista.this.oslist.get(position)
												.get(MensajesLista.TAG_TEXT));
								// posicion is the tapped index and posicionesTotales the row
								// count. For example, tapping the third of five messages sends 2
								// and 5.
								i.putExtra("posicion", position);
								i.putExtra("posicionesTotales",
										MensajesLista.this.oslist.size());
								// oslist is an ArrayList of HashMaps, so it travels as a
								// Serializable extra carrying every message of the category.
								i.putExtra("todo", MensajesLista.this.oslist);
								MensajesLista.this.startActivity(i);
							}
						});

			}

		} catch (final Exception e) {
			// Any exception ends here, not only JSON errors. It is logged and shown briefly with
			// its message after "peta:".
			e.printStackTrace();
			Toast.makeText(this, "peta:" + e.getMessage(), Toast.LENGTH_SHORT)
					.show();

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
			// A 40 ms pulse when vibration is enabled; both effects default to on.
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
									+ MensajesLista.this.getPackageName());
							// The market scheme needs the Play Store app. Without one, the catch
							// opens the web listing.
							final Intent goToMarket = new Intent(
									Intent.ACTION_VIEW, uri);

							try {
								MensajesLista.this.startActivity(goToMarket);
							}
							// Si fallara abrimos en el navegador.
							catch (final ActivityNotFoundException e) {
								MensajesLista.this
										.startActivity(new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("http://play.google.com/store/apps/details?id="
														+ MensajesLista.this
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
						// The listener is empty because any button already closes the dialog.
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
	 * Clase para customizar la lista de mensajes.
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
			// This is the same list given to SimpleAdapter, so positions in getView match the
			// adapter's count.
			this.results = data;
		}

		@Override
		public View getView(final int position, View view,
				final ViewGroup parent) {

			// Title and description use different asset fonts, both loaded on every bind. texto
			// keeps the layout's typeface.
			final Typeface fuenteTitulo = Typeface.createFromAsset(
					MensajesLista.this.getAssets(), "fonts/happy.ttf");

			final Typeface fuenteDescripcion = Typeface.createFromAsset(
					MensajesLista.this.getAssets(), "fonts/cumple.ttf");

			View v = view;
			// A row is inflated only when no recycled one is given. All three fields are reset
			// below for the current position.
			if (v == null) {
				final LayoutInflater vi = (LayoutInflater) MensajesLista.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row_mensajes_lista, null);

			}

			/* controlo el TextView titulo */
			final TextView tt = (TextView) v.findViewById(R.id.titulo);
			tt.setText(this.results.get(position).get("titulo"));
			// tipografia
			tt.setTypeface(fuenteTitulo);

			/* controlo el TextView descripcion */
			final TextView bt = (TextView) v.findViewById(R.id.descripcion);
			bt.setText(this.results.get(position).get("descripcion"));
			// tipografia
			bt.setTypeface(fuenteDescripcion);

			/* controlo el TextView texto */
			final TextView tx = (TextView) v.findViewById(R.id.texto);
			tx.setText(this.results.get(position).get("texto"));

			return v;
		}

	}

}
