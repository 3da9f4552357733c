package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.noNullName

/**
 * @description TestDriveApplyDelegateCallback.onSelectCity的处理函数
 */
internal class TestDriveApplySelectCityLambda(private val fragment: TestDriveApplyFragment) :
    Function4<IdArea, IdArea?, IdArea?, IdArea?, Unit> {

    /**
     * Fills the province, city and county fields of the request; the fourth level is ignored.
     */
    override fun invoke(p1: IdArea, p2: IdArea?, p3: IdArea?, p4: IdArea?) {
        fragment.saveReq.apply {
            provinceCode = p1.code
            provinceName = p1.name
            cityCode = p2?.code
            cityName = p2?.name
            countyCode = p3?.code
            countyName = p3?.name
        }
        fragment.viewDelegate
            ?.onAreaSelected(if (p2 == null) p1.name else "${p2.name} ${p3.noNullName}")
    }
}
