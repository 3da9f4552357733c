/*
 * Takes loaded pre-order info and opens the create-optional-order page with it, using the
 * fragment's activity; requireActivity throws if the fragment is not attached.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.OptionalPreOrderInfo

/**
 * <pre>
 *     desc   : 打开创建选配订单页面
 * </pre>
 */
internal class OpenOptionalOrderPage(private val fragment: OptionalPreviewFragment) : (OptionalPreOrderInfo) -> Unit {
    override fun invoke(it: OptionalPreOrderInfo) {
        Navigator.jumpToCreateOptionalOrderPage(fragment.requireActivity(), it)
    }
}
