/*
 * Runs when a configuration is chosen. With a logged-in user, it saves the data through a proxy
 * around SaveOptionalAction, with progress on the fragment's context, and then opens the preview
 * page. Any data returned from that page is fed back into the fragment's view model. Without a
 * user, it opens SMS login with an OptionalPreviewRouter built from the data.
 */
package com.obrinor.eride.ui.optional

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.router.OptionalPreviewRouter
import com.obrinor.eride.user.UserManager

/**
 * Action 用于选配完成后保存选配数据，成功后跳转到选配预览页；未登录时先跳转到登录页。
 * */

internal class CarOptionalSelectAction(private val fragment: CarOptionalFragment) : (CarOptionalData) -> Unit{
    override fun invoke(optionalData: CarOptionalData) {


        val context = fragment.requireActivity()

        val redirectRouter: Router = OptionalPreviewRouter(optionalData)
        if (UserManager.getInstance().hasUser) {
            optionalData.selectedSku

            ProxyFactory.createIdProxy { data: CarOptionalData ->
                SaveOptionalAction(data)
            }
                .progress(fragment.context)
                .onSuccess { id, _ ->
                    Navigator
                        .jumpToOptionalPreviewPage(fragment.requireActivity(), id){ isUpdate, data ->
                            if (data!=null)
                                // A non-null result from the preview page goes to the fragment's
                                // view model through setInitData.
                                fragment.viewModel.setInitData(data, true)
                        }
                }
                .request(optionalData)
        } else {
            Navigator.jumpToAuthSMS(context, redirectRouter)
        }

    }



}
