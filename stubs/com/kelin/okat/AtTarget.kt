// Stand-in for the com.kelin okat library (not served by the registry).
package com.kelin.okat

/** Something that can be @-mentioned in a text: its id and the text shown for it. */
interface AtTarget {
    val id: String
    val text: String
}
