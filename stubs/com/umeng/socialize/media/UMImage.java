// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.File;

/** An image to share: a drawable resource, a file, a bitmap or a URL (one of them is set). */
public class UMImage extends BaseMediaObject {
    private int resource;
    private File file;
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public int getResource() {
        return resource;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }
}
