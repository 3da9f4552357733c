// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator; not served by the registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

/**
 * The mark under the selected tab. When it is a View, the navigator lays it over the titles and
 * tells it the titles' bounds and the page events.
 */
public interface IPagerIndicator {
    default void onTitleBounds(List<Rect> bounds) {
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
