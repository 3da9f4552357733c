/*
 * Joins a contact's name, phone and address with single spaces.
 */
@file:JvmName("ContactInfoKt")

package com.obrinor.eride.domain.model

fun ContactInfo.contactToString(): String = "$name $tel $contactAddress"
