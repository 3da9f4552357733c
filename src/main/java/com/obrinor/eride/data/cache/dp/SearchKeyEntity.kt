/*
 * Room row holding one saved search keyword, shown through Text as the raw keyword.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obrinor.eride.domain.model.Text

@Entity(tableName = "t_search_key")
data class SearchKeyEntity(
    @PrimaryKey
    val keyId: Long,
    val type: Int,
    val keywords: String,
) : Text {

    override val showText: String
        get() = keywords
}
