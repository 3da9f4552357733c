// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner.page;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Shows the centred page at full size and shrinks its neighbours down to minScale. */
public class CenterBigTransformer implements ViewPager.PageTransformer {
    private final float minScale;

    public CenterBigTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager pager = (ViewPager) page.getParent();
        // position is relative to the pager's left padding edge, so pages shown beside the centre
        // one (a padded pager) are measured from the centre.
        float offset = pager == null ? position
                : position - pager.getPaddingLeft() / (float) Math.max(1, pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight());
        float scale = Math.max(minScale, 1 - Math.abs(offset) * (1 - minScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
