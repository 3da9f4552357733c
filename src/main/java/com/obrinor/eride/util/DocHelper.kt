/*
 * Shows agreement documents in a web page, loading each type at most once and serving later
 * requests from memory. The constructor binds a request proxy to the owner's lifecycle and
 * registers a success handler that caches the result by docCode and then opens it. showDoc either
 * opens the cached copy or starts a request. The context is dropped on the owner's destroy event,
 * after which showDoc and page opening do nothing.
 */
package com.obrinor.eride.util

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.kelin.proxyfactory.IdActionDataProxy
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.StatusBarMode
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.typemodel.DocType

/**
 * Loads agreement documents by type, caches them and opens them in a web page.
 */
class DocHelper(context: Context, owner: LifecycleOwner, showProgressWhenLoad: Boolean = true) : LifecycleEventObserver {

    private var mContext: Context? = context

    private val docs = SparseArray<CommonAgreementItem>()

    private val loadDocProxy: IdDataProxy<DocType, CommonAgreementItem> by lazy {
        ProxyFactory.createIdProxy { type: DocType -> API.LOGIC.getCommonAgreement(type) }
    }

    init {
        require(mContext != null)
        // If the owner is already destroyed, nothing is bound and no observer is added.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            owner.lifecycle.let {
                val proxy = loadDocProxy.bind(owner)
                if (showProgressWhenLoad) {
                    (proxy as IdActionDataProxy<DocType, CommonAgreementItem>).progress(mContext!!)
                }
                // Each loaded document is cached by docCode before its page opens. A later showDoc
                // for the same type therefore opens it without a new request.
                proxy.onSuccess { id, data ->
                    docs.put(id.docCode, data)
                    gotoDocPage(data)
                }
            }
            owner.lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing the context stops showDoc and gotoDocPage from using it once the owner is
            // gone.
            mContext = null
            source.lifecycle.removeObserver(this)
        }
    }

    fun showDoc(type: DocType?) {
        if (type != null && mContext != null) {
            // Looks up by docCode, the same key the success handler uses to store loaded
            // documents.
            val doc = docs.get(type.docCode)
            if (doc != null) {
                gotoDocPage(doc)
            } else {
                loadDocProxy.request(type)
            }
        }
    }

    private fun gotoDocPage(doc: CommonAgreementItem) {
        mContext?.let {
            Navigator.jumpToCommonWeb(it, "", doc.title, doc.contentHtmlCode)
        }
    }

}
