/*
 * Lists the default car's menusMore entries as CarChildrenMenuCell rows, and closes the activity
 * when there are none.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.ui.car.cell.CarChildrenMenuCell
import com.obrinor.eride.user.UserManager

class MoreFunctionsFragment : NormalItemListFragment<MoreFunctionsDelegate, MoreFunctionsDelegate.Callback, Cell<out ViewBinding>>() {
    override val viewCallback: MoreFunctionsDelegate.Callback by lazy { MoreFunctionsDelegateCallback() }
    /**
     * Read from UserManager on every access, with no caching.
     */
    private val car: EBike get() = UserManager.instance.defCar
    override fun onViewDelegateBound(vd: MoreFunctionsDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        car.menusMore.apply {
            if (isEmpty()) {
                // With no entries, the screen is closed before any data is set.
                finishActivity()
                return@onViewDelegateBound
            }
            // Each cell gets two flags, index == lastIndex and index == 0. With three entries, the
            // first gets (false, true) and the last (true, false). A single entry gets (true,
            // true).
            vd.setInitData(mapIndexed { index, functions -> CarChildrenMenuCell(functions, index == lastIndex, index == 0) })
        }
    }
    override fun getViewCallback(): MoreFunctionsDelegate.Callback? = viewCallback
    private inner class MoreFunctionsDelegateCallback : NormalItemListDelegateCallbackImpl(), MoreFunctionsDelegate.Callback
}
