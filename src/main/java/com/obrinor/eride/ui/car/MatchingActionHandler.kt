/*
 * Reacts to a car operation by showing a pairing dialog for NFC or remote pairing, with 15 passed
 * as its last argument; other actions and the model string are ignored.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.util.StyleHelper

internal class MatchingActionHandler(
    private val fragment: MyKeysManagerFragment
) : (CarOperationAction, String) -> Unit {

    override fun invoke(action: CarOperationAction, model: String) {
        when (action) {
            CarOperationAction.NFC_PAIR -> {
                StyleHelper.showKeysMatchingDialog(fragment.requireActivity(),
                    fragment.getString(R.string.matching_nfc_title), "", 15) {
                    // The NFC dialog's callback reloads the fragment's data half a second later.
                    fragment.postDelayed(500L) {
                        fragment.refreshData()
                    }
                }
            }
            // Remote pairing passes no callback, so no reload follows, and its tip is formatted
            // with the same 15.
            CarOperationAction.REMOTE_PAIR -> {
                StyleHelper.showKeysMatchingDialog(fragment.requireActivity(),
                    fragment.getString(R.string.matching_remote_title),
                    fragment.getString(R.string.remote_matching_tip_d, 15), 15)
            }
            else -> null
        }
    }
}
