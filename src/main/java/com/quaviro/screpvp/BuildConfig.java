package com.quaviro.screpvp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaviro.screpvp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "screpvp";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.8";
}
