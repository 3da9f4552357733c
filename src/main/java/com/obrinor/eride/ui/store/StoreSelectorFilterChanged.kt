/*
 * Applies a new area filter from the selector. It stores the four area codes in the fragment's
 * request id, refreshes the list, and then shows the selected names joined into one label.
 */
package com.obrinor.eride.ui.store

import com.obrinor.eride.domain.model.IdArea

internal class StoreSelectorFilterChanged(
    private val callback: StoreListFragment.StoreSelectorDelegateCallback
) : (IdArea, IdArea, IdArea?, IdArea?) -> Unit {
    override fun invoke(
        provinceIdArea: IdArea,
        cityIdArea: IdArea,
        countyIdArea: IdArea?,
        townIdArea: IdArea?
    ) {
        callback.fragment.initialRequestId.provincesCode = provinceIdArea.code
        callback.fragment.initialRequestId.cityCode = cityIdArea.code
        callback.fragment.initialRequestId.countyCode = countyIdArea?.code
        callback.fragment.initialRequestId.townCode = townIdArea?.code
        callback.fragment.refreshData(true)
        callback.fragment.viewDelegate?.run {
            // Levels with an empty id add no name, and a null county or town adds none either. For
            // example, province "A" with an empty-id city gives just "A". The names are joined
            // with no separator.
            this@run.onAreaSelected(
                provinceIdArea.name +
                        (if (cityIdArea.id.isEmpty()) "" else cityIdArea.name) +
                        (if (countyIdArea?.id.isNullOrEmpty()) "" else countyIdArea?.name) +
                        if (townIdArea?.id.isNullOrEmpty()) "" else townIdArea?.name
            )
        }
    }
}
