/*
 * Hands each area list the proxy loads to the fragment's current receiver, trying areaReceiver
 * before nullableAreaReceiver. If neither is set, the result is dropped.
 */
package com.obrinor.eride.ui.address

import com.obrinor.eride.domain.model.IdArea

internal class AreaResultReceiver(private val factory: AreaProxyFactory): ((String?, List<IdArea>) -> Unit) {
  override fun invoke(parentId: String?, data: List<IdArea>) {
    if (factory.fragment.areaReceiver != null) {
      factory.fragment.areaReceiver!!.receive(data)
    } else if (factory.fragment.nullableAreaReceiver != null) {
      factory.fragment.nullableAreaReceiver!!.receive(data)
    }
  }
}
