/*
 * Joins Text with Selectable, adding only the selected flag.
 */
package com.obrinor.eride.domain.model

interface SelectableText : Text, Selectable
