/*
 * Shows the signed-in user's cars as a single unpaged list loaded by API.LOGIC.loadMyCars. It also
 * redraws from UserManager.instance.cars when the delegate is bound and on every later resume.
 * Tapping a row's set-default button sends that car's id through defCarSwitcherProxy. If the
 * switch succeeds the host activity closes; if it fails a toast appears. The delegate's bind-car
 * action opens the bind-car flow.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.ui.car.cell.MyCarsCell
import com.obrinor.eride.user.UserManager
import io.reactivex.Observable

@AccountRequire
class MyCarsFragment : ItemListFragmentPresenter<MyCarsDelegate, MyCarsDelegate.Callback, Any, MyCarsCell, List<EBikeCar>>() {

    override val initialRequestId: Any = getDefaultAny()

    override val viewCallback: MyCarsDelegate.Callback by lazy { MyCarsDelegateCallback() }

    /**
     * Keyed by the car id. The returned car list is ignored because success only finishes the
     * activity.
     */
    private val defCarSwitcherProxy: IdDataProxy<Long, List<EBikeCar>> by lazy {
        ProxyFactory.createIdProxy { id: Long -> API.LOGIC.switchDefaultCar(id) }
    }

    /**
     * The first onRealResume clears this flag, so only the second and later resumes redraw.
     */
    private var isFirstShow: Boolean = true

    /**
     * With paging off, getApiObservable ignores page and size and always fetches the whole list.
     */
    override val isEnablePage: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Failure leaves the screen open and shows the error's display message. Nothing is
        // retried.
        defCarSwitcherProxy.bind(viewLifecycleOwner)
            .progress(context)
            .onSuccess { _, _, _: List<EBikeCar> ->
                finishActivity()
            }
            .onFailed { _, _, error ->
                ToastUtil.showAlertToast(error.displayMessage)
            }
    }

    override fun onViewDelegateBound(vd: MyCarsDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        refreshData(UserManager.instance.getCars().orEmpty())
    }

    override fun onRealResume() {
        super.onRealResume()
        // The first resume is already covered by onViewDelegateBound.
        if (isFirstShow) {
            isFirstShow = false
        } else {
            refreshData(UserManager.instance.getCars().orEmpty())
        }
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<EBikeCar>> {
        return API.LOGIC.loadMyCars()
    }

    override fun transformUIData(page: Int, cells: MutableList<MyCarsCell>, data: List<EBikeCar>) {
        // Adds one cell per car in the order received; an empty list adds no cells.
        data.forEach {
            cells.add(MyCarsCell(it))
        }
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: MyCarsCell): Boolean {
        // Returning true consumes the click so base handling is skipped; other child views fall
        // through to super.
        if (v.id == R.id.btnSetToDefault) {
            defCarSwitcherProxy.request(item.item.id)
            return true
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    private inner class MyCarsDelegateCallback : ItemListDelegateCallbackImpl(), MyCarsDelegate.Callback {

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity())
        }
    }
}
