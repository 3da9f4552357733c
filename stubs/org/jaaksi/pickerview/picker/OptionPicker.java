// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.picker;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/** Picks one option in each of hierarchyCount columns, each column showing the subs of the option picked before it. */
public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final List<PickerView<OptionDataSet>> columns = new ArrayList<>();
    private final OnOptionSelectListener listener;

    private OptionPicker(Builder builder) {
        super(builder.context, builder.dialog, builder.interceptor);
        listener = builder.listener;
        for (int i = 0; i < builder.hierarchyCount; i++) {
            PickerView<OptionDataSet> column = addPicker();
            final int index = i;
            column.setOnSelectedListener((view, position) -> fill(index + 1));
            columns.add(column);
        }
    }

    public void setData(List<? extends OptionDataSet> data) {
        if (columns.isEmpty()) return;
        columns.get(0).setItems(new ArrayList<>(data), OptionDataSet::getCharSequence);
        fill(1);
    }

    /** Fills the columns from index on with the subs of the option picked before each. */
    private void fill(int index) {
        for (int i = Math.max(1, index); i < columns.size(); i++) {
            OptionDataSet parent = columns.get(i - 1).getSelectedItem();
            List<? extends OptionDataSet> subs = parent == null ? null : parent.getSubs();
            columns.get(i).setItems(subs == null ? Collections.emptyList() : new ArrayList<>(subs), OptionDataSet::getCharSequence);
        }
    }

    /** Selects, column by column, the option whose value is the given one. */
    public void setSelectedWithValues(String... values) {
        for (int i = 0; i < columns.size() && i < values.length; i++) {
            List<OptionDataSet> items = columns.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getValue() != null && items.get(j).getValue().equals(values[i])) {
                    columns.get(i).setSelectedPosition(j);
                    break;
                }
            }
            fill(i + 1);
        }
    }

    @Override
    public void onConfirm() {
        int[] positions = new int[columns.size()];
        OptionDataSet[] options = new OptionDataSet[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            positions[i] = columns.get(i).getSelectedPosition();
            options[i] = columns.get(i).getSelectedItem();
        }
        if (listener != null) listener.onOptionSelect(this, positions, options);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchyCount;
        private final OnOptionSelectListener listener;
        private IPickerDialog dialog;
        private Interceptor interceptor;

        public Builder(Context context, int hierarchyCount, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchyCount = hierarchyCount;
            this.listener = listener;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
