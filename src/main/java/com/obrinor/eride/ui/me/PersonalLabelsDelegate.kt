/*
 * Shows personal label tags the user can select, up to a maximum taken from the loaded data, along
 * with Confirm and an optional Skip button. The presenter passes PersonalLabels to setInitialData,
 * which stores them and fills the FlowLayout. The tag click listener set up in bindView reads that
 * stored max, so it relies on data having arrived first. Button clicks go through onViewClick to
 * the Callback, which also decides whether Skip is shown.
 */
package com.obrinor.eride.ui.me

import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PersonalLabel
import com.obrinor.eride.domain.model.PersonalLabels
import com.obrinor.eride.domain.model.SelectableText
import com.obrinor.eride.widget.FlowLayout
import androidx.viewbinding.ViewBinding

class PersonalLabelsDelegate
    : CommonViewDelegate<PersonalLabelsDelegate.Callback, ViewBinding, PersonalLabels>() {

    override val rootLayoutId: Int = R.layout.fragment_personal_labels

    // Combines the inherited flags with 4 by bitwise or, so any flags the parent already sets stay
    // set.
    override fun getPageStateFlags(): Int = super.getPageStateFlags() or 4

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.no_available_personal_labels)
    }

    // Set only in setInitialData; a tag click before that throws
    // UninitializedPropertyAccessException when it reads max.
    private lateinit var initData: PersonalLabels

    override fun bindView(viewPresenter: ViewPresenter<PersonalLabelsDelegate.Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<FlowLayout>(R.id.flMyLabels)
            .setOnTagClickListener(true, object : FlowLayout.OnTagClickListener<SelectableText> {
                override fun onTagClick(layout: FlowLayout, view: View, tag: SelectableText, position: Int) {
                    // A selected tag can always be deselected, while an unselected one is selected
                    // only while fewer than max are selected. With max 3 and three tags selected,
                    // tapping a fourth shows the tip instead.
                    if (view.isSelected || layout.selectedTags.size < initData.max) {
                        view.isSelected = !view.isSelected
                    } else {
                        ToastUtil.showShortToast(getString(R.string.personal_label_max_tip, initData.max))
                    }
                }
            })
        // Skip visibility is set once, at bind time, from the callback's flag.
        containerView.findViewById<Button>(R.id.btnSkip).setVisibleOrGone(viewCallback.showSkip)
        bindClickEvent(containerView.findViewById(R.id.btnConfirm), containerView.findViewById(R.id.btnSkip))
    }

    override fun setInitialData(data: PersonalLabels) {
        // Stored before the tags are set, so the click listener can read max.
        initData = data
        containerView.findViewById<FlowLayout>(R.id.flMyLabels).setTags(data.labels)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Only the selected tags that are PersonalLabel instances are passed on;
            // filterIsInstance drops all others.
            R.id.btnConfirm -> viewCallback.onConfirm(containerView.findViewById<FlowLayout>(R.id.flMyLabels).selectedTags.filterIsInstance<PersonalLabel>().toMutableList())
            R.id.btnSkip -> viewCallback.onSkip()
        }
    }

    // Implemented by the hosting presenter; showSkip is read only once, in bindView.
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        val showSkip: Boolean

        fun onConfirm(labels: MutableList<PersonalLabel>)

        fun onSkip()
    }

}
