/*
 * Loads one car product's detail images by the product id stored in the fragment arguments and
 * feeds them to CarDetailDelegate as a single, unpaged list. Each response first updates the
 * delegate's buttons, then becomes one image cell per picture. The inner callback turns the buy
 * button into a jump to the optional page, and the reserve button into either a test-drive
 * application or a contact dialog, depending on the loaded data.
 */
package com.obrinor.eride.ui.optional

import android.content.Intent
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarDetailImages
import com.obrinor.eride.ui.common.cell.CommonDetailImageCell
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class CarDetailFragment : ItemListFragmentPresenter<CarDetailDelegate, CarDetailDelegate.Callback,
        Long, CommonDetailImageCell, CarDetailImages>(){
    override val initialRequestId: Long by lazy {
        // Lazy: the arguments must hold the id from setProduct before first access; a missing key
        // reads as 0.
        requireArguments().getLong(KEY_CAR_PRODUCT_ID)
    }
    override val viewCallback: CarDetailDelegate.Callback by lazy {
        CarDetailDelegateCallback()
    }
    override val isEnablePage = false

    override fun getApiObservable(requestObject: Long, offset: Int, count: Int): Observable<CarDetailImages> {
        // Paging is off, so offset and count are ignored and the whole image list comes from one
        // request.
        return API.LOGIC.getCarOptionalDetailImages(requestObject)
    }

    override fun transformUIData(offset: Int, itemList: MutableList<CommonDetailImageCell>, data: CarDetailImages) {

        viewDelegate?.let {
            it.setButtonVisible(data)
        }

        // Each cell gets the full image list and its own index, e.g. three images give cells at
        // indices 0, 1 and 2.
        itemList.addAll(data.images.mapIndexed { index, image ->
            CommonDetailImageCell(data.images, index, image)
        })
    }


    override fun getInitialRequestId(): Long {
        return initialRequestId
    }

    override fun isEnablePage() = isEnablePage
    override fun getViewCallback(): CarDetailDelegate.Callback {
        return viewCallback
    }



    private inner class CarDetailDelegateCallback() : ItemListFragmentPresenter<CarDetailDelegate, CarDetailDelegate.Callback,
            Long, CommonDetailImageCell, CarDetailImages>.ItemListDelegateCallbackImpl(), CarDetailDelegate.Callback{
        override fun onBuyNow() {
            Navigator.jumpToCarOptionalPage(requireActivity(), initialRequestId)
        }

        override fun onMakeReserve() {
            // Does nothing until the first response has been stored as initialData.
            val images = initialData ?: return
            if(images.canTestDrive){
                Navigator.jumpToTestDriveApplyPage(requireActivity(), Tabs.PAI, initialRequestId)

            }  else{
                // Code 2 marks the advice QR code
                StyleHelper.showContactCustomServiceDialog(
                    requireActivity(),
                    images.qrCodeList.firstOrNull {
                        it.code == 2
                    }?.url,
                    false
                )
            }
        }

    }

    companion object {
        private const val KEY_CAR_PRODUCT_ID = "key_car_product_id"
        fun setProduct(intent: Intent, productId: Long){
            intent.putExtra(KEY_CAR_PRODUCT_ID, productId)
        }
    }
}
