package com.obrinor.eride.ui.address

import com.obrinor.eride.domain.model.IdArea

internal class AreaSelectedListener(
  private val callback: ReceiverAddressEditorFragment.ReceiverAddressEditorDelegateCallback
) : ((IdArea, IdArea?, IdArea?, IdArea?) -> Unit) {
  override fun invoke(a1: IdArea, a2: IdArea?, a3: IdArea?, a4: IdArea?) {
    // Does nothing when the fragment has no view delegate.
    callback.fragment.viewDelegate?.onAreaSelected(a1, a2, a3, a4)
  }
}
