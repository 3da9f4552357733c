// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** One wheel of a picker: its items in rows, the centre one selected; dragging turns it. */
public class PickerView<T> extends View {

    public interface Formatter<T> {
        CharSequence format(T item);
    }

    public interface CenterDecoration {
        void drawIndicator(PickerView<?> view, Canvas canvas, int left, int top, int right, int bottom);
    }

    public interface OnSelectedListener {
        void onSelected(PickerView<?> view, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> items = new ArrayList<>();
    private Formatter<T> formatter = String::valueOf;
    private int selected;
    private float offset;
    private float lastY;
    private boolean scrolling;
    private int visibleItemCount = 5;
    private int centerColor = 0xFF333333;
    private int outColor = 0xFFBBBBBB;
    private int minTextSize = 14;
    private int maxTextSize = 18;
    private CenterDecoration decoration;
    private OnSelectedListener listener;

    public PickerView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<T> items, Formatter<T> formatter) {
        this.items = items;
        this.formatter = formatter;
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public List<T> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selected;
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public void setSelectedPosition(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setCenterDecoration(CenterDecoration decoration) {
        this.decoration = decoration;
        invalidate();
    }

    /** Rows shown at once; an odd count keeps the selected row in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    /** In sp: the size of the outer rows and of the centre row. */
    public void setTextSize(int minTextSize, int maxTextSize) {
        this.minTextSize = minTextSize;
        this.maxTextSize = maxTextSize;
        requestLayout();
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return sp(maxTextSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float center = getHeight() / 2f;
        int half = visibleItemCount / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) continue;
            float y = center + i * rowHeight + offset;
            boolean isCenter = Math.abs(y - center) < rowHeight / 2;
            paint.setColor(isCenter ? centerColor : outColor);
            paint.setTextSize(sp(isCenter ? maxTextSize : minTextSize));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            CharSequence text = formatter.format(items.get(index));
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        if (decoration != null) {
            decoration.drawIndicator(this, canvas, 0, (int) (center - rowHeight / 2), getWidth(), (int) (center + rowHeight / 2));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > rowHeight / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && selected < items.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub drops the drag offset at once and reports the row then at
                // the centre, unlike the library's wheel, which flings and settles with an
                // animation before it reports.
                offset = 0;
                scrolling = false;
                invalidate();
                if (listener != null) listener.onSelected(this, selected);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
