/*
 * Room relation that loads a user row with every EBikeEntity whose user_uid equals its uid.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.Embedded
import androidx.room.Relation

data class UserInfo(
    @Embedded val user: UserInfoEntity,
    @Relation(
        parentColumn = "uid",
        entityColumn = "user_uid"
    ) val cars: List<EBikeEntity>
)
