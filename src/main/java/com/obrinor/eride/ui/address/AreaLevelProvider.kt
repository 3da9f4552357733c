/*
 * Feeds the address selector's four levels. Each call stores the level's receiver on the fragment
 * and asks the fragment's area proxy for the children of the chosen parent. The proxy's success
 * handler later hands the result to whichever receiver is set. Level one uses areaReceiver and
 * deeper levels use nullableAreaReceiver, and each call clears the slot it does not use.
 */
package com.obrinor.eride.ui.address

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.widget.addressSelector.LevelProvider
import com.obrinor.eride.widget.addressSelector.LevelProvider.LevelReceiver

internal class AreaLevelProvider(private val factory: AreaProviderFactory) : LevelProvider<IdArea, IdArea, IdArea, IdArea> {

  override fun provideL1(receiver: LevelReceiver<IdArea>) {
    factory.fragment.nullableAreaReceiver = null
    factory.fragment.areaReceiver = receiver
    // 开始区域数据请求。
    factory.fragment.areaProxy.request(null)
  }

  override fun provideL2(l1: IdArea, receiver: LevelReceiver<IdArea>) {
    factory.fragment.nullableAreaReceiver = receiver
    factory.fragment.areaReceiver = null
    // 开始区域数据请求。
    factory.fragment.areaProxy.request(l1.id)
  }

  override fun provideL3(l2: IdArea, receiver: LevelReceiver<IdArea>) {
    factory.fragment.areaReceiver = null
    // With no parent, the receiver gets null at once and no request is sent.
    if (l2 == null) {
      factory.fragment.nullableAreaReceiver = null
      receiver.receive(null)
    } else {
      factory.fragment.nullableAreaReceiver = receiver
      // 开始区域数据请求。
      factory.fragment.areaProxy.request(l2.id)
    }
  }

  override fun provideL4(l3: IdArea, receiver: LevelReceiver<IdArea>) {
    factory.fragment.areaReceiver = null
    factory.fragment.nullableAreaReceiver = receiver
    if (l3 == null) {
      factory.fragment.nullableAreaReceiver = null
      receiver.receive(null)
    } else {
      factory.fragment.nullableAreaReceiver = receiver
      // 开始区域数据请求。
      factory.fragment.areaProxy.request(l3.id)
    }
  }
}
