// Stand-in for the Umeng share SDK (com.umeng.socialize; not served by the registry): no platform
// app is reached. Sign-in completes with a local stand-in account and shares are recorded.
package com.umeng.socialize.media;

/** What a share carries: a title, a description and a thumbnail. */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
