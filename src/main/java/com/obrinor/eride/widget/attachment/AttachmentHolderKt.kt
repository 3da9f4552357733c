/*
 * ImageView helpers for attachment cells. One loads an image by URL with Glide, center-cropped,
 * with a load-error drawable as both placeholder and error image. The other picks a document icon
 * from the file suffix.
 */
@file:JvmName("AttachmentHolderKt")

package com.obrinor.eride.widget.attachment

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrinor.eride.R
import com.obrinor.eride.domain.endsWithAny
import com.obrinor.eride.util.findActivity

@SuppressLint("CheckResult")
internal fun ImageView.setImageWithUrl(url: String) {
    // Returns without loading anything when no activity can be found from the view's context.
    if (context.findActivity() == null) return
    scaleType = ImageView.ScaleType.CENTER_CROP
    // Clears the background so only the loaded image or placeholder shows.
    background = null
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.kelin_photo_selector_img_load_error)//占位图
                .error(R.drawable.kelin_photo_selector_img_load_error)//错误占位图
                .centerCrop()
        )
        .into(this)
}

fun ImageView.setFileImageWithFileSuffix(url: String) {
    scaleType = ImageView.ScaleType.FIT_CENTER
    // Only the ".pdf" check ignores case, so "a.PDF" gets the PDF icon. A name that matches no
    // case, such as "notes.txt", falls through to icon_other.
    when {
        url.endsWith(".pdf", true) -> {
            setImageResource(R.drawable.ic_pdf_bg)
        }
        url.endsWithAny(".doc", ".docx") -> {
            setImageResource(R.drawable.icon_word)
        }
        url.endsWithAny(".xls", ".xlsx") -> {
            setImageResource(R.drawable.icon_excel)
        }
        url.endsWithAny(".ppt", ".pptx") -> {
            setImageResource(R.drawable.icon_ppt)
        }
        else -> {
            setImageResource(R.drawable.icon_other)
        }
    }
}
