/*
 * Builds an AreaLevelProvider that works on this factory's fragment.
 */
package com.obrinor.eride.ui.address

internal class AreaProviderFactory(
  val fragment: ReceiverAddressEditorFragment
) : (() -> (AreaLevelProvider)) {
  override fun invoke(): AreaLevelProvider = AreaLevelProvider(this)
}
