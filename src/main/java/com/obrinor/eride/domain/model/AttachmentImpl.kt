/*
 * Plain Attachment whose localPath defaults to empty, so availableUri falls back to url.
 */
package com.obrinor.eride.domain.model

open class AttachmentImpl(override var url: String, override val localPath: String = "") : Attachment
