/*
 * Room converter that joins a string list into one column value with a fixed separator, and splits
 * it back when read.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.TypeConverter

class UserLabelConverter {

    @TypeConverter
    fun revert(source: String): List<String> {
        return try {
            // An empty column yields an empty list.
            if (source.isEmpty())
                emptyList()
            else
                source.split(SEPARATOR).filter { it.isNotEmpty() }
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }

    /**
     * Example: ["a",""] becomes "a{se|pa|ra|tor}", which revert turns back into ["a"], since empty
     * items are dropped.
     */
    @TypeConverter
    fun convert(data: List<String>): String = data.joinToString(SEPARATOR)

    private companion object {
        private const val SEPARATOR = "{se|pa|ra|tor}"
    }
}
