/*
 * Shows the question groups of one category. The code stored by setGroupCode is read back from the
 * fragment arguments and sent with the group list request, and each returned group becomes one
 * QAGroupCell. Expanding a group into its questions is left to QAGroupListDelegate.
 */
package com.obrinor.eride.ui.manual

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.QAGroup
import com.obrinor.eride.ui.manual.cell.QAGroupCell
import io.reactivex.Observable

class QAGroupListFragment : ItemListFragmentPresenter<QAGroupListDelegate, QAGroupListDelegate.Callback, Long, Cell<*>, List<QAGroup>>() {

    private inner class QAGroupListDelegateCallback : ItemListFragmentPresenter<QAGroupListDelegate, QAGroupListDelegate.Callback, Long, Cell<*>, List<QAGroup>>.ItemListDelegateCallbackImpl(), QAGroupListDelegate.Callback

    /**
     * Bundle.getLong returns 0 when the key is missing, so an absent code sends 0 as the id
     * instead of failing.
     */
    override val initialRequestId: Long by lazy { requireArguments().getLong(KEY_GROUP_CODE) }
    override val viewCallback: QAGroupListDelegate.Callback by lazy { QAGroupListDelegateCallback() }

    override val isEnablePage = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Only the id is sent; page and size are ignored, so all groups arrive in one response.
     */
    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<List<QAGroup>> = API.LOGIC.getQAGroupList(id)

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: List<QAGroup>) {
        itemList.addAll(data.map { QAGroupCell(it) })
    }

    companion object {
        fun setGroupCode(intent: Intent, code: Long) {
            intent.putExtra(KEY_GROUP_CODE, code)
        }

        private const val KEY_GROUP_CODE = "key_group_code"
    }
}
