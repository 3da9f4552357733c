/*
 * Builds a CarSettingsModifyResult from an HTTP result, keeping the server message alongside the
 * returned settings list.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarSettingsModifyResult
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.toNoNull
import io.reactivex.functions.Function

internal object CarSettingsModifyMapper : Function<HttpResult<List<SettingsItem>>, CarSettingsModifyResult> {
    override fun apply(it: HttpResult<List<SettingsItem>>): CarSettingsModifyResult {
        // A null data list becomes an empty list. The message goes through toNoNull before it is
        // stored.
        return CarSettingsModifyResult(
            it.message.toNoNull(),
            it.data ?: emptyList(),
        )
    }
}
