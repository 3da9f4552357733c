/*
 * Draws one square cell of an attachment grid. The cell is either the add item, which shows a
 * given drawable, or an attachment, which shows one of three things: a file name with a suffix
 * icon, a suffix icon alone, or an image loaded from its URI. It can also show a video mask and a
 * delete button. Clicks go to OnEventListener with the stored layoutPosition and mode, so callers
 * must call setEditMode or setAttachment each time the cell is reused.
 */
package com.obrinor.eride.widget.attachment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.not
import com.obrinor.eride.domain.yes
import com.obrinor.eride.domain.model.Attachment

class AttachmentHolder(context: Context, private val size: Int) : RelativeLayout(context) {
    /**
     * Inflated without attaching and added once in init, so every later findViewById searches this
     * single child.
     */
    private val containerView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_attachment_holder, this, false)
    }

    /**
     * 这个控件被重复使用的时候，此值可以在多个地方方便记录当前控件的布局位置
     */
    internal var layoutPosition = -1

    /**
     * A single listener; while it is null, clicks do nothing.
     */
    private var onEventListener: OnEventListener? = null

    fun setOnEventListener(l: OnEventListener) {
        onEventListener = l
    }


    /**
     * Starts as the add item. setAttachment sets it to false, and setEditMode sets it back to
     * true.
     */
    private var isEditItem = true

    /**
     * Shows only the image view with the given drawable and hides the file name, file icon, video
     * mask and delete button, so that a reused attachment cell shows nothing of its old content.
     */
    fun setEditMode(layoutPosition: Int, @DrawableRes image: Int) {
        this.layoutPosition = layoutPosition
        this.isEditItem = true
        containerView.findViewById<TextView>(R.id.tvFileName).visibility = GONE
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsFile).visibility = GONE
        containerView.findViewById<Group>(R.id.gMp4Mask).setVisibleOrGone(false)
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage).visibility = VISIBLE
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage)
            .setImageResource(image)
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsDeleter).visibility = GONE
    }

    /**
     * Example: a file named "a.pdf" shows its name with a PDF icon, a file with an empty name
     * draws its suffix icon in the image view, and a non-file loads availableUri.
     */
    fun setAttachment(layoutPosition: Int, attachment: Attachment, inEdit: Boolean) {
        this.layoutPosition = layoutPosition
        this.isEditItem = false
        if (attachment.isFile && attachment.fileName.isNotEmpty()) {
            // INVISIBLE rather than GONE, so the image view keeps taking up its layout space while
            // the name and icon show.
            containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage).visibility =
                INVISIBLE
            containerView.findViewById<TextView>(R.id.tvFileName).apply {
                visibility = VISIBLE
                text = attachment.fileName
            }
            containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsFile).apply {
                visibility = VISIBLE
                setFileImageWithFileSuffix(attachment.fileSuffix)
            }
        } else {
            containerView.findViewById<TextView>(R.id.tvFileName).visibility = GONE
            containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsFile).visibility = GONE
            containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage).visibility =
                VISIBLE
            if (attachment.isFile) {
                containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage)
                    .setFileImageWithFileSuffix(attachment.fileSuffix)
            } else {
                val imageView = containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsImage)
                imageView.setImageWithUrl(attachment.availableUri)
            }
        }
        // Set after both branches, so any video gets the mask whatever way it is drawn.
        containerView.findViewById<Group>(R.id.gMp4Mask).setVisibleOrGone(attachment.isVideo)

        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsDeleter).visibility =
                inEdit.yes(VISIBLE).not(GONE)

    }

    /**
     * Changes only the delete button and leaves the rest of the display as it was last set.
     */
    fun setInEdit(inEdit: Boolean) {
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsDeleter).visibility =
                inEdit.yes(VISIBLE).not(GONE)
    }

    /**
     * The click handlers read layoutPosition and isEditItem when the click happens, so later calls
     * to setEditMode or setAttachment take effect without registering the handlers again.
     */
    init {
        addView(containerView)
        containerView.findViewById<AppCompatImageView>(R.id.ivAttachmentsDeleter)
            .setOnClickListener { this.onEventListener?.onDelete(layoutPosition) }
        containerView.findViewById<ConstraintLayout>(R.id.rlAttachmentHolderRoot)
            .setOnClickListener {
                // The add item reports one less than its own position: an add cell at 3 calls
                // onAdd(2).
                if (isEditItem) onEventListener?.onAdd(layoutPosition - 1)
                else onEventListener?.onClick(layoutPosition)
            }
    }

    interface OnEventListener {
        fun onAdd(position: Int)
        fun onClick(position: Int)
        fun onDelete(position: Int)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Size 0 or less passes the width spec for both dimensions, so the height follows the
        // width constraint. A size of 120 gives exactly 120 by 120 pixels.
        if (size <= 0) super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        else {
            val newSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            super.onMeasure(newSize, newSize)
        }
    }
}
