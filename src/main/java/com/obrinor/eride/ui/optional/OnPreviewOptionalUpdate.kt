/*
 * Applies the car options chosen in a preview to the wish fragment. It stores them, redraws the
 * view and informs the view model. Null data is ignored.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.model.CarOptionalData

class OnPreviewOptionalUpdate(private val optionalData: CarOptionalData,
                              private val callback: OptionalWishFragment.OptionalWishDelegateCallback) :
        (Int, CarOptionalData?) -> Unit {
    override fun invoke(position: Int, data: CarOptionalData?) {
        if (data != null) {
            // The order is store, then redraw, then notify. The view delegate may be null, in
            // which case only the stored value and the view model are updated.
            callback.fragment.mWishInfo = data
            callback.fragment.viewDelegate?.setInitialData(data,
                    callback.fragment.showToolbar)
            callback.fragment.viewModel.onWishChanged(data)
        }
    }
}
