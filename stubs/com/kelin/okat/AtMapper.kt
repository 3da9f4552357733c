// Stand-in for the com.kelin okat library (not served by the registry).
package com.kelin.okat

/**
 * Maps a mention between the text shown (`#name#` for the mark `#`) and the real text that is
 * stored and sent (`#name<separator>id<separator>`), which keeps the target's id.
 */
class AtMapper(val mark: String, private val separator: String) {

    // The name holds no mark, so a mark typed earlier in the text doesn't start a mention.
    private val realPattern = Regex(Regex.escape(mark) + "((?:(?!" + Regex.escape(mark) + ").)*?)" + Regex.escape(separator) + "(.*?)" + Regex.escape(separator))

    fun toDisplay(target: AtTarget): String = "$mark${target.text}$mark"

    fun toReal(target: AtTarget): String = "$mark${target.text}$separator${target.id}$separator"

    /** Each mention in real text: its range and the (id, text) it names. */
    internal fun findIn(real: CharSequence): Sequence<Pair<IntRange, Pair<String, String>>> =
        realPattern.findAll(real).map { it.range to (it.groupValues[2] to it.groupValues[1]) }
}
