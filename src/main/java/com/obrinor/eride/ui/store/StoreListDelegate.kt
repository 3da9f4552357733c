/*
 * Drives a store list screen whose mode comes from the Callback. Search mode hides the search bar
 * and tabs, and selector mode shows a confirm button. The two tabs are recommend (index 0) and
 * area (index 1). currentAddress holds the chosen area and drives both the area label and the
 * empty-state title. Clicks are forwarded to the Callback. The host reports a chosen area through
 * onAreaSelected and toggles the confirm button through refreshButtonStatus.
 */
package com.obrinor.eride.ui.store

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class StoreListDelegate : ItemListDelegate<StoreListDelegate.Callback, ViewBinding, Cell<*>>() {

    override val rootLayoutId: Int = R.layout.fragment_store_selector
    /**
     * Null means no area is chosen. onAreaSelected sets it and the recommend tab clears it.
     */
    private var currentAddress: String? = null

    /**
     * In search mode this returns the fixed flag value 6 instead of the base class default.
     */
    override fun getPageStateFlags(): Int {
        return if (getViewCallback().isSearchPage()) {
            6
        } else {
            super.getPageStateFlags()
        }
    }

    /**
     * Hides the soft keyboard as soon as the user starts dragging the list.
     */
    override fun onRecyclerViewScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyBordUtil.hideSoftKeyboard(recyclerView)
        }
    }

    /**
     * Picks the title in priority order: search mode, then a chosen area, then nearby stores.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        if(getViewCallback().isSearchPage()){
            option.setTitle(getString(R.string.no_searched_store))
        }else if(currentAddress!=null){
            option.setTitle(getString(R.string.no_store_at_this_area))
        }else {
            option.setTitle(getString(R.string.no_store_near_you))
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        // Runs first so that the container view exists before the lookups below.
        super.bindView(viewPresenter)
        // The confirm button is visible only in selector mode.
        getContainerView().findViewById<Button>(R.id.btnSure).setVisibleOrGone(getViewCallback().isSelectorPage())
        if (getViewCallback().isSearchPage()) {
            getContainerView().findViewById<RelativeLayout>(R.id.rlSearchBar).visibility = View.GONE
            getContainerView().findViewById<LinearLayout>(R.id.miIndicator).visibility = View.GONE
        }
        bindClickEvent(
            getContainerView().findViewById(R.id.rlSearchBar),
            getContainerView().findViewById(R.id.btnSure),
            getContainerView().findViewById(R.id.llRecommend),
            getContainerView().findViewById(R.id.llStoreArea)
        )
        // On first bind currentAddress is usually null, so the label shows the hint and the
        // recommend tab is selected.
        refreshSelectedArea()
        selectIndicator(0)
    }

    private fun refreshSelectedArea() {
        getContainerView().findViewById<TextView>(R.id.tvStoreArea).text =
            currentAddress ?: getString(R.string.select_address_hint1)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.rlSearchBar -> {
                getViewCallback().startStoreSearchToSelectorPage()
            }
            R.id.llStoreArea -> {
                // Only notifies the Callback. The tab switches later, when the host calls
                // onAreaSelected.
                getViewCallback().onFilterConditionChanged(true)
            }
            R.id.llRecommend -> {
                // Returns to the recommend state: clears the area, restores the hint label and
                // selects tab 0.
                getViewCallback().onFilterConditionChanged(false)
                currentAddress = null
                refreshSelectedArea()
                selectIndicator(0)
            }
            R.id.btnSure -> {
                getViewCallback().onSelectDone()
            }
        }
    }

    /**
     * Called by the host after an area is picked. It shows the address and selects the area tab.
     */
    fun onAreaSelected(address: String) {
        currentAddress = address
        refreshSelectedArea()
        selectIndicator(1)
    }

    /**
     * Refreshes the empty view before restyling the tabs. Index 0 selects recommend, and any other
     * value selects area.
     */
    private fun selectIndicator(index: Int) {
        refreshEmptyView()
        if (index == 0) {
            getContainerView().findViewById<TextView>(R.id.tvStoreArea).apply {
                isSelected = false
                paint.isFakeBoldText = false
            }
            getContainerView().findViewById<TextView>(R.id.tvRecommend).apply {
                isSelected = true
                paint.isFakeBoldText = true
            }
            getContainerView().findViewById<TextView>(R.id.tvAreaIndicator)
                .visibility = View.INVISIBLE
            getContainerView().findViewById<TextView>(R.id.tvRecommendationIndicator)
                .visibility = View.VISIBLE
        } else {
            getContainerView().findViewById<TextView>(R.id.tvStoreArea).apply {
                isSelected = true
                paint.isFakeBoldText = true
            }
            getContainerView().findViewById<TextView>(R.id.tvRecommend).apply {
                isSelected = false
                paint.isFakeBoldText = false
            }
            getContainerView().findViewById<TextView>(R.id.tvAreaIndicator).visibility =
                View.VISIBLE
            getContainerView().findViewById<TextView>(R.id.tvRecommendationIndicator).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Lets the host enable or disable the confirm button, for example based on whether a store is
     * selected.
     */
    fun refreshButtonStatus(enable: Boolean) {
        getContainerView().findViewById<Button>(R.id.btnSure).isEnabled = enable
    }

    /**
     * Supplied by the host. It reports the page mode and receives tab changes, confirm clicks and
     * search requests.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>> {
        fun isSearchPage(): Boolean
        fun isSelectorPage(): Boolean
        fun onFilterConditionChanged(byArea: Boolean)
        fun onSelectDone()
        fun startStoreSearchToSelectorPage()
    }

    /**
     * Names the list view that holds the item cells.
     */
    override fun getDataViewId(): Int {
        return R.id.list_view
    }
}
