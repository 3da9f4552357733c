/*
 * Loads the option data for one product by its id and hosts a paged view whose pages share state
 * through an activity-scoped CarOptionalViewModel. Loaded data is pushed into that view model, and
 * the fragment reacts to its events: choosing a version moves to page 1, a page-change request
 * moves the pager, and a save request first requires login, then saves and opens the preview page.
 * If the preview returns data, it is fed back into the view model.
 */
package com.obrinor.eride.ui.optional

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.accountDetector
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.OptionalPreviewRouter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.jumpToOptionalPreviewPage
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.router.Routers
import io.reactivex.Observable

class CarOptionalFragment : CommonFragmentPresenter<CarOptionalDelegate, CarOptionalDelegate.Callback, Long, CarOptionalData, CarOptionalData>() {
    /**
     * The view model is scoped to the activity, so any other fragment in the same activity that
     * requests it gets this same instance.
     */
    internal val viewModel: CarOptionalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CarOptionalViewModel::class.java)
    }

    /**
     * The value is read once, on first use, from the fragment arguments under KEY_CAR_PRODUCT_ID,
     * which is the key that setProductId writes.
     */
    override val initialRequestId by lazy {
        requireArguments().getLong(KEY_CAR_PRODUCT_ID)
    }

    override fun getInitialRequestId(): Long {
        return initialRequestId
    }

    override fun getApiObservable(id: Long): Observable<CarOptionalData> {
        return API.LOGIC.getCarOptionalData(id)
    }

    /**
     * The data counts as empty if either the version list or the option groups are empty, even
     * when the other list has entries.
     */
    override fun checkDataIsEmpty(data: CarOptionalData): Boolean {
        return data.carVersions.isEmpty() || data.optionalGroups.isEmpty()
    }

    override fun onInterceptLoadSuccess(
        id: Long,
        act: ActionParameter,
        d: CarOptionalData
    ): Boolean {
        // The view model gets the data before the default success handling runs, so the pages can
        // read it.
        viewModel.setInitData(d)
        return super.onInterceptLoadSuccess(id, act, d)
    }

    override val viewCallback: CarOptionalDelegate.Callback by lazy { CarOptionalDelegateCallback() }

    override fun getViewCallback(): CarOptionalDelegate.Callback {
        return viewCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null selection is ignored; only a real version selection moves the pager to the page
        // at index 1.
        viewModel.doOnVersionSelected(viewLifecycleOwner) {
            if (it != null)
                viewDelegate?.setCurrentItem(1)

        }
        viewModel.doOnWantChangePage(viewLifecycleOwner) { viewDelegate?.setCurrentItem(it) }
        viewModel.doOnSaveOptional(viewLifecycleOwner) {
            // Saving waits for a login check; the callback flag b reports whether the user is
            // logged in.
            accountDetector.afterLogin(requireActivity()) { b ->
                if (b) {
                    val selectedSku = it.selectedSku
                    // The proxy is given the whole save event as its request value, and the API
                    // call sends only that event's saveReq, with a progress indicator shown while
                    // it runs.
                    ProxyFactory.createIdProxy { id: CarOptionalData -> API.LOGIC.saveOptional(id.saveReq) }
                        .progress(context)
                        .onSuccess { data, _ ->
                            Navigator.jumpToOptionalPreviewPage(requireActivity(), data) { d ->
                                if (d != null) {
                                    // A non-null result from the preview page replaces the view
                                    // model's data, with the second argument set to true.
                                    viewModel.setInitData(d, true)
                                }
                            }
                        }
                        .request(it)
                    selectedSku
                } else {
                    Routers.OptionalPreviewRouter(it)
                }
            }

        }

    }

    private inner class CarOptionalDelegateCallback : CommonDelegateCallbackImpl(),
        CarOptionalDelegate.Callback {
        override val viewPagerAdapter: CommonFragmentStatePagerAdapter get() {
            // The adapter uses childFragmentManager, so the page fragments belong to this
            // fragment.
            return CommonFragmentStatePagerAdapter(childFragmentManager)
        }

        /**
         * Every pager page change is passed to the shared view model.
         */
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }

    companion object {
        private const val KEY_CAR_PRODUCT_ID = "key_car_product_id"

        fun setProductId(intent: Intent, productId: Long) {
            intent.putExtra(KEY_CAR_PRODUCT_ID, productId)
        }
    }
}
