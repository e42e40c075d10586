package cn.com.daltator.sfa;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.wb.sfa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "current";
  public static final String BUILD_CODE = "93";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "1.3.7";
  public static final String API_TRACK_URL = "https://tracking.example/bd-api-tracking/app/reportData";
  public static final boolean LOG_DEBUG = false;
  public static final boolean RECORD_LOG = false;
  public static final boolean RELEASE = true;
  public static final String TRACK_HOST = "tracking.example";
  public static final String API_URL = "https://mallapi.example/";
  public static final String DES_KEY = "CHANGEME";
  public static final String HOST = "angel.example";
  public static final String ALI_OSS_VERSION = "2.9.5";
  public static final String SSO_API_URL = "https://sso.example/";
  public static final String ANGEL_API_URL = "https://angel.example/";
  public static final String WEB_URL = "https://mallapi.example/%s";
}
