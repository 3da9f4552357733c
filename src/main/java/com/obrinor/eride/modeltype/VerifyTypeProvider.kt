/*
 * The contract for any type that can report which VerifyType it stands for.
 */
package com.obrinor.eride.modeltype

interface VerifyTypeProvider {
    fun providerVerifyType(): VerifyType
}
