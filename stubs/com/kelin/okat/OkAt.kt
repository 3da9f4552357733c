// Stand-in for the com.kelin okat library (not served by the registry).
package com.kelin.okat

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * @-mentions in text views. Mentions are kept as spans over their shown text; [getRealText] turns
 * them back into the real text with ids, and [setText] shows real text with its mentions.
 * [attach] watches an EditText: typing the mark reports [doAfterInputAt], and any change of the
 * mentions reports [doAfterAtChanged]; a mention that is edited stops being one.
 */
class OkAt private constructor(editText: EditText, private val atMapper: AtMapper) : TextWatcher {

    // Weak, so the static table of attached views never keeps a view alive.
    private val editTextRef = WeakReference(editText)

    private var onInputAt: (() -> Unit)? = null
    private var onAtChanged: ((EditText, List<AtTarget>) -> Unit)? = null
    private var lastTargets: List<AtTarget> = targetsOf(editText.text)

    fun doAfterInputAt(action: () -> Unit) {
        onInputAt = action
    }

    fun doAfterAtChanged(action: (EditText, List<AtTarget>) -> Unit) {
        onAtChanged = action
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && count == atMapper.mark.length && before == 0 &&
            s.subSequence(start, start + count).toString() == atMapper.mark &&
            (s as? Spanned)?.getSpans(start, start + count, AtSpan::class.java).isNullOrEmpty()
        ) onInputAt?.invoke()
    }

    override fun afterTextChanged(s: Editable) {
        // A mention whose shown text was edited is a mention no more.
        s.getSpans(0, s.length, AtSpan::class.java).forEach {
            if (s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() != it.display) s.removeSpan(it)
        }
        val targets = targetsOf(s)
        if (targets != lastTargets) {
            lastTargets = targets
            editTextRef.get()?.let { onAtChanged?.invoke(it, targets) }
        }
    }

    /** Marks a mention; clickable when [onClick] is given. */
    internal class AtSpan(val target: AtTarget, val mapper: AtMapper, val display: String, private val onClick: ((AtTarget) -> Unit)?) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke(target)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = MENTION_COLOR
        }
    }

    companion object {
        private val MENTION_COLOR = Color.parseColor("#3A7BFF")
        private val attached = WeakHashMap<EditText, OkAt>()

        @JvmStatic
        fun attach(editText: EditText, atMapper: AtMapper, tagMapper: AtMapper): OkAt {
            detach(editText)
            mappers[editText] = listOf(atMapper, tagMapper).distinct()
            return OkAt(editText, atMapper).also {
                editText.addTextChangedListener(it)
                attached[editText] = it
            }
        }

        @JvmStatic
        fun detach(editText: EditText) {
            attached.remove(editText)?.let { editText.removeTextChangedListener(it) }
            mappers.remove(editText)
        }

        private val mappers = WeakHashMap<TextView, List<AtMapper>>()

        private fun targetsOf(text: CharSequence?): List<AtTarget> {
            val spanned = text as? Spanned ?: return emptyList()
            return spanned.getSpans(0, spanned.length, AtSpan::class.java)
                .sortedBy { spanned.getSpanStart(it) }.map { it.target }
        }

        /** The mentions in editText, in text order; those read back from real text are built as T through T's (id, text) constructor. */
        @JvmStatic
        inline fun <reified T : AtTarget> getAtTargets(editText: EditText): List<T> = targets(editText, T::class.java)

        @PublishedApi
        internal fun <T : AtTarget> targets(editText: EditText, type: Class<T>): List<T> = targetsOf(editText.text).map {
            if (type.isInstance(it)) type.cast(it)!!
            else type.getConstructor(String::class.java, String::class.java).newInstance(it.id, it.text)
        }

        /** Inserts target at the cursor, in place of a mark typed just before it. */
        @JvmStatic
        fun addAtTarget(editText: EditText, target: AtTarget) {
            val mapper = mappers[editText]?.first() ?: return
            val text = editText.text
            var start = editText.selectionStart.coerceAtLeast(0)
            val end = editText.selectionEnd.coerceAtLeast(start)
            if (start >= mapper.mark.length && text.subSequence(start - mapper.mark.length, start).toString() == mapper.mark &&
                text.getSpans(start - 1, start, AtSpan::class.java).isEmpty()
            ) start -= mapper.mark.length
            val display = mapper.toDisplay(target)
            val inserted = SpannableStringBuilder(display).apply {
                setSpan(AtSpan(target, mapper, display, null), 0, display.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text.replace(start, end, inserted)
            editText.setSelection(start + display.length)
        }

        /** The text with each mention written back in its real form. */
        @JvmStatic
        fun getRealText(editText: EditText): String {
            val text = editText.text
            val out = StringBuilder()
            var at = 0
            text.getSpans(0, text.length, AtSpan::class.java).sortedBy { text.getSpanStart(it) }.forEach {
                val start = text.getSpanStart(it)
                out.append(text, at, start).append(it.mapper.toReal(it.target))
                at = text.getSpanEnd(it)
            }
            return out.append(text, at, text.length).toString()
        }

        private fun display(real: String?, mapperList: List<AtMapper>, onClick: ((AtTarget) -> Unit)?): SpannableStringBuilder {
            val out = SpannableStringBuilder(real ?: "")
            mapperList.forEach { mapper ->
                // Replaced from the end so earlier ranges keep their places.
                mapper.findIn(out.toString()).toList().asReversed().forEach { (range, target) ->
                    val atTarget = Target(target.first, target.second)
                    val shown = mapper.toDisplay(atTarget)
                    out.replace(range.first, range.last + 1, shown)
                    out.setSpan(AtSpan(atTarget, mapper, shown, onClick), range.first, range.first + shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return out
        }

        @JvmStatic
        fun getDisplayTextFromReal(real: String?, atMapper: AtMapper, tagMapper: AtMapper): String? =
            real?.let { display(it, listOf(atMapper, tagMapper).distinct(), null).toString() }

        /** Shows real text with its mentions in textView. */
        @JvmStatic
        fun setText(textView: TextView, text: String?, atMapper: AtMapper, tagMapper: AtMapper) =
            setText(textView, text, mentionalMapper = atMapper, actionAfterTextSet = tagMapper)

        /** Shows real text with its mentions in textView; [onTargetClick] makes the mentions clickable. */
        @JvmStatic
        fun setText(
            textView: TextView, text: String?, mentionalMapper: AtMapper, actionAfterTextSet: AtMapper,
            onTargetClick: ((AtTarget) -> Unit)? = null
        ) {
            val list = listOf(mentionalMapper, actionAfterTextSet).distinct()
            if (textView is EditText && textView !in mappers) mappers[textView] = list
            textView.text = display(text, list, onTargetClick)
            if (onTargetClick != null) textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private data class Target(override val id: String, override val text: String) : AtTarget
}
