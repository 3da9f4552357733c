/*
 * Configures the text editor for renaming a Bluetooth key, with length limits of 1 and 20. The
 * returned string is passed back to the launching activity as result data.
 */
package com.obrinor.eride.decoupler

import android.app.Activity
import com.kelin.okpermission.OkActivityResult
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

class EditBluetoothKeyNameDeCoupler(private val keyId: Long, currentName: String) : CommonTextEditorDeCoupler<String>(currentName,
        AppModule.context.getString(R.string.please_enter_key_name)) {

    override val minInputLength: Int
        get() = 1
    override val maxInputLength: Int
        get() = 20

    /**
     * The id parameter here carries the edited text, which is sent with keyId as the new name.
     */
    override fun getApiObservable(id: String): Observable<String> = API.LOGIC.modifyBluetoothKeyName(keyId, id)

    override fun onCommitSuccess(activity: Activity, data: String) {
        OkActivityResult.setResultData(activity, data)
    }
}
