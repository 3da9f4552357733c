/*
 * A TextView that shows rich text written as HTML: <font color>, <b>, <small>, <big> and the other
 * tags Android's Html understands, <font size="N"> for a text size of N sp, and <a href> links, and the
 * app's own <rich color=#RRGGBB clickable=VALUE>…</rich>: the text in that colour, a link whose value is
 * VALUE where clickable is given. Character references (&#160;, &amp;) are decoded too. A tapped link is
 * handed to the link click listener with its href (or VALUE). Plain text and spans pass through unchanged.
 */
package com.kelin.uikit.widget.richtextview

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import org.xml.sax.XMLReader

class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onLinkClickListener: ((String) -> Unit)? = null

    /**
     * 设置富文本中链接的点击监听，参数为链接的href。
     */
    fun setOnLinkClickListener(listener: (String) -> Unit) {
        onLinkClickListener = listener
    }

    fun setTextResource(@StringRes resId: Int) {
        text = context.getString(resId)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text is String && markup.containsMatchIn(text)) {
            val spanned = SpannableStringBuilder(toSpanned(text))
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
                val href = span.url.removePrefix(RICH_LINK)
                val rich = span.url.startsWith(RICH_LINK)
                spanned.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (widget as? RichTextView)?.onLinkClickListener?.invoke(href)
                    }

                    // a <rich> link keeps its own colour and has no underline
                    override fun updateDrawState(ds: TextPaint) {
                        if (!rich) super.updateDrawState(ds)
                    }
                }, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanned.removeSpan(span)
            }
            if (spanned.getSpans(0, spanned.length, ClickableSpan::class.java).isNotEmpty()) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            super.setText(spanned, BufferType.SPANNABLE)
        } else {
            super.setText(text, type)
        }
    }

    private companion object {
        const val RICH_LINK = "rich:"

        val rich = Regex("""<rich(?:\s+color=["']?(#?\w+)["']?)?(?:\s+clickable=([^>]*))?\s*>(.*?)</rich>""", RegexOption.DOT_MATCHES_ALL)

        val markup = Regex("<[a-zA-Z/][^>]*>|&#?[a-zA-Z0-9]+;")

        /**
         * <font size="N">…</font> becomes <font><sizeN>…</sizeN></font>, which [SizeTagHandler] turns into a span.
         */
        val fontSize = Regex("""<font([^>]*?)\s+size\s*=\s*["']?(\d+)["']?([^>]*)>(.*?)</font>""", RegexOption.DOT_MATCHES_ALL)

        fun toSpanned(text: String): Spanned = HtmlCompat.fromHtml(
            fontSize.replace(rich.replace(text) { m ->
                val (color, clickable, content) = m.destructured
                val shown = if (clickable.isEmpty()) content else "<a href=\"$RICH_LINK${clickable.trim()}\">$content</a>"
                if (color.isEmpty()) shown else "<font color=\"$color\">$shown</font>"
            }) { m ->
                val (before, size, after, content) = m.destructured
                "<font$before$after><size$size>$content</size$size></font>"
            },
            HtmlCompat.FROM_HTML_MODE_LEGACY, null, SizeTagHandler
        )
    }

    private object SizeTagHandler : Html.TagHandler {
        private class Mark(val size: Int)

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
            val size = tag.removePrefix("size").takeIf { tag.startsWith("size") }?.toIntOrNull() ?: return
            if (opening) {
                output.setSpan(Mark(size), output.length, output.length, Spannable.SPAN_MARK_MARK)
            } else {
                output.getSpans(0, output.length, Mark::class.java).lastOrNull { it.size == size }?.let {
                    val start = output.getSpanStart(it)
                    output.removeSpan(it)
                    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), Resources.getSystem().displayMetrics)
                    output.setSpan(AbsoluteSizeSpan(px.toInt()), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
