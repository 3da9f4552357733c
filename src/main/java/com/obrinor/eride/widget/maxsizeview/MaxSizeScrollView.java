/*
 * A ScrollView whose onMeasure defers to MaxSizeView.measureSize with the stored maxWidth and
 * maxHeight. onRealMeasure is the callback through which ScrollView's own measurement runs.
 * Constructors chain to the three-argument form, which passes the MaxSizeView styleable attributes
 * and this view to MaxSizeView.parserStyleable. Unlike the layout variants, its setters only store
 * the value.
 */
package com.obrinor.eride.widget.maxsizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.obrinor.eride.R;

/**
 * 滚动布局
 */

public class MaxSizeScrollView extends ScrollView implements MaxSizeView {

    private int maxWidth;

    private int maxHeight;

    public MaxSizeScrollView(Context context) {
        this(context, null);
    }

    public MaxSizeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeView);

        MaxSizeView.parserStyleable(typedArray, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ScrollView measuring runs only when measureSize calls onRealMeasure.
        MaxSizeView.measureSize(maxWidth, maxHeight, widthMeasureSpec, heightMeasureSpec, this);
    }

    @Override
    public void onRealMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        // The stored value is read only when a later measure pass happens; nothing here starts
        // one.
        this.maxWidth = maxWidth;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
