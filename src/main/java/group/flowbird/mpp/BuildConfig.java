package group.flowbird.mpp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "hktd.flowbirdapp.com";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "hkemeter";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "1.4.1";

  public static final String BO_CORE_VERSION = "2.21";

  public static final boolean NEW_FAQ_PROCESSING = true;
  public static final boolean SHOW_TICKET_TYPE_SWITCH = true;
  public static final boolean SHOW_TICKET_DETAILS_CONTROLS = false;
  public static final boolean ENABLE_APP_WIDGET = true;
  public static final int WIDGET_LOCAL_UPDATE_DELAY = 30000;
  public static final int WIDGET_REMOTE_UPDATE_DELAY = 60000;
  public static final String APP_ID_STRADA = "group.flowbird.stradamobile";
  public static final String APP_ID_BETALA_P = "se.stockholm.betalap";
  public static final String APP_ID_FLOWBIRD = "group.flowbird.mpp";
  public static final String APP_ID_MPLS = "net.sharewire.mplsparking";
  public static final String APP_ID_HKEMETER = "hktd.flowbirdapp.com";
  public static final String APP_ID_MONACO = "group.flowbird.monaco";
  public static final String APP_ID_SACPARK = "group.flowbird.sacpark";
  public static final String APP_ID_PENSACOLA = "group.flowbird.pensacola";
  public static final String APP_ID_YELLOWBRICK = "com.oneshoe.yellowbrick";
  public static final String APP_ID_PARK_AQUI = "group.flowbird.parkaqui";
  public static final String APP_ID_PARK_DETROIT = "group.flowbird.parkdetroit";
  public static final String APP_ID_DBBAHN = "de.dbbahnpark.dbbahnpark";
  public static final String APP_ID_PARK_NYC = "net.sharewire.Nycdot";
  public static final String DEFAULT_PUSH_SERVICE = "BATCH";
  public static final boolean ENABLE_BATCH_PUSH = true;
  public static final String PUSH_SYSTEM_STORAGE_KEY = "pref_push_system";
  public static final String HELP_EDITOR_LEGALS_URL = "https://docs.google.com/document/d/DOCUMENT_ID/pub?embedded=true";
  public static final String REGEX_TRANSACTION_NOTE = "[^a-zA-Z0-9_\\s]";
  public static final String DEFAULT_VEHICLE_CATEGORY = "car";
  public static final Integer TRANSIT_PARK_FACILITY = null;
  public static final Integer HARDCODED_PARK_FACILITY = null;
  public static final String HARDCODED_COUNTRY_FOR_SEARCH = "hk";
  public static final Integer PLACES_AUTOCOMPETE_SUMBOLS_COUNT = Integer.valueOf(1);
  public static final Integer[] ZONE_SEARCH_DIGITS_COUNT_ARRAY = null;
  public static final String TRADEMARK_ID = "td.gov.hk";
  public static final boolean SHOW_CITY_NAMES = false;
  public static final boolean ALLOW_ONGOING_PDF = true;
  public static final boolean SHOW_TOGGLE_PASSWORD = false;
  public static final boolean STARTEND_ICONS_DEPENDS_VC = false;
  public static final boolean PRINT_KEY_HASH = false;
}
