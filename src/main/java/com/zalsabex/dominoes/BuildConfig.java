package com.zalsabex.dominoes;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalsabex.dominoes";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3100035;
  public static final String VERSION_NAME = "2.1.30";
}
