/*
 * Holds push-related permission name strings in a nested class; each repeats the application id
 * from AppConfig as literal text, so changing that id means editing these too.
 */
package com.ralreza.prototype;

public final class Permissions {

    public static final class PushPermissions {
        public static final String MIPUSH_RECEIVE = "com.ralreza.news.huoxingyd.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.ralreza.news.huoxingyd.permission.C2D_MESSAGE";
        public static final String PUSH_MESSAGE = "com.ralreza.news.huoxingyd.push.permission.MESSAGE";
    }
}
