/*
 * Shows the URLs held by the host Galeria activity as a grid of thumbnails, and opens a new
 * Galeria when a cell is tapped. Each cell is loaded asynchronously by the shared Universal Image
 * Loader singleton, which opciones initializes on first use. ImagePagerFragment reuses both
 * opciones and Progreso. Progreso ties a cell's progress view to the loader's callbacks, so the
 * spinner shows from the start of a load until the image arrives or fails.
 */
package es.sytavo.estados;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Rejilla con las imágenes de Galeria.urls. Al pulsar una se abre Galeria con el visor (INDEX 2)
 * en esa posición.
 */
public class ImageGridFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getActivity() is cast to Galeria, so this fragment only works when hosted by that
		// activity. The array is read once and captured by the adapter.
		final String[] urls = ((Galeria) getActivity()).urls;
		final DisplayImageOptions opciones = opciones(getActivity());
		GridView grid = (GridView) inflater.inflate(R.layout.fr_image_grid, container, false);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return urls.length;
			}

			public Object getItem(int position) {
				return urls[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View celda = convertView;
				if (celda == null) {
					// Only a new cell is inflated. A recycled convertView is reused as it is and
					// simply receives the URL for its new position.
					celda = inflater.inflate(R.layout.item_grid_image, parent, false);
				}
				ImageLoader.getInstance().displayImage(urls[position], (ImageView) celda.findViewById(R.id.image),
						opciones, new Progreso(celda.findViewById(R.id.progress)));
				return celda;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), Galeria.class);
				// INDEX 2 asks Galeria for the viewer, and posicion is the tapped position, which
				// equals id because getItemId returns the position. For the third cell, the new
				// activity gets INDEX 2 and posicion 2.
				intent.putExtra("INDEX", 2);
				intent.putExtra("posicion", position);
				startActivity(intent);
			}
		});
		return grid;
	}

	/** Inicia Universal Image Loader una vez y da las imágenes de carga, vacía y error. */
	static DisplayImageOptions opciones(Context contexto) {
		// The check makes init run once per process, and later calls only build fresh options. The
		// loader is given the application context rather than the activity.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(contexto.getApplicationContext()));
		}
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/** Muestra la barra de progreso mientras se carga la imagen. */
	static class Progreso extends SimpleImageLoadingListener {
		private final View barra;

		Progreso(View barra) {
			this.barra = barra;
		}

		@Override
		public void onLoadingStarted(String uri, View vista) {
			barra.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingFailed(String uri, View vista, FailReason motivo) {
			barra.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String uri, View vista, Bitmap imagen) {
			barra.setVisibility(View.GONE);
		}
	}
}
