/*
 * The presenter half of a page: a fragment that creates the delegate named by its first type
 * argument, hands it the view and a ViewPresenter (context and viewCallback), forwards the
 * lifecycle to it and drops it with the view, unless saveDelegate keeps the delegate and its view
 * for the next time the fragment's view is created. Members that subclasses override both as a
 * property and as a getter come in pairs: the internal property reads the getter unless a subclass
 * overrides the property itself.
 */
package com.kelin.uikit.presenter

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.findTypeArgumentClass

abstract class BaseFragmentPresenter<V : BaseViewDelegate<VC, *>, VC : BaseViewDelegate.BaseViewDelegateCallback> :
    BasicFragment() {

    @get:JvmName("viewDelegateOrNull")
    var viewDelegate: V? = null
        private set

    private var isDelegateBound = false

    private val viewPresenter = object : ViewPresenter<VC> {
        override val context: Context
            get() = requireContext()

        override val viewCallback: VC
            get() = this@BaseFragmentPresenter.viewCallback
    }

    fun getViewDelegate(): V? = viewDelegate

    /**
     * 页面的回调，由子类提供。
     */
    protected open fun getViewCallback(): VC? = null

    internal open val viewCallback: VC
        get() = getViewCallback() ?: throw IllegalStateException("${javaClass.simpleName} must provide the viewCallback!")

    /**
     * 页面的软键盘模式，为0时不修改。
     */
    protected open fun getWindowSoftInputModeFlags(): Int = 0

    internal open val windowSoftInputModeFlags: Int
        get() = getWindowSoftInputModeFlags()

    /**
     * 为true时视图销毁后保留delegate及其视图，重新创建视图时直接复用。
     */
    protected open fun getSaveDelegate(): Boolean = false

    internal open val saveDelegate: Boolean
        get() = getSaveDelegate()

    @Suppress("UNCHECKED_CAST")
    private fun createViewDelegate(): V {
        val cls = findTypeArgumentClass(this, BaseFragmentPresenter::class.java, BaseViewDelegate::class.java)
            ?: throw IllegalStateException("Can't find the view delegate class of ${javaClass.name}!")
        return cls.getDeclaredConstructor().let {
            it.isAccessible = true
            it.newInstance() as V
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDelegate?.takeIf { saveDelegate && isDelegateBound }?.let { d ->
            return d.containerView.also { (it.parent as? ViewGroup)?.removeView(it) }
        }
        return createViewDelegate().let {
            viewDelegate = it
            it.onCreateView(inflater, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        windowSoftInputModeFlags.takeIf { it != 0 }?.let { requireActivity().window.setSoftInputMode(it) }
        val delegate = viewDelegate ?: return
        if (!isDelegateBound) {
            isDelegateBound = true
            delegate.bindView(viewPresenter, savedInstanceState)
            delegate.presentView(viewPresenter, savedInstanceState)
            onDelegateBound()
            onViewDelegateBound(delegate, savedInstanceState)
            onDelegateReady()
        }
    }

    /**
     * delegate绑定完成后调用。
     */
    protected open fun onViewDelegateBound(vd: V, savedInstanceState: Bundle?) {
        onViewDelegateBound(vd)
    }

    protected open fun onViewDelegateBound(vd: V) {}

    /**
     * Runs once the delegate is bound, before the subclass sees it.
     */
    internal open fun onDelegateBound() {}

    /**
     * Runs once the delegate is bound and the subclass has seen it; pages that load data start here.
     */
    internal open fun onDelegateReady() {}

    override fun onStart() {
        super.onStart()
        viewDelegate?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewDelegate?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewDelegate?.onPause()
    }

    override fun onRealResume() {
        super.onRealResume()
        viewDelegate?.onRealResume()
    }

    override fun onRealPause() {
        super.onRealPause()
        viewDelegate?.onRealPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewDelegate?.saveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        viewDelegate?.onKeyDown(keyCode, event) ?: super.onKeyDown(keyCode, event)

    override fun onDestroyView() {
        super.onDestroyView()
        if (!saveDelegate) releaseDelegate()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseDelegate()
    }

    private fun releaseDelegate() {
        viewDelegate?.run {
            unbindView()
            onDestroy()
        }
        viewDelegate = null
        isDelegateBound = false
    }

    /**
     * 延迟[delayMillis]毫秒后在主线程执行[action]。
     */
    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        view?.postDelayed(action, delayMillis)
    }

    /**
     * 隐藏页面标题栏底部的分割线（阴影）。
     */
    fun hideToolbarLine() {
        (activity as? BaseFragmentActivity)?.hideToolbarLine()
    }

    /**
     * 页面回调的基础实现，子类的回调实现可以继承它。
     */
    open inner class BaseDelegateCallbackImpl : BaseViewDelegate.BaseViewDelegateCallback {
        override fun finish() {
            finishActivity()
        }
    }
}
