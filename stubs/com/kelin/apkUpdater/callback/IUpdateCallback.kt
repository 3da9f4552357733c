// Stand-in for the com.kelin apkUpdater library (not served by the registry).
package com.kelin.apkUpdater.callback

import com.kelin.apkUpdater.UpdateType

/** The outcome of one [com.kelin.apkUpdater.ApkUpdater.check]. */
interface IUpdateCallback {
    /** No newer version, or the new one was downloaded and handed to the installer. */
    fun onSuccess(isAutoCheck: Boolean, haveNewVersion: Boolean, curVersionName: String, updateType: UpdateType)

    /** The user declined ([isCanceled]), or the download or its signature check failed. */
    fun onFiled(isAutoCheck: Boolean, isCanceled: Boolean, haveNewVersion: Boolean, curVersionName: String, checkMD5failedCount: Int, updateType: UpdateType)

    fun onCompleted()
}
