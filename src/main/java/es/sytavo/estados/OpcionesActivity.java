package es.sytavo.estados;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Pantalla de opciones: idioma, vibración y sonido, guardados en las preferencias por defecto.
 */
public class OpcionesActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.opciones);
	}
}
