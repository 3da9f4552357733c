/*
 * Forwards a chosen province, city, county and street to the fragment's view delegate, and does
 * nothing if that delegate is null.
 */
package com.obrinor.eride.ui.address

import com.obrinor.eride.domain.model.IdArea

internal class AreaSelectedListener(
  private val callback: ReceiverAddressEditorFragment.ReceiverAddressEditorDelegateCallback
) : ((IdArea, IdArea?, IdArea?, IdArea?) -> Unit) {
  override fun invoke(province: IdArea, city: IdArea?, county: IdArea?, street: IdArea?) {
    callback.fragment.viewDelegate?.onAreaSelected(province, city, county, street)
  }
}
