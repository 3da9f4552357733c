/*
 * Room DAO over t_user, treated as holding one user: reads take the first row and each update has
 * no WHERE clause, so it changes every row.
 */
package com.obrinor.eride.data.cache.dp

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    /**
     * 查询记录
     */
    @Query("SELECT * FROM t_user limit 1")
    fun get(): UserInfo

    /**
     * 添加单个数据
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(user: UserInfoEntity)

    /**
     * Since insert skips conflicting rows, clearing first lets a fresh insert replace the stored
     * user.
     */
    @Query("delete from t_user")
    fun clear()

    @Query("UPDATE t_user SET realName = :realName")
    fun updateRealName(realName: String)

    @Query("UPDATE t_user SET avatar = :url")
    fun updateAvatar(url: String)

    @Query("UPDATE t_user SET wxNikeName = :wxNikeName, nickName = :nickName, avatar = :avatar")
    fun updateWxNikeNameAndAvatar(wxNikeName: String, nickName: String, avatar: String)

    @Query("UPDATE t_user SET status = :status")
    fun updateStatus(status: Int)


    @Query("UPDATE t_user SET labels = :labels")
    fun updateLabels(labels: String)

    /**
     * LiveData that Room refreshes whenever t_user changes, unlike the one-shot get().
     */
    @Query("select * from t_user limit 1")
    fun observer(): LiveData<UserInfoEntity>

}
