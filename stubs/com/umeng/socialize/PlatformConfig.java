// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize;

/** The app's keys for each platform and the FileProvider authority that shares files go through. */
public final class PlatformConfig {
    public static String weixinAppId;
    public static String weixinAppSecret;
    public static String fileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }
}
