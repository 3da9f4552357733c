/*
 * Uploads the chosen avatar file through the auth API and returns the server's string reply as an
 * Observable.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable
import java.io.File

/**
 * 上传头像文件。
 */
object AvatarUploader : (File) -> Observable<String> {
    override fun invoke(it: File): Observable<String> {
        return API.AUTH.upgradeAvatar(it)
    }
}
