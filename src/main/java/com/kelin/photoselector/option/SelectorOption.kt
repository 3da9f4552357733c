package com.kelin.photoselector.option

import android.content.Context
import com.kelin.photoselector.model.AlbumType

/**
 * How an album opens: its type and the permissions it needs.
 */
interface SelectorOption {
    val context: Context

    var album: AlbumType

    val permissions: Array<String>
}
