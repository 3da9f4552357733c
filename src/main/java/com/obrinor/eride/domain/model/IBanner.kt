/*
 * Banner with an optional title and subtitle and a required image URL, and it is also an
 * ApiJumper.
 */
package com.obrinor.eride.domain.model

interface IBanner : ApiJumper{
    val title:String?
    val subTitle:String?
    val imageUrl:String
}
