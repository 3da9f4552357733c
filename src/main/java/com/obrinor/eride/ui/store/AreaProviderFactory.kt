/*
 * Builds an AreaLevelProvider that drives this fragment's area proxy and receivers.
 */
package com.obrinor.eride.ui.store

internal class AreaProviderFactory(
    val fragment: StoreListFragment
) : () -> AreaLevelProvider {
    override fun invoke(): AreaLevelProvider = AreaLevelProvider(this)
}
