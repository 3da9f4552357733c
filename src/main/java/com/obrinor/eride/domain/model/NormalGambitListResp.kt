/*
 * A post list response; the banner and link lists are optional and default to null.
 */
package com.obrinor.eride.domain.model

data class NormalGambitListResp(
  val postList: List<PostItem>,
  var bannerList: List<UGCBanner>? = null,
  var linkList: List<AppLinks>? = null
)
