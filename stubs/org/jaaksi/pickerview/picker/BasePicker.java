// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/** A row of {@link PickerView} wheels shown in an {@link IPickerDialog}; the dialog confirms through {@link #onConfirm()}. */
public abstract class BasePicker {

    /** Styles each wheel as it is added. */
    public interface Interceptor {
        void intercept(PickerView<?> pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context context;
    private final LinearLayout root;
    private final IPickerDialog dialog;
    private final Interceptor interceptor;
    private boolean dialogCreated;

    protected BasePicker(Context context, IPickerDialog dialog, Interceptor interceptor) {
        this.context = context;
        this.dialog = dialog;
        this.interceptor = interceptor;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected <T> PickerView<T> addPicker() {
        PickerView<T> picker = new PickerView<>(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) interceptor.intercept(picker, params);
        root.addView(picker, params);
        return picker;
    }

    public View view() {
        return root;
    }

    /** False while a wheel is still being turned. */
    public boolean canSelected() {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (((PickerView<?>) root.getChildAt(i)).isScrolling()) return false;
        }
        return true;
    }

    /** Reports the selection to the picker's listener. */
    public abstract void onConfirm();

    public void show() {
        if (dialog == null) throw new IllegalStateException("The picker has no dialog.");
        if (!dialogCreated) {
            dialog.onCreate(this);
            dialogCreated = true;
        }
        dialog.showDialog();
    }
}
