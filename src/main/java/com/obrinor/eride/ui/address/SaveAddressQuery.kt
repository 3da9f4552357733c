/*
 * Sends the address to the logic API's save call and returns its Observable of the saved address.
 */
package com.obrinor.eride.ui.address

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReceiverAddress
import io.reactivex.Observable

internal object SaveAddressQuery: (ReceiverAddress) -> (Observable<ReceiverAddress>) {
  override fun invoke(it: ReceiverAddress): Observable<ReceiverAddress> = API.LOGIC.saveReceiverAddress(it)
}
