/*
 * A RelativeLayout that routes its measuring through MaxSizeView.measureSize with the stored
 * maxWidth and maxHeight. That helper receives this view and can call onRealMeasure, which runs
 * RelativeLayout's own measurement. The one- and two-argument constructors chain down to the
 * three-argument one. It obtains the MaxSizeView styleable attributes and passes them, with this
 * view, to MaxSizeView.parserStyleable.
 */
package com.obrinor.eride.widget.maxsizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obrinor.eride.R;

/**
 * 相对布局
 */
public class MaxSizeRelativeLayout extends RelativeLayout implements MaxSizeView {

    private int maxWidth;

    private int maxHeight;

    public MaxSizeRelativeLayout(Context context) {
        this(context, null);
    }

    public MaxSizeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeView);

        MaxSizeView.parserStyleable(typedArray, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout's measuring is reached only through the onRealMeasure callback, not by
        // calling super here.
        MaxSizeView.measureSize(maxWidth, maxHeight, widthMeasureSpec, heightMeasureSpec, this);
    }

    @Override
    public void onRealMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        // Without this, the changed height limit would wait for some other layout request.
        requestLayout();
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
