/*
 * Family member record; mobile is required, while name and nickName may be null.
 */
package com.obrinor.eride.domain.model

data class FamilyMember(val id: Long, val mobile: String, val name: String?, val nickName: String?)
