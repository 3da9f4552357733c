/*
 * Drives a post-editing screen with a text field that holds gambit mentions, an image attachment
 * strip, up to three removable labels and a publish button. OkAt is attached to the text field and
 * reports each typed @ and each change to the mention list. The delegate turns these reports into
 * picker requests to the callback and into enabling or disabling the gambit entry. Labels live
 * both as views in llLabels and in the labels list, and the two must change together. Publishing
 * reads the views into a detail, uploads attachments and then passes the result to onPublish.
 */
package com.obrinor.eride.ui.ugc

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.okat.OkAt
import com.kelin.okat.view.NoSpanCanPasteEditText
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.dp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.AttachmentImpl
import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.TypedImage
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.model.AtGambit
import com.obrinor.eride.widget.attachment.AttachmentView
import androidx.viewbinding.ViewBinding

class PublishPaiCircleDelegate :
    CommonViewDelegate<PublishPaiCircleDelegate.Callback, ViewBinding, PublishablePostDetail>() {

    companion object {
        /**
         * Checked against the raw getAtTargets size, before any removal of repeated ids.
         */
        private const val MAX_GAMBIT_COUNT = 3
        /**
         * Compared with the child count of llLabels, not with the size of the labels list.
         */
        private const val MAX_LABEL_COUNT = 3
    }

    /**
     * The host page opens the pickers, receives finished posts and learns whether the text is
     * non-blank.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onSelectGambit()

        fun onSelectLabel()

        fun onLabelDeleted(label: PostAttachable)

        fun onTextContentChanged(isNotBlank: Boolean)

        fun onPublish(post: PublishablePostDetail)
    }

    override val rootLayoutId: Int = R.layout.fragment_publish_pai_circle

    /**
     * Lazy, so context is first read when a label is inflated.
     */
    private val inflater by lazy { LayoutInflater.from(context) }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<NoSpanCanPasteEditText>(R.id.etPostContent)
            .apply {
                // The same atMapper is passed for both arguments here and in setInitialData, so
                // typed text and restored text handle mentions in the same way.
                OkAt.attach(this, AppModule.atMapper, AppModule.atMapper).apply {
                    doAfterInputAt {
                        // At the limit, a typed @ stays as a plain character and no picker opens.
                        if (OkAt.getAtTargets<AtGambit>(containerView.findViewById(R.id.etPostContent)).size < MAX_GAMBIT_COUNT) { // 输入@且话题未达上限时拉起话题列表
                            viewCallback.onSelectGambit()
                        }
                    }
                    // With two mentions the entry stays enabled; at three it is disabled.
                    doAfterAtChanged { _, atList ->
                        setAttachGambitEnable(atList.size < MAX_GAMBIT_COUNT)
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Shows the length of the whole Editable, including mention text, for
                        // example "12/800".
                        containerView.findViewById<TextView>(R.id.tvCounter).text =
                            "${s?.length ?: 0}/800"
                        // Null or whitespace-only text reports false.
                        viewCallback.onTextContentChanged(!s.isNullOrBlank())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }

        // These clicks are routed to onViewClick.
        bindClickEvent(
            containerView.findViewById<RelativeLayout>(R.id.rlAttachGambit),
            containerView.findViewById<RelativeLayout>(R.id.rlAttachTag),
            containerView.findViewById<Button>(R.id.btnPublisher)
        )
    }

    /**
     * Read only for its postType; while it is null, editingPostDetail falls back to
     * PostType.NORMAL.
     */
    private var initialPost: PublishablePostDetail? = null

    /**
     * Holds the shown labels in insertion order; onLabelSelected and the delete listener keep it
     * in step with llLabels.
     */
    private val labels = mutableListOf<PostAttachable>()

    /**
     * The post as it stands on screen: text, gambits and local images read from the views, the
     * shown labels, and the post type of the data the page opened with.
     */
    val editingPostDetail: PublishablePostDetail?
        get() = PublishablePostDetail(
            labelList = labels.toList(),
            postType = initialPost?.postType ?: PostType.NORMAL
        ).also { getPostDetail(it) }

    /**
     * Publishing sets this to false; the host is expected to set it back.
     */
    fun setButtonEnable(enable: Boolean = true) {
        containerView.findViewById<Button>(R.id.btnPublisher).isEnabled = enable
    }

    /**
     * Text and gambits are read synchronously, and imageList is set only inside the upload
     * callback, so onDone always sees uploaded URLs.
     */
    internal fun uploadAttachmentAndGetDetail(
        data: PublishablePostDetail,
        onDone: () -> Unit
    ) {
        data.postDetail = OkAt.getRealText(containerView.findViewById(R.id.etPostContent))
        data.gambitList =
            OkAt.getAtTargets<AtGambit>(containerView.findViewById(R.id.etPostContent))
                .distinctBy { it.id }.map {
                    PostAttachable(it.id, it.text)
                }
        containerView.findViewById<AttachmentView>(R.id.avAttachments).upload {
            // Uploaded images carry an empty local path, unlike the snapshot in getPostDetail.
            data.imageList = it.map { attachment -> TypedImage(attachment.url, "") }
            onDone()
        }
    }

    /**
     * Takes a snapshot without uploading; if getAttachments returns null, imageList becomes null.
     */
    internal fun getPostDetail(data: PublishablePostDetail) {
        data.postDetail = OkAt.getRealText(containerView.findViewById(R.id.etPostContent))
        data.imageList = containerView.findViewById<AttachmentView>(R.id.avAttachments)
            .getAttachments()?.map { attachment ->
                TypedImage(attachment.url, attachment.localPath)
            }
        // distinctBy keeps the first mention of each id, in text order.
        data.gambitList = OkAt.getAtTargets<AtGambit>(containerView.findViewById(R.id.etPostContent))
            .distinctBy { it.id }.map {
                PostAttachable(it.id, it.text)
            }
    }

    /**
     * Resets the form to the given data. Labels are cleared first, so repeated calls do not stack.
     * Each label then goes through onLabelSelected, so the three-label cap applies and any further
     * labels are dropped.
     */
    override fun setInitialData(data: PublishablePostDetail) {
        initialPost = data
        with(data) {
            OkAt.setText(
                containerView.findViewById(R.id.etPostContent),
                postDetail,
                AppModule.atMapper,
                AppModule.atMapper
            )
            // Makes the gambit entry match the restored mentions.
            setAttachGambitEnable(
                OkAt.getAtTargets<AtGambit>(
                    containerView.findViewById(
                        R.id.etPostContent
                    )
                ).size < MAX_GAMBIT_COUNT
            )
            // A null localPath becomes an empty string.
            containerView.findViewById<AttachmentView>(R.id.avAttachments).setAttachments(
                imageList?.map { image ->
                    AttachmentImpl(
                        image.imageUrl,
                        image.localPath ?: ""
                    )
                })
            containerView.findViewById<LinearLayout>(R.id.llLabels).removeAllViews()
            labels.clear()
            labelList.forEach {
                onLabelSelected(it)
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.rlAttachGambit -> {
                viewCallback.onSelectGambit()
            }
            R.id.rlAttachTag -> {
                viewCallback.onSelectLabel()
            }
            R.id.btnPublisher -> {
                // Disabled until the publish ends; the page enables it again on a failure.
                setButtonEnable(false)
                val post = editingPostDetail ?: return
                // The same post object, already filled by editingPostDetail, has its text, gambits
                // and images overwritten before onPublish receives it.
                uploadAttachmentAndGetDetail(post) { viewCallback.onPublish(post) }
            }
        }
    }

    /**
     * No limit is checked here; at three gambits both ways of opening the picker are blocked,
     * through the disabled rlAttachGambit or the count check after @.
     */
    fun onGambitSelected(gambit: AtGambit) {
        OkAt.addAtTarget(
            containerView.findViewById<NoSpanCanPasteEditText>(R.id.etPostContent),
            gambit
        )
    }

    fun onLabelSelected(label: PostAttachable) {
        containerView.findViewById<LinearLayout>(R.id.llLabels).run {
            // When three labels are already shown, the label is ignored, but the disabling below
            // and the scroll still run.
            if (childCount < MAX_LABEL_COUNT) {
                val view = inflater.inflate(
                    R.layout.layout_tag_post_labels_deleteable,
                    this,
                    false
                )
                view.findViewById<TextView>(R.id.tvLabelName)
                    .apply {
                        text = label.name
                    }
                view.findViewById<AppCompatImageView>(R.id.ivDeleter).apply {
                    setOnClickListener {
                        // The listener captures this view and label; labels.remove drops the first
                        // equal entry.
                        removeView(view)
                        labels.remove(label)
                        containerView.findViewById<RelativeLayout>(R.id.rlAttachTag)
                            .apply {
                                // One free slot exists again, so the label entry is re-enabled.
                                isEnabled = true
                            }
                        containerView.findViewById<TextView>(R.id.tvAttachTag)
                            .apply {
                                isEnabled = true
                            }
                        viewCallback.onLabelDeleted(label)
                    }
                }
                // Only the label added into an empty row gets the 10dp start margin; if that label
                // is deleted, the next one does not gain it.
                if (childCount == 0) {
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        marginStart = 10.dp2px
                    }
                }
                addView(view)
                labels.add(label)
            }
            // Also runs when nothing was added, so the entry stays disabled while the row is full.
            if (childCount >= MAX_LABEL_COUNT) {
                containerView.findViewById<RelativeLayout>(R.id.rlAttachTag).apply {
                    isEnabled = false
                }
                containerView.findViewById<TextView>(R.id.tvAttachTag).apply {
                    isEnabled = false
                }
            }
            // Posted so the scroll runs after the new child has been laid out.
            post {
                containerView.findViewById<HorizontalScrollView>(R.id.svLabels)
                    .fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    /**
     * Both the container and its text are toggled, so the text also shows the disabled state.
     */
    private fun setAttachGambitEnable(boolean: Boolean) {
        containerView.findViewById<RelativeLayout>(R.id.rlAttachGambit).run {
            isEnabled = boolean
        }
        containerView.findViewById<TextView>(R.id.tvAttachGambit).run {
            isEnabled = boolean
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after the base cleanup, so OkAt stops watching the field.
        OkAt.detach(containerView.findViewById<NoSpanCanPasteEditText>(R.id.etPostContent))
    }
}
