/*
 * Shows attachments as a row of AttachmentHolder items, inside either a horizontally scrolling
 * LinearLayout or a FlowLayout that init picks once from XML attributes. Every set and add method
 * ends in setInnerAttachments, which sizes the container's children to the attachment count plus
 * an optional trailing add item, then rebinds every holder. Taps on holders reach
 * OnEventListerImpl, which forwards them to the helper: a custom one if set, otherwise a lazily
 * made default. upload hands only attachments with an empty url to the helper and merges its
 * result with those already holding a url.
 */
package com.obrinor.eride.widget.attachment

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.kelin.uikit.dp2px
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.AttachmentImpl
import com.obrinor.eride.domain.not
import com.obrinor.eride.domain.yes
import com.obrinor.eride.widget.FlowLayout

/**
 * Must be inflated from XML, because init throws when attrs is null and reads every setting from
 * the AttachmentView styleable.
 */
class AttachmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * One listener shared by every holder that addNewChild creates.
     */
    private val onEventListener by lazy { OnEventListerImpl() }
    /**
     * Created the first time requireHelper is read while helper is null; init does this to set
     * bizType, so the XML bizType lands on this default helper.
     */
    private val defaultHelper by lazy { DefaultAttachmentViewHelper() }

    /**
     * Derived from the container type that init chose, so it can never change after construction.
     */
    private val isHorizontalScrollMode: Boolean
        get() = container is LinearLayout

    /**
     * 最大允许的图片数量
     * */
    var maxLength = 9

    /**
     * 可以通过添加[helper]来设置自定义行为
     * */
    var helper: AttachmentViewHelper? = null
    /**
     * Resolved on every access, so assigning helper takes effect from the next event onward.
     */
    private val requireHelper get() = helper ?: defaultHelper
    /**
     * Starts as NONE so the init call to setEditMode sees a change for any other mode.
     */
    private var editMode = EditMode.NONE
    /**
     * True when the container is not expected to end with an add item; setEditMode and
     * setInnerAttachments recompute it.
     */
    private var haveNoEditItem = false
    private val supportVideo: Boolean
    /**
     * Null until the first set or add call; addAttachment and addAttachments append to this list
     * in place.
     */
    private var innerAttachments: MutableList<Attachment>? = null
    /**
     * In scroll mode it is always positive, defaulting to 4; in flow mode it keeps the raw
     * attribute, so -1 when unset.
     */
    private val lineCount: Int
    /**
     * In scroll mode this is the inner LinearLayout, not a direct child of this view, since the
     * HorizontalScrollView wrapping it is what gets added.
     */
    private val container: ViewGroup

    init {
        if (attrs == null) throw RuntimeException("You must use the AttachmentView in xml!")
        // The typed array is read throughout init and released at the end.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachmentView)
        // 是否支持添加视频
        supportVideo = typedArray.getBoolean(R.styleable.AttachmentView_supportVideo, false)
        // 最大允许添加图片数量
        maxLength = typedArray.getInt(R.styleable.AttachmentView_maxLength, 9)
        // 图片的显示模式
        setEditMode(EditMode.modeOf(typedArray.getInt(R.styleable.AttachmentView_editMode, 3)))
        // 是否是水平滑动
        val horizontalScroll =
            typedArray.getBoolean(R.styleable.AttachmentView_horizontalScrollMode, false)
        // 每行多少个, -1 表示大小根据 measuredWidth 计算得来
        val lineCount = typedArray.getInt(R.styleable.AttachmentView_lineCount, -1)

        /* 这里会切换布局类型 */
        if (horizontalScroll) {
            // 防止数量为负数
            this.lineCount = if (lineCount > 0) lineCount else 4
            // The new LinearLayout becomes container, while the HorizontalScrollView that wraps it
            // is what gets added to this view.
            container = LinearLayout(context).also { layout ->
                HorizontalScrollView(context).run {
                    // WRAP_CONTENT width lets the row grow wider than the screen so the scroll
                    // view can scroll it.
                    addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // 设置滚动条宽度为0
                    scrollBarSize = 0
                    // 滑到边界时不显示波纹效果
                    overScrollMode = View.OVER_SCROLL_NEVER
                    this@AttachmentView.addView(this,
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT)
                }

            }
        } else {
            // 水平方向 item 数量，用于计算宽度
            container = FlowLayout(context).apply {
                // 防止数量为负数
                setLineCount(if (lineCount > 0) lineCount else 5)
                // 默认的水平方向间隔
                lineSpacing = typedArray.getDimensionPixelSize(R.styleable.AttachmentView_lineSpacing,
                    2.dp2px)
                this@AttachmentView.addView(this,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
            }
            // Stored without the clamp given to the FlowLayout, so addNewChild sees -1 and uses
            // the fixed 91dp width.
            this.lineCount = lineCount
        }

        // 设置 bizType
        this.requireHelper.bizType = typedArray.getString(R.styleable.AttachmentView_bizType) ?: ""

        // Placed after the last attribute read, including bizType.
        typedArray.recycle()

        // 先添加默认的编辑项
        if (editMode == EditMode.EDIT_BY_SELF) {
            // In EDIT_BY_SELF mode the view starts with only the add item, before any attachments
            // are set.
            addEditChild()
        }
    }

    /**
     * 设置编辑模式
     * @param editMode 编辑模式
     */
    private fun setEditMode(editMode: EditMode) {
        // Does nothing when the mode is unchanged.
        if (editMode != this.editMode) {
            this.editMode = editMode
            // 如果是编辑模式必定有一个编辑模式的 item
            haveNoEditItem = editMode != EditMode.EDIT_BY_SELF
            // 重新设置所有 AttachmentHolder 的显示模式
            for (index in 0 until childCount) {
                (getChildAt(index) as AttachmentHolder).setInEdit(editMode.canEdit)
            }
        }
    }

    /**
     * 获取所有附件的 url
     * @return urlList 返回所有的 url
     */
    fun getAttachmentsUrl(): List<String>? {
        // Local files not yet uploaded contribute empty strings, since they are the entries whose
        // url is empty.
        return innerAttachments?.map {
            it.url
        }
    }

    /**
     * 设置 url 数组到 AttachmentView
     * @param urls 需要显示的 url 数组
     */
    fun setAttachmentsUrl(urls: List<String>?) {
        // Each url is wrapped in an AttachmentImpl; a null or empty list clears the view only if
        // attachments were shown before.
        setInnerAttachments(urls?.mapTo(ArrayList<Attachment>()) {
            AttachmentImpl(it)
        })
    }

    // 获取所有的 attachments
    fun getAttachments(): List<Attachment>? = innerAttachments

    // 设置需要显示的 attachments 到 AttachmentView
    fun setAttachments(attachments: List<Attachment>?) {
        // toMutableList makes a new list, so this view never adds to the list the caller passed
        // in.
        setInnerAttachments(attachments?.toMutableList())
    }

    // 还没有网络地址的本地附件
    private val localAttachments
        get() = innerAttachments?.filter { it.url.isEmpty() } ?: listOf()

    // innerAttachmentsService
    internal val serviceAttachment
        get() = innerAttachments?.filter { it.url.isNotEmpty() && it.localPath.isEmpty() }
            ?: listOf()

    /**
     * Density conversion used for the 1dp holder margins.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * 通过 attachments 动态修改 AttachmentView 界面
     * @param attachments List<Attachment>?
     */
    private fun setInnerAttachments(attachments: MutableList<Attachment>?) {
        // When both old and new lists are empty, nothing is rebuilt.
        if (attachments.isNullOrEmpty() && innerAttachments.isNullOrEmpty()) return
        innerAttachments = attachments
        val attachmentCount = innerAttachments?.size ?: 0
        // The add item is kept only in EDIT_BY_SELF mode while there is room; e.g. maxLength 9
        // with 9 attachments sets this true, giving 9 holders and no add item.
        haveNoEditItem = !(editMode == EditMode.EDIT_BY_SELF && attachmentCount < maxLength)

        // 根据附件的数量，准备好 AttachmentView 需要的 ItemHolder 的数量
        val holderCount = attachmentCount + (haveNoEditItem.yes(0) not 1)
        /* 这之前已有的 child 的个数比需要的多，删除多余的 child */
        if (this.container.childCount > holderCount) {
            // Removes from the end so lower indices stay valid; e.g. 5 children for 3 holders
            // removes index 4, then 3.
            for (index in this.container.childCount - 1 downTo holderCount) {
                this.container.removeViewAt(index)
            }
        }
        /* 这之前已有的 child 的个数比需要的少，重新 add */
        else if (this.container.childCount < holderCount) {
            // Appends holders to the end until the count matches.
            for (index in this.container.childCount until holderCount) {
                addNewChild()
            }
        }
        // 针对所有的 AttachmentHolder 重新设置数据源
        for (index in 0 until this.container.childCount) {
            ((this.container.getChildAt(index)) as AttachmentHolder).run {
                // The first attachmentCount holders get data, and any remaining holder becomes the
                // add item.
                if (index < attachmentCount) {
                    // Reached only when attachmentCount is above zero, so the list is non-null
                    // here.
                    val attachment = innerAttachments!![index]
                    setAttachment(index, attachment, editMode.canEdit)
                } else {
                    setEditMode(index, R.drawable.ic_add_image_placeholder)
                }
            }
        }
    }

    // 添加图片，会调用到 helper 的 onAddItem
    fun addImageByHelper(): Boolean {
        // The quota passed to the helper subtracts every attachment shown, uploaded or local.
        // Example: maxLength 9 with 3 attached gives 6.
        return if ((getAttachments()?.size ?: 0) < maxLength) {
            // The helper is asked only while under the limit.
            requireHelper.onAddItem(context, this, maxLength - (getAttachments()?.size ?: 0), supportVideo)
            // The return value tells the caller whether the helper was asked, or false once
            // maxLength is reached.
            true
        } else {
            false
        }
    }

    /**
     * With an existing list the item is appended in place, then the whole view is rebuilt through
     * setAttachments.
     */
    fun addAttachment(attachment: Attachment) {
        setAttachments(if (innerAttachments.isNullOrEmpty()) {
            listOf(attachment)
        } else {
            innerAttachments!!.also {
                it.add(attachment)
            }
        })
    }

    // 添加多个附件
    fun addAttachments(attachments: List<Attachment>) {
        // An empty incoming list on an empty view ends at the early return in setInnerAttachments,
        // leaving the view unchanged.
        setAttachments(if (innerAttachments.isNullOrEmpty()) {
            attachments
        } else {
            innerAttachments!!.also {
                it.addAll(attachments)
            }
        })
    }

    /**
     * 添加一个编辑的 item 到最后一项
     */
    private fun addEditChild() {
        // Appends a new holder and turns it into the add item with the placeholder image.
        addNewChild().setEditMode(container.childCount, R.drawable.ic_add_image_placeholder)
    }

    /**
     * 默认添加样式，不是编辑模式
     * @param index ItemHolder角标位置，index = -1 表示添加到末尾
     * @return ItemHolder，返回新建的 itemHolder，方便后面操作
     */
    private fun addNewChild(index: Int = -1): AttachmentHolder {
        // In scroll mode lineCount + 0.5 items fill the width; e.g. measuredWidth 900 with
        // lineCount 4 gives 900 / 4.5 = 200 px per item.
        val itemWidth = if (isHorizontalScrollMode) {
            /*
             * 最后一列只露出一半的宽度，让用户知道可以滑动，
             * 所以 measuredWidth = (lineCount + 0.5) * itemWidth，由此求出本 item 的宽度。
             */
            val column1 = 1
            ((measuredWidth * column1) / (lineCount + 0.5)).toInt()
        } else {
            // With a positive lineCount the holder gets width 0; otherwise it gets a fixed 91dp.
            if (lineCount > 0) {
                0
            } else {
                91.dp2px
            }
        }
        val attachmentHolder = AttachmentHolder(context, itemWidth)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.marginStart = dp2px(1)
        layoutParams.marginEnd = dp2px(1)
        // index -1 appends the holder at the end.
        this.container.addView(attachmentHolder, index, layoutParams)
        attachmentHolder.setOnEventListener(onEventListener)
        return attachmentHolder
    }

    // 上传本地附件，完成后回调全部附件
    fun upload(l: (List<Attachment>) -> Unit) {
        // With nothing local to upload, the helper is skipped and the current list, or an empty
        // one, is returned at once.
        if (localAttachments.isEmpty()) {
            l(getAttachments() ?: listOf())
            return
        }
        // Requires the view's context to be a LifecycleOwner, since the cast fails otherwise.
        requireHelper.upload(context, context as LifecycleOwner, localAttachments) { pairs ->
            val s = serviceAttachment
            // The callback gets the helper's results followed by attachments that have a url and
            // no localPath; items with both a url and a localPath are in neither group.
            l(if (s.isNotEmpty()) pairs + s else pairs)
        }
    }

    private inner class OnEventListerImpl : AttachmentHolder.OnEventListener {
        /**
         * Gives the helper the remaining quota but does no limit check of its own.
         */
        override fun onAdd(position: Int) {
            requireHelper.onAddItem(context,
                this@AttachmentView,
                maxLength - (getAttachments()?.size ?: 0),
                supportVideo)
        }

        override fun onDelete(position: Int) {
            // Positions past the last attachment, such as the add item, are ignored.
            val maxIndex = (innerAttachments?.size ?: 0) - 1
            if (position < 0 || maxIndex < position) return
            // The attachment's localPath is passed as the uri.
            requireHelper.onItemDelete(context,
                this@AttachmentView,
                innerAttachments!![position].localPath) { canDelete ->
                if (canDelete) {
                    // The view and the data are removed at the same index, so holders and list
                    // stay aligned.
                    container.removeViewAt(position)
                    // 删除 data
                    innerAttachments?.removeAt(position)
                    container.run {
                        // Holders after the removed one shift down by one, so their layoutPosition
                        // is renumbered to match.
                        for (i in position until childCount) {
                            (getChildAt(i) as AttachmentHolder).layoutPosition = i
                        }
                    }
                    // 没有编辑项时补回一个编辑项
                    if (editMode == EditMode.EDIT_BY_SELF) {
                        // Puts back an add item that was dropped when the list was full.
                        if (haveNoEditItem) {
                            haveNoEditItem = false
                            addEditChild()
                        }
                    }
                }
            }
        }

        override fun onClick(position: Int) {
            // The click is forwarded with the holder's position.
            requireHelper.onItemClick(context, this@AttachmentView, position)
        }
    }
}
