/*
 * Joins IdText with Selectable, adding only the selected flag.
 */
package com.obrinor.eride.domain.model

interface SelectableIdText : IdText, Selectable
