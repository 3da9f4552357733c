/*
 * Told by LevelSelector whenever its selection changes, with whether every level that exists is
 * now selected.
 */
package com.obrinor.eride.widget.addressSelector

fun interface OnLevelSelectedChangedListener {
    fun onSelectedChanged(isAllSelected: Boolean)
}
