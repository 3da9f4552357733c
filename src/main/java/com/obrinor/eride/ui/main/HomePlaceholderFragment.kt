/*
 * Loads the optional car shop response and picks the one child fragment that fills the container:
 * a wish view, a car selector, an error page or the user's own cars. Resume and
 * RefreshPAIStateEvent both go through refreshPageState, which requests data only in shop-only
 * mode or when the user has no cars. Delete requests arrive from the activity-scoped view model
 * and go out through optionalDeleteProxy. Their response is routed through checkPageState just
 * like the initial load. Each switch removes every other child fragment.
 */
package com.obrinor.eride.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.CommonErrorFragment
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.OptionalCarShopResp
import com.obrinor.eride.event.RefreshPAIStateEvent
import com.obrinor.eride.model.vm.PAIPageStateViewModel
import com.obrinor.eride.ui.optional.CarOptionalSelectorWrapperFragment
import com.obrinor.eride.ui.optional.OptionalWishFragment
import com.obrinor.eride.user.UserManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePlaceholderFragment : CommonFragmentPresenter<HomePlaceholderDelegate, HomePlaceholderDelegate.Callback, Any, OptionalCarShopResp, OptionalCarShopResp>() {

    companion object {
        private const val KEY_ONLY_SHOP_MODE = "key_only_shop_mode"

        /**
         * onlyShopMode reads this key from the fragment's arguments; a missing key counts as
         * false.
         */
        fun setOnlyShopMode(intent: Intent) {
            intent.putExtra(KEY_ONLY_SHOP_MODE, true)
        }
    }

    private val onlyShopMode by lazy { arguments?.getBoolean(KEY_ONLY_SHOP_MODE) ?: false }
    private val viewModel by lazy {
        // Scoped to the activity, so every fragment of that activity gets this same instance.
        ViewModelProviders.of(requireActivity()).get(PAIPageStateViewModel::class.java)
    }
    private val optionalDeleteProxy by lazy {
        // Id proxy: the Long passed to request comes back as the id in onSuccess.
        ProxyFactory.createIdProxy<Long, OptionalCarShopResp> { API.LOGIC.deleteOptional() }
    }
    override val initialRequestId by lazy { CommonFragmentPresenter.defaultAny }

    override val viewCallback: HomePlaceholderDelegate.Callback by lazy { HomeNormalDelegateCallback() }

    override fun getInitialRequestId(): Any = initialRequestId

    override fun getViewCallback(): HomePlaceholderDelegate.Callback = viewCallback

    override fun getSaveDelegate(): Boolean = true

    override fun getSetupMode(): Int = 19

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Both outcomes clear the view model's pending delete; only success redraws the page.
        optionalDeleteProxy.bind(viewLifecycleOwner)
            .onSuccess { id, data ->
                viewModel.onDeleteWishFinished()
                checkPageState(data)
                // A positive id opens that car's optional page after the redraw; zero only
                // redraws.
                if (id > 0) {
                    Navigator.jumpToCarOptionalPage(requireActivity(), id)
                }
            }
            .onFailed { _, error ->
                ToastUtil.showShortToast(error.displayMessage)
                viewModel.onDeleteWishFinished()
            }
    }

    /**
     * Every load fetches the whole shop response; the request id is not used.
     */
    override fun getApiObservable(id: Any) = API.LOGIC.getCarOptionalShopCars()

    /**
     * Stores d as initial data so later wish changes can patch it, then picks the child fragment.
     */
    override fun onInterceptLoadSuccess(id: Any, act: ActionParameter, d: OptionalCarShopResp): Boolean {
        viewDelegate?.showDataView()
        setInitialData(d)
        checkPageState(d)
        return true
    }

    private fun checkPageState(resp: OptionalCarShopResp) {
        // Shop-only mode wins over owned cars; e.g. hasWish true with wishInfo set shows the wish
        // view even when carList is non-empty, while hasWish with null wishInfo falls through to
        // the car list check.
        if (onlyShopMode || !UserManager.instance.hasCars) {
            when {
                resp.hasWish && resp.wishInfo != null ->
                    showFragment(OptionalWishFragment::class.java).refreshWish(resp.wishInfo!!, resp.getAppLink(context!!.packageName), onlyShopMode)
                !resp.carList.isNullOrEmpty() ->
                    showFragment(CarOptionalSelectorWrapperFragment::class.java).refreshCarList(resp.carList!!, onlyShopMode)
                else ->
                    showFragment(CommonErrorFragment.createInstance(SystemError.NO_MUST_DATA))
            }
        } else {
            showFragment(MyCarOptionalFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ids of zero or more start a delete request.
        viewModel.observeDeleteWish(viewLifecycleOwner) { id ->
            if (id >= 0) optionalDeleteProxy.request(id)
        }
        viewModel.observeWishChanged(viewLifecycleOwner) { data ->
            if (data == null) return@observeWishChanged
            // Patches the stored response in place without a reload; skipped before the first load
            // has stored one.
            getInitialData()?.wishInfo = data
        }
    }

    /**
     * EventBus delivers this on the main thread only while the object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageState(event: RefreshPAIStateEvent) {
        refreshPageState()
    }

    override fun onRealResume() {
        super.onRealResume()
        // Refreshes on every real resume, so returning to the screen reloads the shop data.
        refreshPageState()
    }

    private fun refreshPageState() {
        // Same condition as checkPageState, checked before requesting, so users with cars skip the
        // load.
        if (onlyShopMode || !UserManager.instance.hasCars) {
            loadInitialData()
        } else {
            showFragment(MyCarOptionalFragment::class.java)
        }
    }

    // Shows the child fragment of the given class, reusing an existing instance and removing all others.
    private fun <F : Fragment> showFragment(cls: Class<out F>): F {
        viewDelegate?.showDataView()
        val transaction = childFragmentManager.beginTransaction()
        var fragment: Fragment? = null
        for (f in childFragmentManager.fragments) {
            // Exact class match, so a subclass of cls is treated as another fragment and removed.
            if (f.javaClass == cls) {
                fragment = f
            } else {
                transaction.remove(f)
            }
        }
        if (fragment == null) {
            // Needs a public no-argument constructor; reflection errors propagate to the caller.
            fragment = cls.newInstance()
            transaction.replace(R.id.flHomePlaceholderContainer, fragment, cls.simpleName)
        }
        // Runs synchronously so the fragment is in place before returning, and tolerates calls
        // after state is saved.
        transaction.commitNowAllowingStateLoss()
        return cls.cast(fragment) ?: throw NullPointerException()
    }

    /**
     * If a fragment of target's class already exists, it stays and target is never added.
     */
    private fun showFragment(target: Fragment){
        viewDelegate?.showDataView()
        val transaction = childFragmentManager.beginTransaction()
        var fragment: Fragment? = null
        for (f in childFragmentManager.fragments) {
            if (f.javaClass == target.javaClass) {
                fragment = f
            } else {
                transaction.remove(f)
            }
        }
        if (fragment == null) {
            transaction.replace(R.id.flHomePlaceholderContainer, target, target.javaClass.simpleName)
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Inherits the base presenter's default callback behavior; the delegate's Callback adds
     * nothing.
     */
    private inner class HomeNormalDelegateCallback : CommonFragmentPresenter<HomePlaceholderDelegate, HomePlaceholderDelegate.Callback, Any, OptionalCarShopResp, OptionalCarShopResp>.CommonDelegateCallbackImpl(),
        HomePlaceholderDelegate.Callback
}
