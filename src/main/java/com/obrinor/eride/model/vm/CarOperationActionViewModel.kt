/*
 * Holds a car operation in a SingleLiveData inside a ViewModel, so one component can post it with
 * setOperation while another receives it through observerCarOperation; both calls log under the
 * Shortcut tag.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.util.log.Dev
import com.obrinor.eride.util.log.log

/**
 * 车辆动作操作
 */
class CarOperationActionViewModel :ViewModel() {
    private var carOperation = SingleLiveData<CarOperation>()
    fun setOperation(operation: CarOperation){
        Dev.Kelin.log("Shortcut")?.i("设置车辆操作：$operation")
        carOperation.value =operation
    }

    fun observerCarOperation(owner: LifecycleOwner, observer: Observer<CarOperation>){
        Dev.Kelin.log("Shortcut")?.i("监听车辆操作")
        carOperation.observe(owner,observer)
    }

}
