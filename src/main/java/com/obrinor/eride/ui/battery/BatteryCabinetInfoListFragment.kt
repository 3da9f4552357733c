/*
 * Shows a fixed list of marked battery cabinets, one cell per cabinet. A caller fills an Intent
 * with setInitData. The fragment reads the same keys back from its arguments, lazily, when the
 * delegate is bound.
 */
package com.obrinor.eride.ui.battery

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.toArrayList
import com.obrinor.eride.ui.battery.cell.BatteryCabinetInfoListCell
import java.util.ArrayList

class BatteryCabinetInfoListFragment : NormalItemListFragment<BatteryCabinetInfoListDelegate, BatteryCabinetInfoListDelegate.Callback, BatteryCabinetInfoListCell>() {

    companion object {
        private const val KEY_CABINET_LIST = "key_cabinet_list"
        private const val KEY_MAP_MODE = "key_map_mode"

        /**
         * The list goes in as an ArrayList so it can be stored as a Serializable extra.
         */
        fun setInitData(intent: Intent, cabinetList: List<BatteryCabinetMarked>, mode: CabinetType) {
            intent.putExtra(KEY_CABINET_LIST, cabinetList.toArrayList())
            intent.putExtra(KEY_MAP_MODE, mode)
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val cabinetList: List<BatteryCabinetMarked> by lazy {
        val arguments = requireArguments()
        // API 33 and up use the typed getSerializable, and older versions use the deprecated
        // untyped one. Both results are then cast, unchecked, to the element type.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(KEY_CABINET_LIST, ArrayList::class.java)
        } else {
            arguments.getSerializable(KEY_CABINET_LIST)
        } as? List<BatteryCabinetMarked>
        // Throws IllegalStateException if the key is missing or holds no list, so the arguments
        // must carry what setInitData wrote.
        checkNotNull(list)
    }

    @Suppress("DEPRECATION")
    private val mapMode: CabinetType by lazy {
        val arguments = requireArguments()
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(KEY_MAP_MODE, CabinetType::class.java)
        } else {
            arguments.getSerializable(KEY_MAP_MODE) as? CabinetType
        }
        checkNotNull(mode)
    }

    override val viewCallback: BatteryCabinetInfoListDelegate.Callback by lazy {
        BatteryCabinetInfoListDelegateCallback()
    }
    override fun getViewCallback(): BatteryCabinetInfoListDelegate.Callback  = viewCallback

    override fun onViewDelegateBound(vd: BatteryCabinetInfoListDelegate, savedInstanceState: Bundle?) {
        // For example, three cabinets give first flags true, false, false and last flags false,
        // false, true. A single cabinet is both first and last.
        vd.setInitData(cabinetList.mapIndexed { index, marked ->
            BatteryCabinetInfoListCell(marked, mapMode, index == 0, index == cabinetList.lastIndex)
        })
    }

    private inner class BatteryCabinetInfoListDelegateCallback : NormalItemListDelegateCallbackImpl(), BatteryCabinetInfoListDelegate.Callback
}
