package com.obrinor.eride.domain.model

/**
 * @description 商城顶级分类
 **/
data class ShopCategoryWrapperResp(
    val shoppingCartNum: Int,
    val shopCategoryParents: List<ShopCategoryParent>
)
