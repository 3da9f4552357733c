/*
 * The usual list row. A row either names a layout (itemLayoutRes, bound by hand in onBindData(View))
 * or names its ViewBinding class as the type argument (bound in onBindData(VB)). Both flavours may
 * react to clicks on the whole row (itemClickable) or on child views (clickableIds). Members that
 * rows override both as a property and as a getter come in pairs: the internal property reads the
 * getter unless a row overrides the property itself.
 */
package com.kelin.uikit.listcell

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.delegate.findViewBindingClass

/**
 * A cell may carry both a layout and a binding type; the layout then decides how the view is made
 * and the binding is attached to it.
 */
abstract class SimpleCell<VB : ViewBinding> : Cell<VB>() {

    /**
     * Looked up once per cell instance; null means the cell has no binding and only the View
     * overloads run.
     */
    private val bindingClass: Class<*>? by lazy { findViewBindingClass(this, SimpleCell::class.java) }

    /**
     * 条目布局，声明了ViewBinding的条目可以不提供。
     */
    @LayoutRes
    protected open fun getItemLayoutRes(): Int = 0

    internal open val itemLayoutRes: Int
        get() = getItemLayoutRes()

    /**
     * 整个条目是否可以点击。
     */
    protected open fun getItemClickable(): Boolean = false

    internal open val itemClickable: Boolean
        get() = getItemClickable()

    /**
     * 可点击的条目是否显示点击效果。
     */
    protected open fun getHaveItemClickBg(): Boolean = true

    internal open val haveItemClickBg: Boolean
        get() = getHaveItemClickBg()

    /**
     * 需要响应点击事件的子控件ID。
     */
    protected open fun getClickableIds(): IntArray? = null

    internal open val clickableIds: IntArray?
        get() = getClickableIds()

    /**
     * 只有该ID的子控件响应条目点击，为0时整个条目响应。
     */
    @IdRes
    protected open fun getItemClickableViewId(): Int = 0

    internal open val itemClickableViewId: Int
        get() = getItemClickableViewId()

    /**
     * 条目背景，为0时不设置。
     */
    @DrawableRes
    protected open fun getItemBackgroundResource(): Int = 0

    internal open val itemBackgroundResource: Int
        get() = getItemBackgroundResource()

    /**
     * The layout id wins over the binding class, and the cell's own class is the last resort. Two
     * cell classes naming the same layout therefore share a view type and holders, so each must
     * bind a view made by the other.
     */
    override val viewTypeKey: Any
        get() = itemLayoutRes.takeIf { it != 0 } ?: bindingClass ?: javaClass

    override val isItemClickable: Boolean
        get() = itemClickable

    override val clickableViewId: Int
        get() = itemClickableViewId

    override val childClickableIds: IntArray?
        get() = clickableIds

    /**
     * 条目View创建后调用一次。
     */
    private var boundVb: VB? = null

    /**
     * 最近一次绑定的ViewBinding，未绑定过时访问会抛出异常。
     */
    protected val vb: VB
        get() = boundVb ?: throw IllegalStateException("${javaClass.name} is not bound yet.")

    open fun onCreate(itemView: View) {}

    open fun onCreate(vb: VB) {}

    open fun onBindData(iv: View) {}

    /**
     * The default forwards to the VB.onBindData extension, so a row may override either form.
     */
    open fun onBindData(vb: VB) {
        vb.onBindData()
    }

    internal open fun VB.onBindData() {}

    open fun onItemClick(iv: View, context: Context, position: Int) {}

    open fun onItemClick(vb: VB, context: Context, position: Int) {}

    open fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {}

    open fun onItemChildClick(vb: VB, context: Context, position: Int, v: View) {}

    /**
     * Uses the static bind(View) and inflate(LayoutInflater, ViewGroup, boolean) methods that
     * generated ViewBinding classes provide, called by reflection.
     */
    override fun createHolder(parent: ViewGroup): CellHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = itemLayoutRes
        val cls = bindingClass
        // With a layout the binding is optional and is built over the inflated view; without one
        // the binding class must exist, else this throws.
        return if (layout != 0) {
            val view = inflater.inflate(layout, parent, false)
            CellHolder(view, cls?.getMethod("bind", View::class.java)?.invoke(null, view) as? ViewBinding)
        } else {
            cls ?: throw IllegalStateException("${javaClass.name} needs an itemLayoutRes or a ViewBinding type.")
            val vb = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ViewBinding
            CellHolder(vb.root, vb)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindHolder(holder: CellHolder, position: Int) {
        // Records where and on which view this cell now sits and marks the holder with this cell
        // so getItemData can find it; vb then points at this holder's binding.
        layoutPosition = position
        val itemView = holder.itemView
        itemViewOrNull = itemView
        holder.cell = this
        val vb = holder.binding as VB?
        boundVb = vb
        // The flag lives on the holder, so onCreate runs once per created view, not once per cell:
        // a cell bound into a recycled holder skips it.
        if (!holder.created) {
            holder.created = true
            onCreate(itemView)
            if (vb != null) onCreate(vb)
        }
        // An explicit background wins; otherwise a clickable row gets the theme's
        // selectableItemBackground as foreground, which View supports only from API 23.
        if (itemBackgroundResource != 0) {
            itemView.setBackgroundResource(itemBackgroundResource)
        } else if (itemClickable && haveItemClickBg && Build.VERSION.SDK_INT >= 23) {
            val value = TypedValue()
            itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            itemView.foreground = ContextCompat.getDrawable(itemView.context, value.resourceId)
        }
        // Both overloads run on every bind, the View one first; the binding one only when the
        // holder has a binding.
        onBindData(itemView)
        if (vb != null) onBindData(vb)
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispatchItemClick(holder: CellHolder, position: Int) {
        val context = holder.itemView.context
        // Both click overloads run, the binding one only when the holder carries a binding.
        onItemClick(holder.itemView, context, position)
        (holder.binding as VB?)?.let { onItemClick(it, context, position) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispatchItemChildClick(holder: CellHolder, position: Int, view: View) {
        val context = holder.itemView.context
        onItemChildClick(holder.itemView, context, position, view)
        (holder.binding as VB?)?.let { onItemChildClick(it, context, position, view) }
    }
}
