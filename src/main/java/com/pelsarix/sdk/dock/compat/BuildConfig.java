package com.pelsarix.sdk.dock.compat;

public final class BuildConfig {
    // 代码库版本
    public static final String DEPOT_VERSION = "1535ab16bc1bca1975e40c43fff758396c29de8f";

    // 库包名
    public static final String LIBRARY_PACKAGE_NAME = "com.pelsarix.sdk.dock.compat";

    // 版本日期
    public static final String VERSION_DATE = "2025-11-27 15:19:05";

    // 构建类型
    public static final String BUILD_TYPE = "release";

    // 是否为调试版本
    public static final boolean DEBUG = false;

    // 版本号
    public static final int VERSION_CODE = 1000;

    // 版本名称
    public static final String VERSION_NAME = "1.0.0";

}
