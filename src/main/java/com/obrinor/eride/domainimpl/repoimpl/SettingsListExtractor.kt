/*
 * Returns the settings list from an HTTP result unchanged. Unlike CarSettingsModifyMapper, a null
 * list stays null here.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SettingsItem
import io.reactivex.functions.Function

private object SettingsListExtractor : Function<HttpResult<List<SettingsItem>>, List<SettingsItem>?> {
    override fun apply(it: HttpResult<List<SettingsItem>>): List<SettingsItem>? = it.data
}
