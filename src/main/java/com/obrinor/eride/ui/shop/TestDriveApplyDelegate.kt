/*
 * Drives the test-drive application screen: it shows the chosen car in a banner, a name field and
 * toggleable attention tags, and it forwards taps to its Callback. setInitialData prefills the
 * tester's phone and picks the target product. After that, the host pushes the user's choices back
 * through onProductSelected and onAreaSelected. Only the product-name field, the city field and
 * the apply button are bound as clicks, and that happens in bindView, so onViewClick sees nothing
 * before bindView runs.
 */
package com.obrinor.eride.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.kelin.banner.SimpleBannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.AttentionPoint
import com.obrinor.eride.domain.model.TestDriveProductsInfo
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.FlowLayout
import androidx.viewbinding.ViewBinding

/**
 * @description 试乘申请页面的ViewDelegate
 */
class TestDriveApplyDelegate : CommonViewDelegate<TestDriveApplyDelegate.Callback, ViewBinding, List<TestDriveProductsInfo>>() {

    override val rootLayoutId: Int = R.layout.fragment_test_drive_apply

    // also enables page state flag 4
    override fun getPageStateFlags(): Int = super.getPageStateFlags() or 4

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_car_to_test_drive)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(
            getContainerView().findViewById(R.id.fvProductName),
            getContainerView().findViewById(R.id.fvTestCity),
            getContainerView().findViewById(R.id.btnApplyTestDrive)
        )
    }

    /**
     * The list must be non-empty, because getTargetInfo falls back to first(), which throws
     * NoSuchElementException on an empty list.
     */
    override fun setInitialData(data: List<TestDriveProductsInfo>) {
        getContainerView().findViewById<FormView>(R.id.fvTesterMobile)
            .setValue(UserManager.instance.user.phoneNumber.formatToMobile)
        onProductSelected(data.getTargetInfo())
    }

    private fun List<TestDriveProductsInfo>.getTargetInfo(): TestDriveProductsInfo {
        // Example: with target id 7 and products 3 and 7, this picks 7; a null or unmatched target
        // id picks the first product.
        return firstOrNull { it.productId == viewCallback.getTargetProductId() } ?: first()
    }

    internal fun onProductSelected(product: TestDriveProductsInfo) {
        // The banner is rebuilt from the product's image URLs, one ImageBannerEntry per URL.
        getContainerView().findViewById<BannerView>(R.id.bvCarBanner).entries =
            product.imgItems.map { ImageBannerEntry(it) }
        getContainerView().findViewById<FormView>(R.id.fvProductName).value = product.productName
        getContainerView().findViewById<FlowLayout>(R.id.flAttentionPoint).apply {
            // The listener flips the model's isSelected and mirrors it onto the tag view, so the
            // selection is kept on the AttentionPoint objects passed to setTags.
            setOnTagClickListener(true) { _, tagView, point: AttentionPoint, _ ->
                point.isSelected = point.isSelected.not()
                tagView.isSelected = point.isSelected
            }
            setTags(product.attentionPoint)
        }
    }

    internal fun onAreaSelected(cityName: String) {
        getContainerView().findViewById<FormView>(R.id.fvTestCity).value = cityName
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvProductName -> viewCallback.onSelectProduct()
            R.id.fvTestCity -> viewCallback.onSelectCity()
            // The tester name is read when the button is tapped and may be null; it is passed to
            // the callback unchecked.
            R.id.btnApplyTestDrive -> viewCallback.onSaveTestInfo(getContainerView().findViewById<FormView>(R.id.fvTesterName).value)
        }
    }

    /**
     * A banner page that inflates a plain image layout and loads the URL into it; the cast
     * requires that layout's root to be an ImageView.
     */
    private class ImageBannerEntry(private val imageUrl: String) :
        SimpleBannerEntry<String>() {
        override fun getImageUrl(): String = imageUrl
        override fun onCreateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_common_image_view, parent, false).apply {
                (this as ImageView).netWork(imageUrl, 0)
            }
        }
    }

    /**
     * getTargetProductId decides which product is shown first; the other three methods fire on the
     * three bound clicks.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun getTargetProductId(): Long?
        fun onSelectProduct()
        fun onSelectCity()
        fun onSaveTestInfo(tester: String?)
    }
}
