/*
 * Shows one selector page: it reads the product from the fragment arguments and lists a single
 * cover cell for it. createInstance places the product in the arguments. If the argument is absent
 * or of the wrong type, the page shows a retry view instead of any data.
 */
package com.obrinor.eride.ui.optional

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.ui.optional.cell.CarOptionalCoverCell

class CarOptionalShopFragment : NormalItemListFragment<CarOptionalShopDelegate, CarOptionalShopDelegate.Callback, Cell<*>>() {
    override val viewCallback: CarOptionalShopDelegate.Callback by lazy { CarOptionalShopDelegateCallback() }

    override fun onViewDelegateBound(vd: CarOptionalShopDelegate) {
        super.onViewDelegateBound(vd)

        // When productInfo is null, run shows the retry view and returns from onViewDelegateBound,
        // so setInitData is never called.
        vd.setInitData(listOf(CarOptionalCoverCell(productInfo ?: run {
            vd.showRetryView()
            return
        })))
    }

    /**
     * The argument is read once, on first use. The safe cast yields null if the stored value is
     * missing or is not an OptionalCarBaseInfo.
     */
    private val productInfo by lazy { arguments?.getSerializable(KEY_PRODUCT_INFO) as? OptionalCarBaseInfo }

    companion object {
        private const val KEY_PRODUCT_INFO = "key_product_info"

        /**
         * The product is passed through the arguments Bundle rather than a field, so productInfo
         * can read it again when the fragment is re-created.
         */
        fun createInstance(info: OptionalCarBaseInfo) = CarOptionalShopFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_PRODUCT_INFO, info)
            }
        }
    }

    private inner class CarOptionalShopDelegateCallback : CarOptionalShopDelegate.Callback, NormalItemListDelegateCallbackImpl() {
        /**
         * The host activity must be an AppCompatActivity; otherwise the cast throws.
         */
        override fun setSupportActionBar(toolbar: Toolbar) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        }
    }
}
