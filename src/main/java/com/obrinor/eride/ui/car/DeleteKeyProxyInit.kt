/*
 * Builds the delete-key proxy: it calls API.LOGIC.deleteKey with a Long id, binds to the
 * fragment's view lifecycle and shows progress in the fragment's context.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.proxy.API

internal class DeleteKeyProxyInit(
    private val fragment: MyKeysManagerFragment
) : () -> IdDataProxy<Long, String> {

    override fun invoke(): IdDataProxy<Long, String> {
        return ProxyFactory.createIdProxy<Long, String> {
            API.LOGIC.deleteKey(it)
        }.bind<Long, String>(fragment.viewLifecycleOwner).progress(fragment.context)
            .onSuccess { id, data ->
                ToastUtil.showSuccessToast(data)
                // On success, every key with that id leaves both the loaded data and the shown
                // list, and either step is skipped when its holder is null.
                fragment.initialData?.myKeys?.removeAll { it.id == id }
                fragment.viewDelegate?.removeItem {
                    it.item.id == id
                }
            }
    }
}
