// Stand-in for org.jaaksi.pickerview (not served by the registry).
package org.jaaksi.pickerview.dataset;

import java.util.List;

/** One option of an {@link org.jaaksi.pickerview.picker.OptionPicker} column, with the options of the next column under it. */
public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
