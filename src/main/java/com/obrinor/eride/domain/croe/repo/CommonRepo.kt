/*
 * Gathers app-wide services as Observables: the splash advertisement, batch and single file
 * uploads tagged by a business type, turning a map point into an address, and reporting a custom
 * exception log.
 */
package com.obrinor.eride.domain.croe.repo

import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.SplashAdvertising
import io.reactivex.Observable
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.argument.CustomLog
import com.obrinor.eride.domain.model.FileUploadRequest
import com.obrinor.eride.domain.model.FileUploadResult

interface CommonRepo : Repo {
    /**
     * Emits the advertisement for the splash screen.
     */
    fun getAdvertising(): Observable<SplashAdvertising>
    /**
     * Batch counterpart of uploadFile: it takes a list of attachments and emits Int values instead
     * of FileUploadResult.
     */
    fun uploadFiles(bizType: String, attachments: List<Attachment>): Observable<Int>

    /** 把一个坐标解析成可读的地址 **/
    fun getFormatAddressByLocation(point: MapPoint): Observable<String>

    /**
     * Sends a CustomLog for reporting and emits a Boolean result.
     */
    fun reportCustomException(log: CustomLog): Observable<Boolean>

    /**
     * Uploads one file: emits its progress (0 to 100) while it is sent, then the uploaded file.
     */
    fun uploadFile(bizType: String, req: FileUploadRequest): Observable<FileUploadResult>
}
