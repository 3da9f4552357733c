// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

/** Told how a sign-in ({@link UMShareAPI#ACTION_GET_PROFILE}) or its removal ({@link UMShareAPI#ACTION_DELETE}) went. */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
