/*
 * Renders the optional-configuration preview page and turns taps into Callback calls. bindView
 * offsets the toolbar, labels the reserve button, sets the total-price font and registers both
 * views for clicks. setInitialData then fills name, image and total, and rebuilds one row per
 * selected version, part and commodity. Taps on the two registered views reach the callback
 * through onViewClick, while each row's modify link calls the callback through its own lambda.
 */
package com.obrinor.eride.ui.optional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.richtextview.RichTextView
import com.kelin.uikit.getDp2px
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

/**
 * <pre>
 *     desc   : 选配预览信息。
 * </pre>
 */
class OptionalPreviewDelegate : BaseViewDelegate<OptionalPreviewDelegate.Callback, ViewBinding>() {

    /**
     * Layout inflated as the page root; every id looked up below (tvTotalPrice, btnOperation,
     * llCarPartsContainer and the others) must exist in it.
     */
    override val rootLayoutId: Int = R.layout.fragment_optional_preview

    override val pageStateFlags: Int = 2

    /**
     * Created on first use, which is the first generateChildItem call, and reused for every row
     * after that.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Pushes the toolbar placeholder down by the status bar height so the toolbar does not sit
        // under the status bar.
        containerView.findViewById<View>(R.id.vToolbarPlaceholder).setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
        val makeBtn = containerView.findViewById<Button>(R.id.btnOperation).apply { setText(R.string.make_reserve_now) }
        val priceCell = containerView.findViewById<RichTextView>(R.id.tvTotalPrice).apply { typeface = AppModule.FontFace.iconFont }
        // The ids of these two views are exactly the ones handled in onViewClick.
        bindClickEvent(makeBtn, priceCell)
    }

    /*
    初始化信息
     */
    internal fun setInitialData(data: CarOptionalData) {
        // Safe to call again with new data: texts and image are overwritten and the row container
        // is emptied before rows are re-added, so rows never duplicate.
        val carName = containerView.findViewById<TextView>(R.id.tvProductName)
        carName.text = data.selectedSku.skuName

        containerView.findViewById<AppCompatImageView>(R.id.ivCarImage).run {
            // With no image shown yet, the default car drawable is passed to netWork; otherwise
            // the drawable already shown is passed, so a reload reuses the previous picture.
            if (drawable == null) {
                netWork(data.selectedSku.skuImage, R.drawable.img_car_default)
            } else {
                netWork(data.selectedSku.skuImage, drawable)
            }
        }
        // 总价
        val priceView = containerView.findViewById<RichTextView>(R.id.tvTotalPrice)
        priceView.text = getString(R.string.rmb_amount, data.totalPrice.formatPriceToReal())
        // 配件
        val pricesLayout = containerView.findViewById<LinearLayout>(R.id.llCarPartsContainer).apply { removeAllViews() }
        // 选择车型
        val selectedCarVersion = data.carVersions.firstOrNull { it.isSelected }
        // Only the first version marked selected gets a row; if none is selected, no version row
        // is added.
        selectedCarVersion?.let {
            pricesLayout.addView(generateChildItem(pricesLayout,
                it.imageUrl,
                // 车型没有padding
                0,
                it.versionName,
                pricesLayout.getString(R.string.rmb_amount, it.price.formatPriceToReal())) {
                viewCallback.onChangeVersion()
            })
        }
        // 选择其他配件
        for (group in data.optionalGroups) {
            // Within each group only the first selected part gets a row; a group with no selected
            // part adds nothing.
            val selectedGroup = group.partsList.firstOrNull { it.isSelected }
            selectedGroup?.let {
                // Part images get a 10dp inner padding, while version and commodity images get
                // none; the price text comes from the selected SKU by group id, with the
                // included-price string and an icon-font glyph passed for formatting.
                pricesLayout.addView(generateChildItem(pricesLayout,
                        it.imageUrl,
                        getDp2px(10),
                        it.name,
                        // 配件组的价格从当前选中sku取
                        data.selectedSku.getPartPriceFormattedByGroupId(group.id,
                                pricesLayout.getString(R.string.price_included),
                                "\ue603")) {
                    // The group id tells the callback which part group the user wants to change.
                    viewCallback.onChangePart(group.id)
                })
            }

        }

        // 体验商品
        for (sku in data.optionalCommodity.skuList) {
            // Unlike versions and parts, every selected commodity SKU gets its own row, not just
            // the first one.
            if (sku.isSelected) {
                pricesLayout.addView(generateChildItem(pricesLayout,
                    sku.imageUrl,
                    0,
                    sku.name,
                    sku.getPriceFormatted()) {
                    viewCallback.onChangeCommodity(sku.skuId)
                })

            }
        }
    }

    /**
     * Builds one unattached row: an image with equal padding on all four sides, the name, the
     * price in the icon font and a modify link; the caller adds it to the container.
     */
    private fun generateChildItem(parent: ViewGroup,
                                  imageUrl: String?,
                                  @Px imagePadding: Int,
                                  carPartName: String,
                                  price: String,
                                  onModify: () -> Unit): View {
        // Inflated with attachToRoot false so the parent only supplies layout params and the
        // caller's addView does the attaching.
        val view = layoutInflater.inflate(R.layout.cell_car_parts_preview, parent, false)
        view.findViewById<AppCompatImageView>(R.id.ivCarPartImage).apply {
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            netWork(imageUrl)
        }
        view.findViewById<TextView>(R.id.tvCarPartName).text = carPartName
        view.findViewById<RichTextView>(R.id.tvCarPartPrice).apply {
            // The icon font lets glyphs embedded in the price string render as icons.
            typeface = AppModule.FontFace.iconFont
            text = price
        }
        view.findViewById<TextView>(R.id.tvModify).setOnClickListener {
            // Rapid repeated taps are filtered out so onModify does not fire twice for one intent.
            if (isNotFastClick(it)) {
                onModify()
            }
        }
        return view
    }

    override fun onViewClick(v: View) {
        // Base handling runs first; then only the total-price cell and the operation button are
        // dispatched, and any other id is ignored.
        super.onViewClick(v)
        when(v.id) {
            // 显示价格详情
            R.id.tvTotalPrice -> viewCallback.onShowPriceDetail()
            R.id.btnOperation -> viewCallback.onMakeReserve()
        }
    }


    /**
     * Implemented by the host to receive the page's user intents; a part change carries the group
     * id and a commodity change carries the SKU id.
     */
    interface Callback: BaseViewDelegate.BaseViewDelegateCallback {

        fun onChangeVersion()

        fun onChangePart(partGroupId: Long)

        fun onChangeCommodity(skuId: Long)

        fun onShowPriceDetail()

        fun onMakeReserve()

    }
}
