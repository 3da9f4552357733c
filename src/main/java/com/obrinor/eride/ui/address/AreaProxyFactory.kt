/*
 * Builds the fragment's area proxy: requests go through AreaByParentIdQuery, the proxy is tied to
 * the fragment's view lifecycle, and successful results go to AreaResultReceiver.
 */
package com.obrinor.eride.ui.address

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.IdArea

internal class AreaProxyFactory(
  val fragment: ReceiverAddressEditorFragment
) : (() -> (IdDataProxy<String, MutableList<IdArea>>)) {
  override fun invoke(): IdDataProxy<String, MutableList<IdArea>>
      = ProxyFactory.createIdProxy<String, MutableList<IdArea>>(request = AreaByParentIdQuery)
      .bind(fragment.viewLifecycleOwner)
      .onSuccess(AreaResultReceiver(this))
}
