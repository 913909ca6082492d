/*
 * Shows the same Galeria URLs full size, one per page, and starts at the position passed in its
 * arguments. Pages load through the loader options and progress listener from ImageGridFragment.
 */
package es.sytavo.estados;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Visor a tamaño completo de las imágenes de Galeria.urls. Se abre en la posición "posicion" de
 * sus argumentos.
 */
public class ImagePagerFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final String[] urls = ((Galeria) getActivity()).urls;
		final DisplayImageOptions opciones = ImageGridFragment.opciones(getActivity());
		ViewPager pager = (ViewPager) inflater.inflate(R.layout.fr_image_pager, container, false);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.length;
			}

			@Override
			public boolean isViewFromObject(View vista, Object objeto) {
				// Each page's key is the page view itself, as returned by instantiateItem, so an
				// identity check is enough.
				return vista == objeto;
			}

			@Override
			public Object instantiateItem(ViewGroup contenedor, int position) {
				View pagina = inflater.inflate(R.layout.item_pager_image, contenedor, false);
				ImageLoader.getInstance().displayImage(urls[position], (ImageView) pagina.findViewById(R.id.image),
						opciones, new ImageGridFragment.Progreso(pagina.findViewById(R.id.loading)));
				// The adapter must attach the page to the container itself. destroyItem detaches
				// the same view.
				contenedor.addView(pagina);
				return pagina;
			}

			@Override
			public void destroyItem(ViewGroup contenedor, int position, Object objeto) {
				contenedor.removeView((View) objeto);
			}
		});
		// getArguments() is used without a null check, so the fragment must be created with an
		// arguments bundle. A missing posicion opens page 0.
		pager.setCurrentItem(getArguments().getInt("posicion", 0));
		return pager;
	}
}
