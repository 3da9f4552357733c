// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in through a platform. The stand-in plays the platform's app as well: it is always
 * "installed", and a sign-in answers, on the main thread, with this install's stand-in account
 * (a unionid kept in the app's preferences) and a fresh token.
 */
public final class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final SharedPreferences preferences;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_socialize_standin", Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String unionId = preferences.getString(platform.name(), null);
        if (unionId == null) {
            unionId = "standin-" + UUID.randomUUID();
            preferences.edit().putString(platform.name(), unionId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("unionid", unionId);
        data.put("uid", unionId);
        data.put("openid", unionId);
        data.put("refreshToken", UUID.randomUUID().toString());
        data.put("accessToken", UUID.randomUUID().toString());
        data.put("name", "User " + unionId.substring(unionId.length() - 4));
        data.put("iconurl", "");
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /** Forgets the platform's sign-in; the next one starts a new account. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        preferences.edit().remove(platform.name()).apply();
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }
}
