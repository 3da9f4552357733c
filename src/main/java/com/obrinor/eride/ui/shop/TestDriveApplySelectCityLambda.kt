/*
 * Handles the area picker's result: copies the province, city and county codes and names into the
 * fragment's save request, leaving missing levels null, and updates the city field. With no city,
 * the field shows the province name.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.noNullName

/**
 * @description TestDriveApplyDelegateCallback.onSelectCity的处理函数
 */
internal class TestDriveApplySelectCityLambda(private val fragment: TestDriveApplyFragment) :
    Function4<IdArea, IdArea?, IdArea?, IdArea?, Unit> {

    override fun invoke(province: IdArea, city: IdArea?, county: IdArea?, street: IdArea?) {
        fragment.saveReq.apply {
            provinceCode = province.code
            provinceName = province.name
            cityCode = city?.code
            cityName = city?.name
            countyCode = county?.code
            countyName = county?.name
        }
        fragment.viewDelegate
            ?.onAreaSelected(if (city == null) province.name else "${city.name} ${county.noNullName}")
    }
}
