package es.sytavo.estados;

public final class R {

	public static final class array {
		public static final int idiomas = 0x7f0a0000;
		public static final int idiomasvalues = 0x7f0a0001;
	}
	public static final class attr {
	}
	public static final class bool {
		public static final int ga_autoActivityTracking = 0x7f0b0000;
		public static final int ga_reportUncaughtExceptions = 0x7f0b0001;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080000;
		public static final int activity_vertical_margin = 0x7f080001;
	}
	public static final class drawable {
		public static final int a = 0x7f020000;
		public static final int b = 0x7f020001;
		public static final int bolalista = 0x7f020002;
		public static final int c = 0x7f020003;
		public static final int color = 0x7f020004;
		public static final int cristalrepe = 0x7f020005;
		public static final int cristaluno = 0x7f020006;
		public static final int d = 0x7f020007;
		public static final int da = 0x7f020008;
		public static final int e = 0x7f020009;
		public static final int edit = 0x7f02000a;
		public static final int enviar = 0x7f02000b;
		public static final int f = 0x7f02000c;
		public static final int font = 0x7f02000d;
		public static final int g = 0x7f02000e;
		public static final int ic_empty = 0x7f02000f;
		public static final int ic_error = 0x7f020010;
		public static final int ic_formales = 0x7f020011;
		public static final int ic_general = 0x7f020012;
		public static final int ic_graciosas = 0x7f020013;
		public static final int ic_ingeniosas = 0x7f020014;
		public static final int ic_ironicas = 0x7f020015;
		public static final int ic_pensamentos = 0x7f020016;
		public static final int ic_reflexivas = 0x7f020017;
		public static final int ic_stub = 0x7f020018;
		public static final int icono = 0x7f020019;
		public static final int left = 0x7f02001a;
		public static final int load = 0x7f02001b;
		public static final int marco = 0x7f02001c;
		public static final int mas = 0x7f02001d;
		public static final int masverde = 0x7f02001e;
		public static final int menos = 0x7f02001f;
		public static final int menosverde = 0x7f020020;
		public static final int pausered = 0x7f020021;
		public static final int playred = 0x7f020022;
		public static final int promocristal = 0x7f020023;
		public static final int pru = 0x7f020024;
		public static final int right = 0x7f020025;
		public static final int row = 0x7f020026;
		public static final int save = 0x7f020027;
		public static final int share = 0x7f020028;
		public static final int stopred = 0x7f020029;
	}
	public static final class id {
		public static final int RelativeLayout1 = 0x7f0d0016;
		public static final int ScrollView1 = 0x7f0d000f;
		public static final int anterior = 0x7f0d0013;
		public static final int botoneslayout = 0x7f0d0010;
		public static final int button1 = 0x7f0d002c;
		public static final int button2 = 0x7f0d002d;
		public static final int buttonI = 0x7f0d001b;
		public static final int buttonIP = 0x7f0d001d;
		public static final int buttonM = 0x7f0d001a;
		public static final int buttonMP = 0x7f0d001c;
		public static final int buttonPR = 0x7f0d001e;
		public static final int buttonaccion = 0x7f0d0014;
		public static final int cajaRow1 = 0x7f0d0037;
		public static final int caption = 0x7f0d0004;
		public static final int categoria = 0x7f0d0036;
		public static final int color = 0x7f0d0009;
		public static final int compartir = 0x7f0d0008;
		public static final int descripcion = 0x7f0d0039;
		public static final int grid = 0x7f0d0027;
		public static final int image = 0x7f0d0029;
		public static final int imageButton = 0x7f0d001f;
		public static final int imageButton2 = 0x7f0d0020;
		public static final int imageButton3 = 0x7f0d0021;
		public static final int imageButton4 = 0x7f0d0022;
		public static final int imageButton5 = 0x7f0d0023;
		public static final int imageButton6 = 0x7f0d0024;
		public static final int imageButton7 = 0x7f0d0025;
		public static final int imageButtonPromo = 0x7f0d0026;
		public static final int imageView = 0x7f0d000d;
		public static final int imagenAnterior = 0x7f0d0001;
		public static final int imagenSiguiente = 0x7f0d0003;
		public static final int layoutadd = 0x7f0d0000;
		public static final int layoutadd3 = 0x7f0d0012;
		public static final int layoutaddCategorias = 0x7f0d0018;
		public static final int lista = 0x7f0d0017;
		public static final int lineartipo = 0x7f0d000e;
		public static final int loadImage1 = 0x7f0d0002;
		public static final int loading = 0x7f0d002b;
		public static final int masletra = 0x7f0d0006;
		public static final int menosletra = 0x7f0d0007;
		public static final int opciones = 0x7f0d003d;
		public static final int pager = 0x7f0d0028;
		public static final int popup = 0x7f0d000a;
		public static final int processing = 0x7f0d0005;
		public static final int progress = 0x7f0d002a;
		public static final int promo = 0x7f0d003f;
		public static final int recurso2 = 0x7f0d003b;
		public static final int recurso3 = 0x7f0d003c;
		public static final int scrollView = 0x7f0d0019;
		public static final int scrollView2 = 0x7f0d002e;
		public static final int siguiente = 0x7f0d0015;
		public static final int source = 0x7f0d000b;
		public static final int textView1 = 0x7f0d000c;
		public static final int texto = 0x7f0d003a;
		public static final int textview = 0x7f0d0011;
		public static final int tipo0 = 0x7f0d002f;
		public static final int tipo1 = 0x7f0d0030;
		public static final int tipo2 = 0x7f0d0031;
		public static final int tipo3 = 0x7f0d0032;
		public static final int tipo4 = 0x7f0d0033;
		public static final int tipo5 = 0x7f0d0034;
		public static final int tipo6 = 0x7f0d0035;
		public static final int titulo = 0x7f0d0038;
		public static final int valorar = 0x7f0d003e;
	}
	public static final class layout {
		public static final int activity_cancion_mostrada = 0x7f030000;
		public static final int activity_canciones = 0x7f030001;
		public static final int activity_galeria = 0x7f030002;
		public static final int activity_imagenes_personalizadas = 0x7f030003;
		public static final int activity_intro = 0x7f030004;
		public static final int activity_mensaje_mostrado = 0x7f030005;
		public static final int activity_mensaje_pmostrado = 0x7f030006;
		public static final int activity_mensajes = 0x7f030007;
		public static final int activity_mensajes_lista = 0x7f030008;
		public static final int activity_mensajes_personalizados = 0x7f030009;
		public static final int activity_principal = 0x7f03000a;
		public static final int activity_promo = 0x7f03000b;
		public static final int fr_image_grid = 0x7f03000c;
		public static final int fr_image_pager = 0x7f03000d;
		public static final int item_grid_image = 0x7f03000e;
		public static final int item_pager_image = 0x7f03000f;
		public static final int popup_imagenes_personalizadas = 0x7f030010;
		public static final int row_mensajes = 0x7f030011;
		public static final int row_mensajes_lista = 0x7f030012;
	}
	public static final class menu {
		public static final int cancion_mostrada = 0x7f0c0000;
		public static final int mensaje_pmostrado = 0x7f0c0001;
		public static final int mensajes_personalizados = 0x7f0c0002;
		public static final int menu_promo = 0x7f0c0003;
		public static final int principal = 0x7f0c0004;
	}
	public static final class raw {
		public static final int boton = 0x7f060000;
		public static final int fondoa = 0x7f060001;
		public static final int fondob = 0x7f060002;
		public static final int fondoc = 0x7f060003;
		public static final int fondod = 0x7f060004;
		public static final int fondoe = 0x7f060005;
		public static final int fondof = 0x7f060006;
		public static final int fondog = 0x7f060007;
		public static final int fondoh = 0x7f060008;
		public static final int portu = 0x7f060009;
		public static final int recursos = 0x7f06000a;
		public static final int resources = 0x7f06000b;
		public static final int url_imagenes = 0x7f06000c;
		public static final int url_imagenes_en = 0x7f06000d;
		public static final int url_imagenes_pt = 0x7f06000e;
	}
	public static final class string {
		public static final int action_salir = 0x7f070000;
		public static final int action_settings = 0x7f070001;
		public static final int ad_unit = 0x7f070002;
		public static final int ad_unit_inter = 0x7f070003;
		public static final int app_name = 0x7f070004;
		public static final int boton_canciones = 0x7f070005;
		public static final int boton_imagenes = 0x7f070006;
		public static final int boton_imagenes_personalizadas = 0x7f070007;
		public static final int boton_mensajes = 0x7f070008;
		public static final int boton_mensajes_personalizados = 0x7f070009;
		public static final int codificacion = 0x7f07000a;
		public static final int compartir_dialogo = 0x7f07000b;
		public static final int compartir_imagen_no = 0x7f07000c;
		public static final int compartir_imagen_si = 0x7f07000d;
		public static final int compartir_mensaje1 = 0x7f07000e;
		public static final int compartir_mensaje2 = 0x7f07000f;
		public static final int compartirapp_mensaje1 = 0x7f070010;
		public static final int compartirapp_mensaje2 = 0x7f070011;
		public static final int compartirapp_mensaje3 = 0x7f070012;
		public static final int galeria_sp = 0x7f070013;
		public static final int galeria_url_archivo_1 = 0x7f070014;
		public static final int galeria_url_archivo_2 = 0x7f070015;
		public static final int galeria_url_archivo_3 = 0x7f070016;
		public static final int galeria_url_archivo_4 = 0x7f070017;
		public static final int galeria_url_raw = 0x7f070018;
		public static final int hello_world = 0x7f070019;
		public static final int imagen_personalizada_color = 0x7f07001a;
		public static final int imagen_personalizada_color_pregunta = 0x7f07001b;
		public static final int imagen_personalizada_color_r_1 = 0x7f07001c;
		public static final int imagen_personalizada_color_r_2 = 0x7f07001d;
		public static final int imagen_personalizada_ejemplo = 0x7f07001e;
		public static final int imagen_personalizada_tipografia = 0x7f07001f;
		public static final int opciones_menu_acercade = 0x7f070020;
		public static final int opciones_menu_compartir = 0x7f070021;
		public static final int opciones_menu_idioma_resumen = 0x7f070022;
		public static final int opciones_menu_idioma_titulo = 0x7f070023;
		public static final int opciones_menu_opciones = 0x7f070024;
		public static final int opciones_menu_promo = 0x7f070025;
		public static final int opciones_menu_settings_idioma = 0x7f070026;
		public static final int opciones_menu_settings_sonido = 0x7f070027;
		public static final int opciones_menu_settings_titulo = 0x7f070028;
		public static final int opciones_menu_settings_vibracion = 0x7f070029;
		public static final int opciones_menu_valorar = 0x7f07002a;
		public static final int recursos_json = 0x7f07002b;
		public static final int title_activity_cancion_mostrada = 0x7f07002c;
		public static final int title_activity_canciones = 0x7f07002d;
		public static final int title_activity_galeria = 0x7f07002e;
		public static final int title_activity_imagenes_personalizadas = 0x7f07002f;
		public static final int title_activity_informacion = 0x7f070030;
		public static final int title_activity_mensaje_mostrado = 0x7f070031;
		public static final int title_activity_mensaje_pmostrado = 0x7f070032;
		public static final int title_activity_mensajes = 0x7f070033;
		public static final int title_activity_mensajes_lista = 0x7f070034;
		public static final int title_activity_mensajes_personalizados = 0x7f070035;
		public static final int title_activity_principal = 0x7f070036;
		public static final int title_activity_promo = 0x7f070037;
		public static final int toast_error_conexion = 0x7f070038;
		public static final int toast_error_descarga = 0x7f070039;
		public static final int toast_imagen = 0x7f07003a;
		public static final int url_promo_1 = 0x7f07003b;
		public static final int url_promo_2 = 0x7f07003c;
		public static final int url_promo_3 = 0x7f07003d;
		public static final int url_promo_4 = 0x7f07003e;
		public static final int url_promo_5 = 0x7f07003f;
		public static final int url_promo_6 = 0x7f070040;
		public static final int url_promo_7 = 0x7f070041;
		public static final int url_promo_p = 0x7f070042;
		public static final int valorar_me_gusta = 0x7f070043;
		public static final int valorar_mensaje = 0x7f070044;
		public static final int valorar_no_me_gusta = 0x7f070045;
		public static final int valorar_titulo = 0x7f070046;
		public static final int ga_trackingId = 0x7f070047;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090002;
		public static final int ProgressBarStyle = 0x7f090001;
	}
	public static final class xml {
		public static final int opciones = 0x7f050000;
	}
	public static final class anim {
		public static final int frame_animation_list = 0x7f040000;
	}
}
