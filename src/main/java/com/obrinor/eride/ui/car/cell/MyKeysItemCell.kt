/*
 * Shows one car key in the key-management list and handles taps on its name and its delete icon.
 * onBindData picks the background, watermark icon and type icon from the key type. BLUETOOTH and
 * BLE share one look, and every type except NFC falls through to the password look.
 * onItemChildClick receives taps on the ids in clickableIds. It either hands the item to the
 * onDelete callback supplied by the list owner, or opens a text editor to rename the key and
 * writes the new name back into both item and the row.
 */
package com.obrinor.eride.ui.car.cell

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.setMarginBottom
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.decoupler.EditBluetoothKeyNameDeCoupler
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.toNoNull
import androidx.viewbinding.ViewBinding

class MyKeysItemCell(
    val item: MyKeyItem,
    private val isLast: Boolean,
    private val onDelete: (MyKeyItem) -> Unit
) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_my_keys_manager

    override fun onBindData(iv: View) {
        // Only the last row gets a 20dp bottom margin. Other rows are set to 0 explicitly rather
        // than left as they were.
        iv.setMarginBottom(if (isLast) 20.dp2px else 0, true)
        iv.setBackgroundResource(getBackgroundByType(item.keyType))
        iv.findViewById<AppCompatImageView>(R.id.ivKeyTypeBgIcon)
            .setImageResource(getBackgroundIconByType(item.keyType))
        // The delete icon is visible for BLUETOOTH, BLE and PASSWORD keys and gone for NFC and any
        // other type.
        iv.findViewById<AppCompatImageView>(R.id.ivDeleter)
            .setVisibleOrGone(item.keyType isIn arrayOf(CarKeys.BLUETOOTH, CarKeys.BLE, CarKeys.PASSWORD))

        iv.findViewById<AppCompatImageView>(R.id.ivKeyTypeIcon)
            .setImageResource(getIconByType(item.keyType))
        iv.findViewById<TextView>(R.id.tvKeyName).run {
            text = item.keyName
            // Only BLUETOOTH and BLE keys get the edit pencil at the end of the name; every other
            // type passes 0 instead of a drawable.
            setDrawableEnd(
                if (item.keyType == CarKeys.BLUETOOTH || item.keyType == CarKeys.BLE) R.drawable.ic_editor_white else 0)
        }
        iv.findViewById<TextView>(R.id.tvKeyDesc).apply {
            text = getString(R.string.desc_for_use)
        }
        iv.findViewById<TextView>(R.id.tvPsw).apply {
            text = item.password
        }
    }

    /**
     * Any type other than NFC, BLUETOOTH or BLE, including PASSWORD, gets the password background;
     * the two helpers below follow the same split.
     */
    private fun getBackgroundByType(keyType: CarKeys) = when (keyType) {
        CarKeys.NFC -> R.drawable.gradient_bg_my_key_item_nfc
        CarKeys.BLUETOOTH, CarKeys.BLE -> R.drawable.gradient_bg_my_key_item_bluetooth
        else -> R.drawable.gradient_bg_my_key_item_psw
    }

    private fun getBackgroundIconByType(keyType: CarKeys) = when (keyType) {
        CarKeys.NFC -> R.drawable.ic_nfc_key_bg
        CarKeys.BLUETOOTH, CarKeys.BLE -> R.drawable.ic_bluetooth_key_bg
        else -> R.drawable.ic_psw_key_bg
    }

    private fun getIconByType(keyType: CarKeys) = when (keyType) {
        CarKeys.NFC -> R.drawable.ic_nfc_oval
        CarKeys.BLUETOOTH, CarKeys.BLE -> R.drawable.ic_bluetooth_oval
        else -> R.drawable.ic_psw_oval
    }

    /**
     * Only taps on these child views reach onItemChildClick, which tells them apart by v.id.
     */
    override val clickableIds: IntArray
        get() = intArrayOf(R.id.tvKeyName, R.id.ivDeleter, R.id.tvKeyDesc)

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        // The delete branch repeats the visibility rule from onBindData, so a tap on ivDeleter
        // deletes only BLUETOOTH, BLE or PASSWORD keys.
        if (item.keyType isIn arrayOf(CarKeys.BLUETOOTH, CarKeys.BLE, CarKeys.PASSWORD)
            && v.id == R.id.ivDeleter
        ) {
            onDelete(item)
        } else if (v.id == R.id.tvKeyName) {
            // Renaming is allowed for every type except NFC, so PASSWORD keys can be renamed too,
            // even though only Bluetooth types show the edit icon.
            if (item.keyType != CarKeys.NFC) {
                // context is cast to Activity, so the cell must be bound with an Activity context
                // or the cast throws. The editor is given the key id and current name, each passed
                // through toNoNull.
                Navigator.jumpToCommonTextEditorPage(
                    context as Activity,
                    R.string.modify_key_name,
                    EditBluetoothKeyNameDeCoupler(item.id.toNoNull(), item.keyName.toNoNull())
                ) { requestCode, data ->
                    data?.let {
                        // A returned name is stored on item, so later binds keep it, and the name
                        // TextView is updated in place without rebinding the row. A null result
                        // leaves both unchanged.
                        item.keyName = it
                        vb.root.findViewById<TextView>(R.id.tvKeyName)?.text = it
                    }
                }
            }
        }
    }
}
