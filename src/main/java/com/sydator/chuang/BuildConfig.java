package com.sydator.chuang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sydator.chuang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "toutiao";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.5.4";
}
