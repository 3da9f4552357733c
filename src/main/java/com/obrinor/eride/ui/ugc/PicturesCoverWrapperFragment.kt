/*
 * Hosts the pager of cover pages for a list of models. createInstance stores the list as a
 * serializable list in the arguments. setModelList writes it as an intent extra under the same
 * key. Once the delegate is bound, the list is read back from the arguments and passed to
 * setInitialData. The adapter is built on childFragmentManager, so the nested cover fragments
 * belong to this fragment.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.domain.model.PicturesModel
import com.obrinor.eride.domain.toArrayList

class PicturesCoverWrapperFragment : BaseFragmentPresenter<PicturesCoverWrapperDelegate, PicturesCoverWrapperDelegate.Callback>() {

    companion object {
        private const val KEY_PICTURES_MODEL_LIST = "key_pictures_model_list"

        fun createInstance(modelList: List<PicturesModel>): PicturesCoverWrapperFragment {
            val fragment = PicturesCoverWrapperFragment()
            val bundle = Bundle()
            // This uses the same key that setModelList uses for the intent extra.
            bundle.putSerializable(KEY_PICTURES_MODEL_LIST, modelList.toArrayList())
            fragment.arguments = bundle
            return fragment
        }

        fun setModelList(intent: Intent, modelList: List<PicturesModel>) {
            intent.putExtra(KEY_PICTURES_MODEL_LIST, modelList.toArrayList())
        }
    }

    /**
     * requireArguments throws when there are no arguments, and the cast to a non-null list fails
     * if the key is missing.
     */
    private val picturesModels: List<PicturesModel> by lazy { requireArguments().getSerializable(KEY_PICTURES_MODEL_LIST) as List<PicturesModel> }

    override fun onViewDelegateBound(vd: PicturesCoverWrapperDelegate) {
        super.onViewDelegateBound(vd)
        // This runs after super so the delegate is fully bound before its pager is filled.
        vd.setInitialData(picturesModels)
    }

    /**
     * The callback is lazy, so childFragmentManager is first read only once something uses the
     * callback. Each fragment instance gets exactly one adapter.
     */
    override val viewCallback: PicturesCoverWrapperDelegate.Callback by lazy { PicturesCoverWrapperFragmentDelegateCallback(CommonFragmentStatePagerAdapter(childFragmentManager)) }

    override val saveDelegate: Boolean
        get() = true

    private inner class PicturesCoverWrapperFragmentDelegateCallback(override val viewPageAdapter: CommonFragmentStatePagerAdapter) : PicturesCoverWrapperDelegate.Callback
}
