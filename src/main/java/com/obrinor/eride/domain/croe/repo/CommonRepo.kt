package com.obrinor.eride.domain.croe.repo

import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.SplashAdvertising
import io.reactivex.Observable

interface CommonRepo : Repo {
    fun getAdvertising(): Observable<SplashAdvertising>
    /**
     * The result is a single Int per call, not the uploaded file locations.
     */
    fun uploadFiles(bizType: String, attachments: List<Attachment>): Observable<Int>
}
