// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.kelin.banner.page.Pageable;

/** A row of dots, one for each page, with the current page's dot filled. */
public class PointIndicatorView extends View implements Pageable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int totalPage;
    private int currentPage;

    public PointIndicatorView(Context context) {
        this(context, null);
    }

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public int getTotalPage() {
        return totalPage;
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = Math.max(0, totalPage);
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(totalPage * 2 * radius + Math.max(0, totalPage - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float used = totalPage * 2 * radius + Math.max(0, totalPage - 1) * gap;
        float x = (getWidth() - used) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < totalPage; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
