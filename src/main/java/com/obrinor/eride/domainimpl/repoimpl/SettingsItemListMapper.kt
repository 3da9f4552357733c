/*
 * Returns the settings item list from an HTTP result as is, or null when the response has no data.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SettingsItem

import io.reactivex.functions.Function

object SettingsItemListMapper : Function<HttpResult<List<SettingsItem>>, List<SettingsItem>?> {
    override fun apply(it: HttpResult<List<SettingsItem>>): List<SettingsItem>? {
        return it.data
    }
}
