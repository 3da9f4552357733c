package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.TestDriveProductsInfo

internal class TestDriveApplySelectProductLambda(private val fragment: TestDriveApplyFragment) :
    Function1<TestDriveProductsInfo, Unit> {

    override fun invoke(p1: TestDriveProductsInfo) {
        // Keeps the fragment's productId in step with the product shown.
        fragment.productId = p1.productId
        fragment.viewDelegate?.onProductSelected(p1)
    }
}
