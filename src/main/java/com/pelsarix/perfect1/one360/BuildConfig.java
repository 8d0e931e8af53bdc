package com.pelsarix.perfect1.one360;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dyxh.pone.wx004";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "wxin_1003";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "5.0.2";
}
