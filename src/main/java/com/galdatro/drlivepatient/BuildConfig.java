package com.galdatro.drlivepatient;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galdatro.drlivepatient";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.4";
  public static final int VERSION_CODE = 34;
}
