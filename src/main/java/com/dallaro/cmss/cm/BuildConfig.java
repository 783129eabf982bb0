package com.dallaro.cmss.cm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallaro.cmss.cm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyb";
  public static final int VERSION_CODE = 1473;
  public static final String VERSION_NAME = "1.0.10";
  public static final String ms4Key = "YOUR_SM4_KEY_16B";
}
