// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/** The dialog a picker shows in: built once around the picker's view, then shown on each show(). */
public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();
}
