// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.page.Pageable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pager of {@link BannerEntry} pages. It reports the selected page and page clicks, may turn the
 * pages by itself, and drives the indicator ({@link Pageable}) that sits beside it in the layout.
 */
public class BannerView extends ViewPager {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    /** Told of page scrolls and of the entry on the selected page. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(BannerEntry<?> entry, int index);

        void onPageScrollStateChanged(int state);
    }

    /** Told which entry's page was clicked. */
    public interface OnPageClickListener {
        void onPageClick(BannerEntry<Object> entry, int index);
    }

    private final List<BannerEntry<?>> entries = new ArrayList<>();
    private OnPageChangeListener pageChangeListener;
    private OnPageClickListener pageClickListener;
    private Pageable indicator;
    private boolean autoPlay;
    private int showLeftAndRightPage;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && entries.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % entries.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new EntryAdapter());
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                dispatchSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public List<? extends BannerEntry<?>> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void setEntries(List<? extends BannerEntry<?>> entries) {
        setEntries(entries, true);
    }

    /** Shows entries, keeping the pages when they are all {@link BannerEntry#theSame}; autoPlay turns the pages every few seconds. */
    public void setEntries(List<? extends BannerEntry<?>> newEntries, boolean autoPlay) {
        boolean same = newEntries.size() == entries.size();
        for (int i = 0; same && i < entries.size(); i++) {
            same = entries.get(i).theSame(newEntries.get(i));
        }
        if (!same) {
            entries.clear();
            entries.addAll(newEntries);
            PagerAdapter adapter = getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
            Pageable pageable = findIndicator();
            if (pageable != null) pageable.setTotalPage(entries.size());
            if (!entries.isEmpty()) dispatchSelected(getCurrentItem());
        }
        this.autoPlay = autoPlay;
        removeCallbacks(turnPage);
        if (autoPlay) postDelayed(turnPage, AUTO_PLAY_INTERVAL);
    }

    public void setOnPageChangedListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    /** How many dp of the neighbouring pages show on each side. */
    public int getShowLeftAndRightPage() {
        return showLeftAndRightPage;
    }

    public void setShowLeftAndRightPage(int dp) {
        showLeftAndRightPage = dp;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        setClipToPadding(false);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    private void dispatchSelected(int position) {
        if (position < 0 || position >= entries.size()) return;
        Pageable pageable = findIndicator();
        if (pageable != null) pageable.setCurrentPage(position);
        if (pageChangeListener != null) pageChangeListener.onPageSelected(entries.get(position), position);
    }

    /** The first indicator found beside this view, looking from the parent up to the grandparent. */
    private Pageable findIndicator() {
        if (indicator == null) {
            ViewParent parent = getParent();
            for (int level = 0; level < 2 && indicator == null && parent instanceof ViewGroup; level++) {
                indicator = findPageable((ViewGroup) parent);
                parent = parent.getParent();
            }
        }
        return indicator;
    }

    private static Pageable findPageable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Pageable) return (Pageable) child;
            if (child instanceof ViewGroup && !(child instanceof BannerView)) {
                Pageable found = findPageable((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Pageable pageable = findIndicator();
        if (pageable != null) {
            pageable.setTotalPage(entries.size());
            pageable.setCurrentPage(getCurrentItem());
        }
        removeCallbacks(turnPage);
        if (autoPlay) postDelayed(turnPage, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the automatic turning until it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlay) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, AUTO_PLAY_INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class EntryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerEntry<Object> entry = (BannerEntry<Object>) entries.get(position);
            View view = entry.onCreateView(container);
            view.setOnClickListener(v -> {
                if (pageClickListener != null) pageClickListener.onPageClick(entry, position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
