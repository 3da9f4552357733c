/*
 * A layout whose measured width and height are capped by a maximum size, set in XML with
 * msv_maxWidth and msv_maxHeight or in code; 0 means no cap. The layouts measure through
 * measureSize, which narrows the measure specs to the caps and then runs the layout's own
 * measuring (onRealMeasure).
 */
package com.obrinor.eride.widget.maxsizeview;

import android.content.res.TypedArray;
import android.view.View;

import com.obrinor.eride.R;

public interface MaxSizeView {

    void onRealMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void setMaxWidth(int maxWidth);

    void setMaxHeight(int maxHeight);

    /**
     * Reads the caps from the layout's attributes and recycles the array.
     */
    static void parserStyleable(TypedArray typedArray, MaxSizeView view) {
        view.setMaxWidth(typedArray.getDimensionPixelSize(R.styleable.MaxSizeView_msv_maxWidth, 0));
        view.setMaxHeight(typedArray.getDimensionPixelSize(R.styleable.MaxSizeView_msv_maxHeight, 0));
        typedArray.recycle();
    }

    static void measureSize(int maxWidth, int maxHeight, int widthMeasureSpec, int heightMeasureSpec, MaxSizeView view) {
        view.onRealMeasure(limit(maxWidth, widthMeasureSpec), limit(maxHeight, heightMeasureSpec));
    }

    static int limit(int max, int measureSpec) {
        if (max <= 0) return measureSpec;
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (View.MeasureSpec.getMode(measureSpec)) {
            case View.MeasureSpec.UNSPECIFIED:
                return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
            default:
                return View.MeasureSpec.makeMeasureSpec(Math.min(size, max), View.MeasureSpec.getMode(measureSpec));
        }
    }
}
