/*
 * Applies a product picked in the selector: records its id on the fragment and refreshes the
 * delegate's display if the delegate exists.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.TestDriveProductsInfo

internal class TestDriveApplySelectProductLambda(private val fragment: TestDriveApplyFragment) :
    Function1<TestDriveProductsInfo, Unit> {

    override fun invoke(product: TestDriveProductsInfo) {
        fragment.productId = product.productId
        fragment.viewDelegate?.onProductSelected(product)
    }
}
