/*
 * Kotlin extensions that load images with Glide into ImageViews or deliver them as bitmaps. A
 * missing file or empty URL sets the placeholder directly without starting Glide. Every ImageView
 * netWork overload ends in the drawable-and-transformation version. The Int variants turn resource
 * ids into drawables and corner sizes into RoundedCorners. The Context.loadImage variants pass a
 * bitmap to a callback through FixedSimpleTarget, or return a blocking Observable of a drawable.
 */
package com.obrinor.eride.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.obrinor.eride.R
import io.reactivex.Observable
import java.io.File

fun ImageView.fileAvatar(file: File, defAvatar: Int = R.drawable.avatar_default) {
    if (!file.exists()) {
        setImageResource(defAvatar)
    } else if (context?.findActivity() != null) {
        // The file is shown cropped to a circle, and the default avatar is used both while loading
        // and on error.
        Glide.with(this)
                .load(file)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions()
                        .transform(CircleCrop())
                        .placeholder(defAvatar)
                        .dontAnimate()
                        .error(defAvatar))
                .into(this)
    }
}

fun ImageView.netWorkAvatar(url: String?, defAvatar: Int = R.drawable.avatar_default) {
    if (url.isNullOrEmpty()) {
        setImageResource(defAvatar)
    } else if (context?.findActivity() != null) {
        Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions()
                        .transform(CircleCrop())
                        .placeholder(defAvatar)
                        .dontAnimate()
                        .error(defAvatar))
                .into(this)
    }
}


fun ImageView.fileImage(file: File, placeholder: Int = 0, error: Int = placeholder) {
    if (!file.exists()) {
        setImageResource(placeholder)
    } else if (context?.findActivity() != null) {
        Glide.with(this)
                .load(file)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions()
                        .placeholder(placeholder)
                        .error(error))
                .into(this)
    }
}

fun ImageView.netWork(
    url: String?,
    placeholder: Int = R.drawable.img_common_image_placeholder_5r,
    error: Int = placeholder,
    cacheEnable: Boolean = true,
    corners: Int = 0,
    width: Int? = null,
        height: Int? = null,
) {
    // A positive corners value becomes RoundedCorners; for example, 8 rounds by 8, while 0 applies
    // no transformation.
    netWork(
        url,
        placeholder,
        error,
        cacheEnable,
        if (corners > 0) RoundedCorners(corners) else null,
            width,
            height
    )
}

fun ImageView.netWork(
    url: String?,
    placeholder: Drawable,
    error: Drawable? = placeholder,
    cacheEnable: Boolean = true,
    corners: Int = 0,
    width: Int? = null,
        height: Int? = null,
) {
    netWork(
        url,
        placeholder,
        error,
        cacheEnable,
        if (corners > 0) RoundedCorners(corners) else null,
        width,
        height
    )
}

/**
 * Resource ids go through getDrawable, so an id of 0 becomes a null drawable rather than a lookup.
 */
fun ImageView.netWork(
    url: String?,
    placeholder: Int = R.drawable.img_common_image_placeholder_5r,
    error: Int = placeholder,
    cacheEnable: Boolean = true,
    transformation: BitmapTransformation?,
    width: Int? = null,
        height: Int? = null,
): Unit = netWork(
    url,
    getDrawable(placeholder),
    getDrawable(error),
    cacheEnable,
    transformation,
    width,
    height
)

/**
 * Keeps the given drawable while the image loads; roundedCorners of 0 or less means no rounding.
 */
fun ImageView.netWork(url: String?, placeholderDrawable: Drawable?, roundedCorners: Float = 0f) = netWork(
    url,
    placeholderDrawable,
    transformation = if (roundedCorners > 0) RoundedCorners(roundedCorners.toInt()) else null
)

fun ImageView.netWork(
    url: String?,
    placeholder: Drawable? = null,
    error: Drawable? = placeholder,
    cacheEnable: Boolean = true,
    transformation: BitmapTransformation?,
    width: Int? = null,
        height: Int? = null,
) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeholder)
    } else if (context?.findActivity() != null) {
        var builder = Glide.with(this)
                .load(url)
        // With caching off, both the memory and disk caches are skipped, so every load fetches the
        // image again.
        if (!cacheEnable) {
            builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        if (transformation != null) builder = builder.transform(transformation)
        // dontAnimate makes Glide decode a static image, so only URLs containing "gif" keep their
        // animation.
        if (!url.contains("gif")) {
            builder = builder.dontAnimate()
        }
        (if (width != null && height != null) builder.override(width, height) else builder)
                .placeholder(placeholder)
                .error(error)
                .into(this)
    }
}

/**
 * Resource id 0 is treated as "no drawable".
 */
private fun ImageView.getDrawable(res: Int): Drawable? {
    return if (res == 0) null else ContextCompat.getDrawable(context, res)
}


fun Context.loadImage(
    url: String?,
    corners: Int = 0,
        width:Int=0,
    height:Int=0,
    onResult: (Bitmap?) -> Unit
) {
    // Only a positive corners value adds rounding; 0 or less loads without a transformation.
    if (corners > 0) {
        loadImage(url, RoundedCorners(corners), width,height,onResult)
    } else {
        loadImage(url, null, width,height,onResult)
    }
}

/**
 * Loads the image as a drawable when subscribed, blocking the subscribing (background) thread; a
 * blank URL or a failed load ends the observable with an error.
 */
fun Context.loadImage(url: String?, cacheEnable: Boolean): Observable<Drawable> = Observable.fromCallable {
    var builder = Glide.with(this).load(url)
    if (!cacheEnable) {
        builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    // submit() with no size requests the original size, and get() waits for the result on the
    // subscribing thread.
    builder.submit().get()
}

fun Context.loadImage(
    url: String?,
    transformation: BitmapTransformation?,
    width:Int=0,
    height:Int=0,
    onResult: (Bitmap?) -> Unit
) {
    // A null or blank URL reports null at once, without starting Glide.
    if (url.isNullOrBlank()) {
        onResult(null);return
    }
    // If no activity is found, onResult is never called.
    findActivity()?.let {
        val builder = Glide.with(this)
                .asBitmap()
                .load(url)
        (if (transformation != null) builder.apply(RequestOptions().transform(transformation)) else builder)
                .into(FixedSimpleTarget(width,height,onResult))
    }
}
