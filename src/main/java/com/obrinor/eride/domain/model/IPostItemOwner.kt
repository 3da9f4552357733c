/*
 * Implemented by types that expose a post item, which may be null.
 */
package com.obrinor.eride.domain.model

interface IPostItemOwner{
    val iPostItem:IPostItem?
}
