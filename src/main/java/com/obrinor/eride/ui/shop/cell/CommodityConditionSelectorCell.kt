/*
 * Shows one labelled condition row with a hint-backed value, optional divider lines above and
 * below, and adjustable vertical padding, and passes taps to an optional callback. Labels come
 * either as strings or as string resource ids, which the secondary constructors resolve through
 * AppModule before delegating. The value can be set at any time: the setter writes straight into
 * the bound view when one exists, and onBindData applies it again on every bind, so the text
 * survives view recycling. Whether a callback is given decides if the row is clickable and whether
 * it shows a trailing arrow.
 */
package com.obrinor.eride.ui.shop.cell

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.widget.richtextview.RichTextView
import com.kelin.uikit.setDrawableEnd
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.util.getString
import androidx.viewbinding.ViewBinding

// 商品选择器 CELL
class CommodityConditionSelectorCell(
    private val conditionName: String,
    private val conditionHint: String,
    // 分割线高度
    private val upLineHeight: Float = 10f,
    private val downLineHeight: Float = 0f,
    // 上下内边距，按照 dp 单位计算
    private val topPadding: Int = 15,
    private val bottomPadding: Int = 15,
    private val onClick: (() -> Unit)? = null
): SimpleCell<ViewBinding>() {
    /**
     * Takes the name as a string resource id and resolves it before delegating, keeping the hint
     * string as given.
     */
    constructor(
        conditionName: Int,
        conditionHint: String,
        // 分割线高度
        upLineHeight: Float = 10f,
        downLineHeight: Float = 0f,
        // 上下内边距，按照 dp 单位计算
        topPadding: Int = 15,
        bottomPadding: Int = 15,
        onClick: (() -> Unit)? = null
    ): this(AppModule.getString(conditionName), conditionHint, upLineHeight, downLineHeight, topPadding, bottomPadding, onClick)
    /**
     * Resolves both the name and the hint from string resource ids before delegating.
     */
    constructor(
        conditionName: Int,
        conditionHint: Int,
        // 分割线高度
        upLineHeight: Float = 10f,
        downLineHeight: Float = 0f,
        // 上下内边距，按照 dp 单位计算
        topPadding: Int = 15,
        bottomPadding: Int = 15,
        onClick: (() -> Unit)? = null
    ): this(AppModule.getString(conditionName), AppModule.getString(conditionHint), upLineHeight, downLineHeight, topPadding, bottomPadding, onClick)

    // 设置内容
    var value: String? = null
        set(value) {
            // When no view exists yet, only the field is stored, and onBindData shows it later.
            itemViewOrNull?.findViewById<RichTextView>(R.id.tvConditionValue)?.text = value
            field = value
        }

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        // The font is set once when the view is created, while binding only changes the text and
        // hint.
        itemView.findViewById<RichTextView>(R.id.tvConditionValue).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<LinearLayout>(R.id.llContainer).let {
            // 根据是否有监听决定是否可以点击
            it.isClickable = onClick != null
            it.isFocusable = onClick != null
            // Only the top and bottom padding change, and the dp values become pixels, so the
            // default 15 gives 15dp on each side.
            it.setPadding(it.paddingLeft, topPadding.dp2px, it.paddingRight, bottomPadding.dp2px)
        }
        iv.findViewById<View>(R.id.tvPartingLineUp)?.layoutParams?.height = upLineHeight.dp2px
        iv.findViewById<View>(R.id.tvPartingLineDown)?.let {
            // At the default height of 0 the lower divider is hidden, and it is shown only for a
            // positive height.
            if (downLineHeight > 0) {
                it.layoutParams.height = downLineHeight.dp2px
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }
        iv.findViewById<TextView>(R.id.tvConditionName).text = conditionName
        iv.findViewById<RichTextView>(R.id.tvConditionValue).let {
            it.hint = conditionHint
            it.text = value
            // 有点击事件时显示右箭头，否则不显示
            if (onClick == null)
                it.setDrawableEnd(0)
            else
                it.setDrawableEnd(R.drawable.ic_arrow_right)
        }
    }

    override fun getItemLayoutRes(): Int = R.layout.cell_comodity_condition_selector

    override fun getItemClickable(): Boolean = true

    override fun getItemClickableViewId(): Int = R.id.llContainer

    /**
     * Taps are delivered for llContainer, and with no callback a tap does nothing.
     */
    override fun onItemClick(iv: View, context: Context, position: Int) {
        onClick?.invoke()
    }

}
