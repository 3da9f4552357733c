/*
 * Presents one part group as a single-choice selector. The host supplies the group id and the
 * configuration data. setInitialData fills the selector with that group's parts and draws the
 * selected sku, and setPartImageAndPrice redraws the image, per-part price, total and button.
 * Selector changes reach the host's onPartSelected and update the sku name label. The total label
 * and the bottom button go to the host through onViewClick. partGroupId is read from the callback
 * on each draw, so the host must be able to answer it whenever these methods run.
 */
package com.obrinor.eride.ui.optional

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.domain.model.OptionalSkuInfo
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.CarPartsSelectorView
import androidx.viewbinding.ViewBinding

/**
 * 单选部件组的配置页视图代理。
 *
 * 该界面让用户从一个部件组中选择一个规格（sku），并展示对应规格的名称、价格和图片：
 * - 顶部显示当前选中的 sku 名称；
 * - 中间提供一个 `CarPartsSelectorView` 选择控件用于切换 sku；
 * - 底部显示当前总价与操作按钮。
 *
 * 该视图代理只负责展示与交互，其余逻辑由宿主处理。
 */
class CarPartsNormalDelegate : BaseViewDelegate<CarPartsNormalDelegate.Callback, ViewBinding>() {

    /**
     * 与宿主交互的接口：
     * - 在用户选择新规格时通知宿主；
     * - 提供宿主当前绑定的部件组 id 与操作按钮文案。
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        /**
         * 提供当前页面绑定的部件组 id。
         */
        val partGroupId: Long

        /**
         * 选择的规格发生变化时调用。
         */
        fun onPartSelected(part: CarParts)

        /**
         * 底部操作按钮点击回调。具体操作由宿主决定。
         */
        fun onOperationButtonClick()

        /**
         * 价格明细点击回调。用户点击价格区域时触发。
         */
        fun onCheckOptionalPriceDetail()

        /**
         * 操作按钮的显示文案，由宿主返回。
         */
        val operationButtonText: String
    }

    override fun getPageStateFlags(): Int = 0

    /**
     * 绑定根布局。
     */
    override fun getRootLayoutId(): Int = R.layout.fragment_car_parts_normal

    /**
     * 绑定控件与点击事件。
     */
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // 使用自定义字体渲染价格符号与数值
        containerView.findViewById<RichTextView>(R.id.tvTotalPrice).typeface = AppModule.FontFace.iconFont
        // 监听规格选择控件的选择事件，当用户选中新规格时回调宿主并更新界面
        containerView.findViewById<CarPartsSelectorView>(R.id.cpsSkuSelector).doOnPartSelected {
            // 通知宿主
            viewCallback.onPartSelected(it)
            // 更新 sku 名称显示
            containerView.findViewById<TextView>(R.id.tvSkuName).text = it.name
        }
        // 绑定底部操作按钮和价格明细点击事件
        bindClickEvent(containerView.findViewById(R.id.tvTotalPrice),
                containerView.findViewById(R.id.btnOperation))
    }

    /**
     * 初始化数据：从宿主获取部件组 id，并把该组的部件交由 CarPartsSelectorView 展示。
     *
     * @param data 当前车辆的配置数据（价格、已选规格等）。
     */
    internal fun setInitialData(data: CarOptionalData) {
        // 宿主负责提供部件组 id，以便让选择器控件过滤出该组的全部部件
        val partsGroupId = viewCallback.partGroupId
        // 设置规格选择控件内容
        containerView.findViewById<CarPartsSelectorView>(R.id.cpsSkuSelector).parts = data.getPartsListByGroupId(partsGroupId)
        // 根据已选 sku 更新界面上的图片与价格
        setPartImageAndPrice(data.selectedSku, data.totalPrice)
    }

    /**
     * 设置底部操作按钮的文案。
     */
    fun setOperationButtonText(text: String) {
        // This label lasts only until the next setPartImageAndPrice call. The sold-out branch
        // replaces it with sold_out, and the other branch replaces it with
        // viewCallback.operationButtonText.
        containerView.findViewById<Button>(R.id.btnOperation).text = text
    }

    /**
     * 根据选中的 sku 更新界面的图片与价格描述。
     * 如果图片尚未设置过，则以默认图作为占位载入网络图片；否则使用已加载的图片作为占位。
     */
    fun setPartImageAndPrice(selectedSku: OptionalSkuInfo, totalPrice: Long) {
        // The group id is read again here so the image and part price come from the same group the
        // selector shows.
        val partsGroupId = viewCallback.partGroupId
        // 如果当前没有图片，以默认图占位；否则使用现有的图片做占位
        if (containerView.findViewById<AppCompatImageView>(R.id.ivSkuImage).drawable == null) {
            containerView.findViewById<AppCompatImageView>(R.id.ivSkuImage)
                    .netWork(selectedSku.getImageByPartsGroupId(partsGroupId), R.drawable.img_car_default)
        } else {
            // From the second call on, the drawable already on screen is passed to netWork in
            // place of the default car image. The default therefore only serves the first load.
            containerView.findViewById<AppCompatImageView>(R.id.ivSkuImage)
                    .netWork(selectedSku.getImageByPartsGroupId(partsGroupId), containerView.findViewById<AppCompatImageView>(R.id.ivSkuImage).drawable)
        }
        // The same views are reused across sku switches, so each branch sets all three of price,
        // total and button. A sold-out sku followed by an available one restores visibility,
        // enabled state and label.
        if (selectedSku.isSoldOut) {
            // A sold-out sku shows a fixed placeholder instead of a computed part price.
            containerView.findViewById<TextView>(R.id.tvSkuPrice).text = "价格：--"
            containerView.findViewById<RichTextView>(R.id.tvTotalPrice).visibility = View.INVISIBLE
            containerView.findViewById<Button>(R.id.btnOperation).apply {
                isEnabled = false
                text = getString(R.string.sold_out)
            }
        } else {
            // The three localized fragments are handed to getPartPriceFormattedByGroupId, which
            // builds the per-part price text for this group.
            containerView.findViewById<TextView>(R.id.tvSkuPrice).text = selectedSku.getPartPriceFormattedByGroupId(partsGroupId,
                    getString(R.string.price_included), getString(R.string.price_plus), getString(R.string.yuan))
            containerView.findViewById<RichTextView>(R.id.tvTotalPrice).apply {
                visibility = View.VISIBLE
                // 规格没有售罄时需要显示总价，并恢复底部按钮。
                val priceDisplay = getString(R.string.rmb_amount, totalPrice.formatPriceToReal())
                text = priceDisplay
            }
            containerView.findViewById<Button>(R.id.btnOperation).apply {
                isEnabled = true
                // The label is fetched from the host on every redraw rather than cached.
                // Re-enabling after a sold-out sku therefore shows the host's current text.
                text = viewCallback.operationButtonText
            }
        }
    }

    /**
     * 处理点击事件，将点击回调委托给宿主。
     */
    override fun onViewClick(v: View) {
        // The base handles the click first; ids other than the button and the total label are
        // ignored.
        super.onViewClick(v)
        when (v.id) {
            // 底部操作按钮
            R.id.btnOperation -> viewCallback.onOperationButtonClick()
            // 点击价格：显示价格明细
            R.id.tvTotalPrice -> viewCallback.onCheckOptionalPriceDetail()
        }
    }
}
