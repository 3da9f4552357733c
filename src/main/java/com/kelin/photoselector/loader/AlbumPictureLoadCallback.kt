/*
 * Builds a CursorLoader over the external MediaStore Files table, filtered by the album type
 * encoded in the loader id. Each non-null result cursor is handed to onLoaded.
 */
package com.kelin.photoselector.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore.Files

import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import com.kelin.photoselector.model.AlbumType

/**
 * 使用MediaStore的Files表查询相册内容，查询条件由loader id对应的AlbumType决定。
 */
class AlbumPictureLoadCallback(
        private val context: Context,
        private val onLoaded: (Cursor) -> Unit
): LoaderManager.LoaderCallbacks<Cursor> {

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The loader id doubles as the AlbumType code, so the loader must be started with the id
        // of the wanted album type.
        val albumType = AlbumType.typeOf(id)
        // Zero-byte rows are always excluded and the type's query fragment is ANDed in. Rows come
        // back newest-modified first.
        return CursorLoader(
                context,
                Files.getContentUri("external"),
                arrayOf(  //所要显示的项
                        Files.FileColumns._ID,
                        Files.FileColumns.DATA,
                        Files.FileColumns.MEDIA_TYPE,
                        Files.FileColumns.DISPLAY_NAME,
                        Files.FileColumns.DATE_ADDED,
                        Files.FileColumns.DURATION,
                        Files.FileColumns.SIZE,
                        Files.FileColumns.MIME_TYPE,
                        Files.FileColumns.DATE_MODIFIED
                ),
                " ${Files.FileColumns.SIZE} > 0 AND ${albumType.query}",
                null,
                "${Files.FileColumns.DATE_MODIFIED} DESC")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A null cursor is skipped, so onLoaded never receives null.
        cursor?.let(onLoaded)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}
