// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

/** One page of a {@link com.kelin.banner.view.BannerView}: its view and the data behind it. */
public interface BannerEntry<T> {

    View onCreateView(ViewGroup parent);

    CharSequence getTitle();

    CharSequence getSubTitle();

    String getImageUrl();

    T getValue();

    /** Whether newEntry shows the same page, so the banner may keep its current views. */
    boolean theSame(BannerEntry<?> newEntry);
}
