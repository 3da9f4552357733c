/*
 * Room type converter that stores a CarFunctionOption list as one string, joining each option's
 * encode() output with commas, and rebuilds it by splitting and decoding each part.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.TypeConverter
import com.obrinor.eride.domain.model.CarFunctionOption

class CarFunctionOptionConverter {

    @TypeConverter
    fun revert(source: String): List<CarFunctionOption> = try {
        source.split(",").map(CarFunctionOption.Companion::decode)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any decode failure discards the whole list rather than keeping the parts already parsed.
        listOf()
    }

    @TypeConverter
    fun convert(data: List<CarFunctionOption>): String =
        data.joinToString(",") { it.encode() }

}
