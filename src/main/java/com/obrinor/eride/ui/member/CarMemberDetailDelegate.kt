/*
 * Shows one car member's details in one of two modes. The family mode hides the name and time
 * fields and shows the function list. The time mode shows status and expiry and offers a reinvite
 * button while the member is unused. setInitialData builds one row per FamilyMemberFun. Editable
 * rows get a switch that writes the authorized flag back into the model, and modifiedFunctions
 * tracks which rows differ from their starting value so that btnOperation is enabled only while
 * there is a change. A click on btnOperation goes to onOperation.
 */
package com.obrinor.eride.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentCarMemberDetailBinding
import com.obrinor.eride.domain.model.CarFamilyMember
import com.obrinor.eride.domain.model.CarTimeMember
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.util.formatToAccount
import com.obrinor.eride.util.getStatusStr
import com.obrinor.eride.util.loadAvatar

class CarMemberDetailDelegate : CommonViewDelegate<CarMemberDetailDelegate.Callback, FragmentCarMemberDetailBinding, Any?>() {

    /**
     * Maps a function id to its authorized value before the first toggle. An entry exists only
     * while that switch differs from its starting value.
     */
    private val modifiedFunctions by lazy {
        HashMap<Long, Boolean>()
    }

    interface Callback : CommonViewDelegateCallback {
        fun onOperation()
    }

    override fun setInitialData(o: Any?) {
        // Forwards to the typed overload. A value that is not a List throws ClassCastException.
        setInitialData(o as List<FamilyMemberFun>)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.btnOperation)
    }

    //FamilyMember
    fun setFamilyMember(carFamilyMember: CarFamilyMember) {
        with(vb) {
            tvStatus.visibility = View.GONE
            gFamilyMemberViews.visibility = View.VISIBLE
            fvMemberName.visibility = View.GONE
            fvKeyTimeRange.visibility = View.GONE
            // The enabled state is not set here. Only the switch listener in setInitialData
            // changes it.
            btnOperation.visibility = View.VISIBLE
            btnOperation.text = getString(R.string.sure1)
            ivAvatar.loadAvatar(carFamilyMember.avatar, R.drawable.avatar_default_white)
            fvMemberMobile.setValue(carFamilyMember.mobile.formatToAccount())
        }
    }

    //TimeMember
    fun setTimeMember(carTimeMember: CarTimeMember) {
        with(vb) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.text = carTimeMember.getStatusStr()
            fvMemberName.visibility = View.VISIBLE
            fvKeyTimeRange.visibility = View.VISIBLE
            gFamilyMemberViews.visibility = View.GONE
            // The button is shown and enabled only while the member is not used.
            btnOperation.visibility = if (carTimeMember.isNotUsed) View.VISIBLE else View.GONE
            btnOperation.isEnabled = carTimeMember.isNotUsed
            btnOperation.text = getString(R.string.reinvite)
            ivAvatar.loadAvatar(carTimeMember.avatar, R.drawable.avatar_default_white)
            fvMemberName.setValue(carTimeMember.name)
            fvMemberMobile.setValue(carTimeMember.mobile.formatToAccount())
            fvKeyTimeRange.setValue(carTimeMember.lostDate)
        }
    }

    fun setInitialData(data: List<FamilyMemberFun>) {
        with(vb.rlMemberFunList) {
            val inflater = LayoutInflater.from(context)
            // Clears the old rows so that a repeat call replaces the list instead of adding to it.
            removeAllViews()
            for (memberFun in data) {
                val cell = inflater.inflate(R.layout.cell_member_fun, this, false).apply {
                    findViewById<TextView>(R.id.tvFunName).text = memberFun.funName
                    if (memberFun.editable) {
                        findViewById<SwitchCompat>(R.id.scSwitcher).apply {
                            // The tag holds the model object, so the listener updates that same
                            // object.
                            tag = memberFun
                            // This is set before the listener is attached, so the starting value
                            // is not counted as a change.
                            isChecked = memberFun.authorized
                            setOnCheckedChangeListener { buttonView, isChecked ->
                                with(buttonView.tag as FamilyMemberFun) {
                                    // Example: a row starting true is switched off, so true is
                                    // stored. When it is switched back on, isChecked equals the
                                    // stored true, the entry is removed and the button disables.
                                    val value = modifiedFunctions[id]
                                    if (value == null) {
                                        modifiedFunctions[id] = authorized
                                    } else if (isChecked == value) {
                                        modifiedFunctions.remove(id)
                                    }
                                    // Changes the caller's list in place, so it always holds the
                                    // current choices.
                                    authorized = isChecked
                                    vb.btnOperation.isEnabled = modifiedFunctions.isNotEmpty()
                                }
                            }
                        }
                        findViewById<View>(R.id.tvStatus).visibility = View.GONE
                    } else {
                        // A read-only row shows enabled or disabled text instead of a switch.
                        findViewById<View>(R.id.scSwitcher).visibility = View.GONE
                        findViewById<TextView>(R.id.tvStatus).text = resources.getString(if (memberFun.authorized) R.string.enable else R.string.disable)
                    }
                }
                addView(cell)
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == vb.btnOperation) {
            viewCallback.onOperation()
        }
    }
}
