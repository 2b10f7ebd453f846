package com.tortazo.threatmetrix.rl.tmxprofilingmodule;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final String JNI_FILENAME = "TMXProfiling-rl-7.1-38-jni";

  public static final String FULL_VERSION_NAME = "7.1-38 : rl";

  public static final int BUILD_ID = 5;

  public static final String THIRDPARTY_CUSTOMER = "rl";

  public static final String LIBRARY_PACKAGE_NAME = "com.tortazo.threatmetrix.rl.tmxprofilingmodule";

  public static final boolean DEBUG = false;
}
