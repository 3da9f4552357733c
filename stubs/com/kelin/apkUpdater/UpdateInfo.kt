// Stand-in for the com.kelin apkUpdater library (not served by the registry).
package com.kelin.apkUpdater

/** A version offered by the server: where its apk lies and how it must be checked. */
interface UpdateInfo {
    val downLoadsUrl: String?
    val versionCode: Int
    val versionName: String?
    val updateType: UpdateType
    val updateTitle: CharSequence?
    val updateContent: CharSequence?
    val signatureType: SignatureType?
    val signature: String?
}

class UpdateInfoImpl(
    override val downLoadsUrl: String?,
    override val versionCode: Int,
    override val versionName: String?,
    override val updateType: UpdateType,
    override val updateTitle: CharSequence?,
    override val updateContent: CharSequence?,
    override val signatureType: SignatureType?,
    override val signature: String?
) : UpdateInfo

enum class UpdateType { UPDATE_NORMAL, UPDATE_FORCE }

/** How the downloaded apk's [UpdateInfo.signature] is checked: a digest of the whole file. */
enum class SignatureType(val algorithm: String) { MD5("MD5"), SHA1("SHA-1") }
