/*
 * Holds a car function and splits its channel configs into granted and ungranted lists once, at
 * construction.
 */
package com.obrinor.eride.domain.model

class CarFunctionsConfig(val id: Long, val code: Int, val name: String, val parentId: Long?, private val configs: List<FunConfig>) : FunctionConfig {
    override val availableChannels = configs.filter { it.granted }
    override val unavailableChannels = configs.filter { !it.granted }
}
