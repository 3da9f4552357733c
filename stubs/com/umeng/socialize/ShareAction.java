// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A share of one media to one platform; {@link #share()} records it in {@link #getShared()}. */
public class ShareAction {
    private static final List<ShareAction> SHARED = Collections.synchronizedList(new ArrayList<>());
    private BaseMediaObject media;
    private SHARE_MEDIA platform;

    /** The activity the real SDK shares from; the record keeps no reference to it. */
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (platform == null || media == null) throw new IllegalStateException("A share needs a platform and a media.");
        SHARED.add(this);
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Every share made so far, oldest first. */
    public static List<ShareAction> getShared() {
        return SHARED;
    }
}
