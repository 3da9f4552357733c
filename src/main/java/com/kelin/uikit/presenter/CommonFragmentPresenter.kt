/*
 * A page that loads one piece of data as soon as its delegate is bound: getApiObservable(id) for
 * initialRequestId, through the initial-data proxy. While it loads the delegate shows its loading
 * state (setupMode); loaded data is kept as initialData, turned into view data by transformUIData
 * and handed to the delegate, or the empty state shows when checkDataIsEmpty says so. A failed
 * first load shows the retry state, whose button loads again; pull-to-refresh and refreshData load
 * again in place.
 */
package com.kelin.uikit.presenter

import androidx.viewbinding.ViewBinding
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.LoadAction
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import io.reactivex.Observable

abstract class CommonFragmentPresenter<V : CommonViewDelegate<VC, *, *>, VC : CommonViewDelegate.CommonViewDelegateCallback, ID, D, VD> :
    BaseFragmentPresenter<V, VC>() {

    companion object {
        /**
         * 页面创建后立即加载数据。
         */
        const val SETUP_MODE_LOAD_ON_CREATE = 0x01

        /**
         * 页面显示时加载数据，之后每次重新显示时静默刷新。
         */
        const val SETUP_MODE_LOAD_ON_RESUME = 0x02

        /**
         * 首次加载时显示加载中状态页。
         */
        const val SETUP_MODE_LOADING_STATE = 0x10

        /**
         * 不需要请求参数的页面使用的请求ID。
         */
        @get:JvmName("defaultAnyValue")
        val defaultAny: Any = DefaultAny

        fun getDefaultAny(): Any = DefaultAny
    }

    /**
     * The request id of pages that need none.
     */
    object DefaultAny : java.io.Serializable {
        private fun readResolve(): Any = DefaultAny
    }

    /**
     * 最近一次加载成功的数据。
     */
    @get:JvmName("initialDataOrNull")
    @set:JvmName("assignInitialData")
    var initialData: D? = null

    /**
     * 最近一次请求的动作。
     */
    var actionParameter: ActionParameter = ActionParameter(LoadAction.LOAD)
        internal set

    private var hasLoaded = false

    private val initialDataProxy: IdDataProxy<ID, D> by lazy { createInitialDataProxy() }

    @Suppress("UNCHECKED_CAST")
    internal open fun createInitialDataProxy(): IdDataProxy<ID, D> =
        ProxyFactory.createIdProxy { id: ID -> getApiObservable(id) as Observable<D> }

    fun getInitialData(): D? = initialData

    fun setInitialData(data: D?) {
        initialData = data
    }

    fun getInitialDataProxy(): IdDataProxy<ID, D> = initialDataProxy

    /**
     * 页面数据的请求ID。
     */
    protected open fun getInitialRequestId(): ID? = null

    internal open val initialRequestId: ID?
        get() = getInitialRequestId()

    /**
     * 页面加载方式，见SETUP_MODE_*。
     */
    protected open fun getSetupMode(): Int = SETUP_MODE_LOAD_ON_CREATE or SETUP_MODE_LOADING_STATE

    internal open val setupMode: Int
        get() = getSetupMode()

    protected abstract fun getApiObservable(id: ID): Observable<out D?>

    @Suppress("UNCHECKED_CAST")
    private val requestId: ID
        get() = initialRequestId as ID

    /**
     * 绑定页面使用的数据代理，子类绑定自己的代理时需调用super。
     */
    protected open fun onBindInitProxy() {
        initialDataProxy.bind(viewLifecycleOwner)
            .onSuccess { action, id, data ->
                actionParameter = action
                onLoadSuccess(id, data)
            }
            .onFailed { action, id, e ->
                actionParameter = action
                onLoadFailed(id, e)
            }
    }

    override fun onDelegateBound() {
        hasLoaded = false
        onBindInitProxy()
    }

    override fun onDelegateReady() {
        if (!hasLoaded && setupMode and SETUP_MODE_LOAD_ON_CREATE != 0) loadInitialData()
    }

    /**
     * 加载页面数据。
     */
    fun loadInitialData() {
        hasLoaded = true
        if (setupMode and SETUP_MODE_LOADING_STATE != 0) viewDelegate?.showLoadingView()
        onLoadInitData(requestId, LoadAction.LOAD)
    }

    /**
     * 发起页面数据的请求，子类可以拦截后自行决定是否调用super。
     */
    protected open fun onLoadInitData(id: ID, loadAction: LoadAction) {
        request(createAction(loadAction), id)
    }

    internal open fun createAction(loadAction: LoadAction): ActionParameter = ActionParameter(loadAction)

    internal fun request(action: ActionParameter, id: ID) {
        actionParameter = action
        initialDataProxy.request(action, id)
    }

    /**
     * 刷新页面数据。
     */
    fun refreshData(showProgress: Boolean = false) {
        onRefreshData(showProgress, LoadAction.REFRESH)
    }

    /**
     * 不经请求，直接用[data]刷新页面。
     */
    fun refreshData(data: D) {
        onLoadSuccess(requestId, data, true)
    }

    protected open fun onRefreshData(showProgress: Boolean, action: LoadAction) {
        if (showProgress) viewDelegate?.showLoadingView()
        onLoadInitData(requestId, action)
    }

    /**
     * 加载成功的拦截，返回true表示子类已自行处理。
     */
    protected open fun onInterceptLoadSuccess(id: ID, act: ActionParameter, d: D): Boolean = false

    /**
     * 加载失败的拦截，返回true表示子类已自行处理。
     */
    protected open fun onInterceptLoadFailed(id: ID, act: ActionParameter, e: ApiException): Boolean = false

    /**
     * 数据是否为空，为空时显示空状态页。
     */
    protected open fun checkDataIsEmpty(data: D): Boolean =
        data == null || (data is Collection<*> && data.isEmpty())

    /**
     * 将接口数据转换为页面数据。
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun transformUIData(data: D): VD = data as VD

    /**
     * 最近一次交给页面显示的数据，赋值时同时交给页面。
     */
    @get:JvmName("initialViewDataOrNull")
    @set:JvmName("assignInitialViewData")
    @Suppress("UNCHECKED_CAST")
    var initialViewData: VD? = null
        set(value) {
            field = value
            if (value != null) (viewDelegate as? CommonViewDelegate<VC, ViewBinding, VD>)?.setInitialData(value)
        }

    fun setInitialViewData(data: VD) {
        initialViewData = data
    }

    internal open fun onLoadSuccess(id: ID, data: D, direct: Boolean = false) {
        if (!direct && onInterceptLoadSuccess(id, actionParameter, data)) {
            viewDelegate?.reSetRefresh()
            return
        }
        initialData = data
        val delegate = viewDelegate ?: return
        if (checkDataIsEmpty(data) && delegate.hasPageState(BaseViewDelegate.STATE_EMPTY)) {
            delegate.reSetRefresh()
            delegate.showEmptyView()
        } else {
            setInitialViewData(transformUIData(data))
            delegate.showDataView()
        }
    }

    internal open fun onLoadFailed(id: ID, e: ApiException) {
        val delegate = viewDelegate
        delegate?.reSetRefresh()
        if (onInterceptLoadFailed(id, actionParameter, e) || delegate == null) return
        if (initialData == null || actionParameter.action == LoadAction.LOAD || actionParameter.action == LoadAction.RETRY) {
            delegate.showRetryView(e.displayMessage)
        }
    }

    override fun onRealResume() {
        super.onRealResume()
        if (viewDelegate != null && setupMode and SETUP_MODE_LOAD_ON_RESUME != 0) {
            if (hasLoaded) refreshData() else loadInitialData()
        }
    }

    /**
     * 页面回调的基础实现：重试和刷新。
     */
    open inner class CommonDelegateCallbackImpl : BaseDelegateCallbackImpl(), CommonViewDelegate.CommonViewDelegateCallback {
        override fun onRetry() {
            viewDelegate?.showLoadingView()
            onLoadInitData(requestId, LoadAction.RETRY)
        }

        override fun onRefresh(showProgress: Boolean) {
            onRefreshData(showProgress, LoadAction.REFRESH)
        }
    }
}
