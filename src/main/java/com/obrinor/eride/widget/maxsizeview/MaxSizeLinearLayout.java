/*
 * A LinearLayout whose measuring goes through MaxSizeView.measureSize. It passes the stored
 * maxWidth and maxHeight, the incoming specs and this view. The helper calls back onRealMeasure,
 * which runs the ordinary LinearLayout measurement. Every constructor ends in the three-argument
 * one. That constructor reads the MaxSizeView styleable attributes and hands them, with this view,
 * to MaxSizeView.parserStyleable.
 */
package com.obrinor.eride.widget.maxsizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obrinor.eride.R;

/**
 * 线性布局
 */

public class MaxSizeLinearLayout extends LinearLayout implements MaxSizeView {

    private int maxWidth;

    private int maxHeight;

    public MaxSizeLinearLayout(Context context) {
        this(context, null);
    }

    public MaxSizeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeView);

        MaxSizeView.parserStyleable(typedArray, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super is not called here, so LinearLayout measuring happens only if measureSize calls
        // onRealMeasure.
        MaxSizeView.measureSize(maxWidth, maxHeight, widthMeasureSpec, heightMeasureSpec, this);
    }

    @Override
    public void onRealMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        // Requesting layout makes the new limit take part in a fresh measure pass.
        requestLayout();
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
