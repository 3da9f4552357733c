// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner;

import android.text.TextUtils;

/** A {@link BannerEntry} with no title, subtitle or value unless a subclass gives them. */
public abstract class SimpleBannerEntry<T> implements BannerEntry<T> {

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public T getValue() {
        return null;
    }

    /** Same class, title, subtitle and image. */
    @Override
    public boolean theSame(BannerEntry<?> newEntry) {
        return newEntry != null && newEntry.getClass() == getClass()
                && TextUtils.equals(getTitle(), newEntry.getTitle())
                && TextUtils.equals(getSubTitle(), newEntry.getSubTitle())
                && TextUtils.equals(getImageUrl(), newEntry.getImageUrl());
    }
}
