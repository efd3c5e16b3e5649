/*
 * Compile-time build settings: app identity, build type, flavor, version, channel, minimum SDK
 * level, notification channel labels, the API base address and an int array. The primitive and
 * String fields are constant expressions, so Java copies their values into any class that reads
 * them at compile time.
 */
package com.ralreza.prototype;

/**
 * 应用编译的配置信息
 */
public final class AppConfig {

    /** ---------- application/module configurations ---------- **/
    public static final boolean DEBUG_ENABLED = false;
    /**
     * AppModule uses this as the SharedPreferences file name, so changing it makes the app read
     * and write a different preferences file.
     */
    public static final String APPLICATION_ID = "com.ralreza.news.huoxingyd";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "huoxingyd";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String CHANNEL = "main";

    public static final int MIN_SDK_LEVEL = 3;

    public static final String NOTIFICATION_CHANNEL_NAME = "本地通知";
    public static final String NOTIFICATION_CHANNEL_TITLE = "本地通知";

    public static final String API_BASE_URL = "http://api.example/APIAppGeneraliz/App";

    public static final int[] ENCODED_DATA = {97, 112, 112, 205, 198, 185, 227, 207, 238, 196};
}
