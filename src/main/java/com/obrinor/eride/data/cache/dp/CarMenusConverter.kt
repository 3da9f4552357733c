/*
 * Room type converter that stores a CarMenu list as comma-joined codes, e.g. codes 1 and 3 become
 * "1,3", and reads them back.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.TypeConverter
import com.obrinor.eride.domain.anyToInt
import com.obrinor.eride.domain.model.CarMenu

class CarMenusConverter {
    @TypeConverter
    fun revert(source: String): List<CarMenu> = try {
        // Empty text maps straight to an empty list, because splitting it would yield one blank
        // token.
        if (source.isEmpty()) emptyList()
        else {
            // Tokens whose anyToInt() is null, or whose code matches no CarMenu, are skipped
            // instead of failing the list.
            source.split(",").mapNotNull { CarMenu.codeOfOrNull(it.anyToInt() ?: return@mapNotNull null) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        listOf()
    }

    @TypeConverter
    fun convert(data: List<CarMenu>): String =
        data.joinToString(",") { "${it.code}" }

}
