// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.picker;

import android.content.Context;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Picks a time between the range's ends. The type's bits choose the columns: 1 year, 2 month,
 * 4 day, 8 hour, 16 minute (7 is a date, 28 a day with its hour and minute). The first column
 * lists every unit in the range, each later one the units within the one picked before it.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final List<PickerView<Long>> columns = new ArrayList<>();
    private final List<Integer> units = new ArrayList<>();
    private final OnTimeSelectListener listener;
    private final long rangeStart;
    private final long rangeEnd;

    private TimePicker(Builder builder) {
        super(builder.context, builder.dialog, builder.interceptor);
        listener = builder.listener;
        rangeStart = builder.rangeStart;
        rangeEnd = Math.max(builder.rangeStart, builder.rangeEnd);
        for (int i = 0; i < TYPES.length; i++) {
            if ((builder.type & TYPES[i]) == 0) continue;
            PickerView<Long> column = addPicker();
            final int index = columns.size();
            column.setOnSelectedListener((view, position) -> fill(index + 1));
            columns.add(column);
            units.add(i);
        }
        fill(0);
        setSelectedDate(builder.selectedDate == null ? rangeStart : builder.selectedDate);
    }

    private static long floor(long time, int unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        for (int i = unit + 1; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], i == 2 ? 1 : 0);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long next(long time, int unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(FIELDS[unit], 1);
        return calendar.getTimeInMillis();
    }

    /** Fills the columns from index on, keeping each one's selected position where it can. */
    private void fill(int index) {
        for (int i = index; i < columns.size(); i++) {
            int unit = units.get(i);
            long from = floor(rangeStart, unit);
            long to = rangeEnd;
            if (i > 0) {
                Long parent = columns.get(i - 1).getSelectedItem();
                if (parent == null) parent = from;
                from = Math.max(parent, from);
                to = Math.min(next(parent, units.get(i - 1)) - 1, rangeEnd);
            }
            List<Long> items = new ArrayList<>();
            for (long t = from; t <= to; t = next(t, unit)) items.add(t);
            boolean top = i == 0;
            columns.get(i).setItems(items, t -> format(t, unit, top));
        }
    }

    private static String format(long time, int unit, boolean top) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        switch (unit) {
            case 0: return calendar.get(Calendar.YEAR) + "年";
            case 1: return (calendar.get(Calendar.MONTH) + 1) + "月";
            case 2: return top ? String.format(Locale.ROOT, "%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                    : calendar.get(Calendar.DAY_OF_MONTH) + "日";
            case 3: return String.format(Locale.ROOT, "%02d时", calendar.get(Calendar.HOUR_OF_DAY));
            default: return String.format(Locale.ROOT, "%02d分", calendar.get(Calendar.MINUTE));
        }
    }

    /** Selects, column by column, the units that hold time. */
    public void setSelectedDate(long time) {
        for (int i = 0; i < columns.size(); i++) {
            long target = floor(time, units.get(i));
            List<Long> items = columns.get(i).getItems();
            int position = 0;
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j) <= target) position = j;
            }
            columns.get(i).setSelectedPosition(position);
            fill(i + 1);
        }
    }

    @Override
    public void onConfirm() {
        Long time = columns.isEmpty() ? null : columns.get(columns.size() - 1).getSelectedItem();
        if (listener != null && time != null) listener.onTimeSelect(this, new Date(time));
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private IPickerDialog dialog;
        private Interceptor interceptor;
        private long rangeStart = System.currentTimeMillis();
        private long rangeEnd = rangeStart + 365L * 24 * 60 * 60 * 1000;
        private Long selectedDate;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long start, long end) {
            rangeStart = start;
            rangeEnd = end;
            return this;
        }

        public Builder setSelectedDate(long date) {
            selectedDate = date;
            return this;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
