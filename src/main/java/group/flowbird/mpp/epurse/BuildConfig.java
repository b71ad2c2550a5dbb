package group.flowbird.mpp.epurse;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hktd.flowbirdapp.com";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "hkemeter";
}
