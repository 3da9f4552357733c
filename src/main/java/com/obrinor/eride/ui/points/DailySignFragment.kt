/*
 * Loads the daily sign data in a single request and passes it to the delegate's setSignInfo for
 * the header. It also turns pointsActivities into PointsActivityCell rows for the list.
 * Separately, the sign explanation agreement is requested when the proxy is bound, and the result
 * is cached in doc. The help menu item opens that cached document in a web page. If it has not
 * arrived yet, the tap only re-requests it, so a later tap opens it.
 */
package com.obrinor.eride.ui.points

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.DailySignResp
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.ui.points.cell.PointsActivityCell
import io.reactivex.Observable

class DailySignFragment : ItemListFragmentPresenter<DailySignDelegate, DailySignDelegate.Callback, Any, Cell<*>, DailySignResp>() {

    /**
     * Created lazily so the same proxy is bound once in onBindInitProxy and reused by the help
     * menu tap.
     */
    private val loadAgreementProxy by lazy {
        ProxyFactory.createProxy { API.LOGIC.getCommonAgreement(AgreementType.SIGN_EXPLAIN) }
    }
    /**
     * Stays null until the agreement request succeeds.
     */
    private var doc: CommonAgreementItem? = null

    /**
     * Paging is off, so the list comes from one response.
     */
    override val isEnablePage: Boolean
        get() = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sign_helper, menu)
    }

    /**
     * Consumes only the help item and passes any other id to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menu_points_helper) {
            doc?.let {
                Navigator.jumpToCommonWeb(requireActivity(), "", it.title, it.contentHtmlCode)
            } ?: loadAgreementProxy.request()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Binding to viewLifecycleOwner ties the success callback to the view's lifecycle, not the
        // fragment's.
        loadAgreementProxy.bind(viewLifecycleOwner)
                .onSuccess {
                    doc = it
                }.request()
    }

    /**
     * The request needs no key, so the default id is used.
     */
    override fun getInitialRequestId() = CommonFragmentPresenter.DefaultAny

    /**
     * id, page and size are ignored, since the endpoint takes no parameters.
     */
    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<DailySignResp> = API.LOGIC.getDailySignData()

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: DailySignResp) {
        // Header data goes to the delegate first; if there is no delegate, the safe call skips the
        // header but the rows are still added.
        viewDelegate?.setSignInfo(data)
        itemList.addAll(data.pointsActivities.map { PointsActivityCell(it) })
    }

    override fun getSetupMode(): Int = 18

    private val callback by lazy { DailySignDelegateCallback() }

    override fun getViewCallback(): DailySignDelegate.Callback = callback

    /**
     * Inherits the default list callback behaviour and adds nothing of its own.
     */
    private inner class DailySignDelegateCallback : ItemListDelegateCallbackImpl(), DailySignDelegate.Callback
}
