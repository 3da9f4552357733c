/*
 * A row whose first/last flags can change after it is built, for lists whose rows are drawn as one
 * card: the owner updates the flags when rows come and go and rebinds the row.
 */
package com.kelin.uikit.listcell

import androidx.viewbinding.ViewBinding

abstract class MutableCell<VB : ViewBinding>(var isLast: Boolean = false, var isFirst: Boolean = false) : SimpleCell<VB>()
