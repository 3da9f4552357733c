/*
 * The view half of a page. A delegate inflates its root layout (or its ViewBinding, when the
 * subclass names a binding class among its type arguments), keeps it inside containerView and
 * talks back to its presenter only through viewCallback. It can swap its data view for a loading,
 * empty or retry state view; pageStateFlags says which of those the page supports. Members that
 * callers override both as a property and as a getter come in pairs: the internal property reads
 * the getter unless a subclass overrides the property itself.
 */
package com.kelin.uikit.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.R
import com.kelin.uikit.UIKit
import com.kelin.uikit.presenter.ViewPresenter
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BaseViewDelegate<VC : BaseViewDelegate.BaseViewDelegateCallback, VB : ViewBinding> {

    companion object {
        /**
         * The state views a page can show, combined in pageStateFlags.
         */
        const val STATE_LOADING = 0x01
        const val STATE_RETRY = 0x02
        const val STATE_EMPTY = 0x04
    }

    private var presenter: ViewPresenter<VC>? = null

    private var mContainerView: FrameLayout? = null

    private var mViewBinding: VB? = null

    private var stateView: View? = null

    /**
     * The data view while a state view stands in its place.
     */
    private var hiddenDataView: View? = null

    internal val containerView: View
        get() = mContainerView ?: throw IllegalStateException("The view of ${javaClass.simpleName} is not created yet!")

    internal val viewCallback: VC
        get() = presenter?.viewCallback ?: throw IllegalStateException("${javaClass.simpleName} is not bound to a presenter!")

    val context: Context
        get() = mContainerView?.context ?: presenter?.context ?: UIKit.getContext()

    /**
     * The binding named by the subclass; pages that only give a layout id have none.
     */
    val vb: VB
        get() = mViewBinding ?: throw IllegalStateException("${javaClass.simpleName} has no ViewBinding!")

    /**
     * 页面根布局，未声明ViewBinding时必须提供。
     */
    @LayoutRes
    protected open fun getRootLayoutId(): Int = 0

    internal open val rootLayoutId: Int
        get() = getRootLayoutId()

    /**
     * 页面支持的状态：[STATE_LOADING]、[STATE_RETRY]、[STATE_EMPTY]的组合。
     */
    protected open fun getPageStateFlags(): Int = STATE_LOADING or STATE_RETRY

    internal open val pageStateFlags: Int
        get() = getPageStateFlags()

    /**
     * The view that the state views stand in for; 0 means the whole root layout.
     */
    @IdRes
    protected open fun getDataViewId(): Int = 0

    internal open val dataViewId: Int
        get() = getDataViewId()

    internal open val defaultRootLayoutId: Int
        get() = 0

    fun getContainerView(): View = containerView

    fun getViewCallback(): VC = viewCallback

    internal fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val parent = FrameLayout(inflater.context)
        mContainerView = parent
        val bindingClass = findViewBindingClass(this, BaseViewDelegate::class.java)
        val layoutId = rootLayoutId.takeIf { it != 0 } ?: if (bindingClass == null) defaultRootLayoutId else 0
        @Suppress("UNCHECKED_CAST")
        val root = if (bindingClass != null && layoutId == 0) {
            (bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as VB).also { mViewBinding = it }.root
        } else {
            inflater.inflate(layoutId, parent, false).also { view ->
                if (bindingClass != null) mViewBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB
            }
        }
        parent.addView(root, root.layoutParams ?: FrameLayout.LayoutParams(-1, -1))
        onRootCreated(root)
        return parent
    }

    /**
     * Runs right after the root layout is in place, before the presenter binds the delegate.
     */
    internal open fun onRootCreated(root: View) {}

    open fun bindView(viewPresenter: ViewPresenter<VC>, savedInstanceState: Bundle?) {
        bindView(viewPresenter)
    }

    open fun bindView(viewPresenter: ViewPresenter<VC>) {
        presenter = viewPresenter
    }

    /**
     * Runs after [bindView], once the page is presented.
     */
    open fun presentView(viewPresenter: ViewPresenter<VC>, savedInstanceState: Bundle?) {}

    open fun unbindView() {
        presenter = null
    }

    open fun saveInstanceState(outState: Bundle) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onRealResume() {}

    open fun onRealPause() {}

    private var destroyed = false

    /** True before the view is bound and once onDestroy has run. */
    fun isViewDestroyed(): Boolean = mContainerView == null || destroyed

    /**
     * Keeps the binding and the views: a subclass's onDestroy still uses them after super.onDestroy(), and a late
     * callback (a countdown's tick) may reach them once the page is gone.
     */
    open fun onDestroy() {
        destroyed = true
        stateView = null
        hiddenDataView = null
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    /**
     * 为控件绑定点击事件，点击后回调[onViewClick]。
     */
    fun bindClickEvent(vararg views: View?) {
        views.forEach { it?.setOnClickListener(::onViewClick) }
    }

    open fun onViewClick(v: View) {}

    private var lastClickTime = 0L

    /**
     * 距上一次放行的点击超过[interval]毫秒时返回true，用于丢弃连续的快速点击。
     */
    fun isNotFastClick(v: View, interval: Long = 500): Boolean {
        val now = System.currentTimeMillis()
        return (now - lastClickTime > interval).also { if (it) lastClickTime = now }
    }

    fun <V : View> findViewById(@IdRes id: Int): V = containerView.findViewById<V>(id)!!

    fun <V : View> getView(@IdRes id: Int): V? = mContainerView?.findViewById(id)

    /**
     * 延迟[delayMillis]毫秒后在主线程执行[action]。
     */
    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        mContainerView?.postDelayed(action, delayMillis)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    fun getDimension(@DimenRes resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    // ----------------------------------------- page states ----------------------------------------- //

    internal fun hasPageState(state: Int) = pageStateFlags and state != 0

    internal val dataViewOrNull: View?
        get() = dataViewId.takeIf { it != 0 }?.let { mContainerView?.findViewById(it) }

    internal open val dataView: View?
        get() = dataViewOrNull ?: mContainerView?.getChildAt(0)

    open fun onConfigurationLoadingOption(option: StateOption) {}

    open fun onConfigurationEmptyOption(option: StateOption) {}

    open fun onConfigurationRetryOption(option: StateOption) {}

    open fun onRetryButtonClick() {}

    open fun onEmptyButtonClick() {}

    fun showLoadingView() {
        if (hasPageState(STATE_LOADING)) showStateView(STATE_LOADING, StateOption().also(::onConfigurationLoadingOption))
    }

    fun showEmptyView() {
        if (hasPageState(STATE_EMPTY)) {
            showStateView(STATE_EMPTY, StateOption(title = getString(R.string.uikit_no_data))
                .also(::onConfigurationEmptyOption))
        } else showDataView()
    }

    /**
     * 空页面正在显示时重新显示它，使[onConfigurationEmptyOption]的当前配置生效。
     */
    fun refreshEmptyView() {
        if (stateView?.getTag(R.id.tvStatePageTitle) == STATE_EMPTY) showEmptyView()
    }

    fun showRetryView(
        title: CharSequence? = null,
        retryText: CharSequence? = null,
        @DrawableRes icon: Int = 0
    ) {
        if (hasPageState(STATE_RETRY)) {
            showStateView(STATE_RETRY, StateOption(icon, getString(R.string.uikit_load_failed), null, getString(R.string.uikit_retry))
                .also(::onConfigurationRetryOption)
                .apply {
                    if (title != null) this.title = title
                    if (retryText != null) btnText = retryText
                })
        }
    }

    fun showRetryView(@StringRes title: Int, @DrawableRes icon: Int = 0, @StringRes retryText: Int = R.string.uikit_retry) {
        showRetryView(getString(title), getString(retryText), icon)
    }

    open fun showDataView() {
        stateView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        stateView = null
        (hiddenDataView ?: dataView)?.visibility = View.VISIBLE
        hiddenDataView = null
    }

    private fun showStateView(state: Int, option: StateOption) {
        val target = hiddenDataView ?: dataView ?: return
        val parent = target.parent as? ViewGroup ?: return
        stateView?.let { parent.removeView(it) }
        val layout = when (state) {
            STATE_LOADING -> UIKit.configure.loadingLayout
            STATE_EMPTY -> UIKit.configure.emptyLayout
            else -> UIKit.configure.retryLayout
        }
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        bindStateView(view, state, option)
        view.setTag(R.id.tvStatePageTitle, state)
        parent.addView(view, parent.indexOfChild(target), target.layoutParams)
        target.visibility = View.GONE
        hiddenDataView = target
        stateView = view
    }

    private fun bindStateView(view: View, state: Int, option: StateOption) {
        option.backgroundColor?.let(view::setBackgroundColor)
        view.findViewById<ImageView>(R.id.ivStatePageIcon)?.apply {
            setImageResource(option.icon)
            visibility = if (option.icon == 0) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvStatePageTitle)?.apply {
            text = option.title
            option.titleColor?.let(::setTextColor)
        }
        view.findViewById<TextView>(R.id.tvStatePageSubTitle)?.apply {
            text = option.subTitle
            visibility = if (option.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.btnStatePageButton)?.apply {
            text = option.btnText
            visibility = if (option.btnText.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { if (state == STATE_EMPTY) onEmptyButtonClick() else onRetryButtonClick() }
        }
    }

    /**
     * 状态页（加载中、空、重试）的配置。
     */
    class StateOption(
        @DrawableRes var icon: Int = 0,
        @set:JvmName("assignTitle")
        var title: CharSequence? = null,
        var subTitle: CharSequence? = null,
        @set:JvmName("assignBtnText")
        var btnText: CharSequence? = null,
        var titleColor: Int? = null,
        var backgroundColor: Int? = null
    ) {
        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        fun setBtnText(btnText: CharSequence?) {
            this.btnText = btnText
        }
    }

    /**
     * 页面回调的基础接口，由presenter实现。
     */
    interface BaseViewDelegateCallback {
        /**
         * 关闭当前页面。
         */
        fun finish() {}
    }
}

/**
 * Looks up the superclass chain of [owner] up to [stop] for the first type argument that is a
 * concrete class of type [base].
 */
internal fun findTypeArgumentClass(owner: Any, stop: Class<*>, base: Class<*>): Class<*>? {
    var cls: Class<*>? = owner.javaClass
    while (cls != null && cls != stop) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && base.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers)) return it
        }
        cls = cls.superclass
    }
    return null
}

internal fun findViewBindingClass(owner: Any, stop: Class<*>): Class<*>? =
    findTypeArgumentClass(owner, stop, ViewBinding::class.java)
