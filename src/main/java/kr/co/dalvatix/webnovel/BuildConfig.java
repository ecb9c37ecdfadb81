package kr.co.dalvatix.webnovel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.dalvatix.webnovel";
  public static final String BUILD_TYPE = "release";
  public static final String DALVATIX_WEBLINK_SCHEME = "bookpalweblink";
  public static final String APP_TYPE = "1";
  public static final int VERSION_CODE = 342;
  public static final String VERSION_NAME = "7.0.6";
  public static final String API_APP_STORE = "google";
  public static final String API_APP_TYPE = "all";
  public static final String VELLEZO_KEY = "YOUR_VELLEZO_KEY";
  public static final Boolean DEBUG_MODE = false;
  public static final String ENC_KEY = "dalvatix-local-k";
  public static final String GOOGLE_INAPP_KEY = "";
  public static final String GOOGLE_SIGNIN_CLIENT_ID = "YOUR_GOOGLE_SIGNIN_CLIENT_ID";
  public static final String HEADER_APP_STORE = "google";
  public static final String HEADER_APP_TYPE = "dalvatix";
  public static final String NAVER_SIGNIN_CLIENT_NAME = "북팔";
}
