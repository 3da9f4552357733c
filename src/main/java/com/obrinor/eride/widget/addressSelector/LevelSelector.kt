/*
 * Picks an area through up to four levels (e.g. province, city, county, street). The levels come
 * from a LevelProvider: picking an area of one level asks the provider for the next level, and a
 * level that comes back empty ends the choice. The tabs show the picked names, a tab tap goes back
 * to that level's list, and the selection listener hears after each pick whether the choice is
 * complete.
 */
package com.obrinor.eride.widget.addressSelector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.obrinor.eride.databinding.ViewLevelSelectorBinding
import com.obrinor.eride.domain.model.Area

/**
 * Each type parameter is the area type of one level, and the provider must supply exactly those
 * types.
 */
class LevelSelector<L1 : Area, L2 : Area, L3 : Area, L4 : Area>(context: Context) {

    /**
     * l1 is always set. The deeper fields are null when that level has not been picked or does not
     * exist.
     */
    data class Selected<L1, L2, L3, L4>(val l1: L1, val l2: L2?, val l3: L3?, val l4: L4?)

    private val vb = ViewLevelSelectorBinding.inflate(LayoutInflater.from(context))

    val view: View
        get() = vb.root

    private val tabs: List<TextView> = listOf(vb.textViewProvince, vb.textViewCity, vb.textViewCounty, vb.textViewStreet)

    /**
     * 每一级可选的地区，以及每一级已选中的地区。
     */
    private val levels = arrayOfNulls<List<Area>>(4)
    /**
     * picked[i] is the area chosen at level i. onPick clears every entry deeper than the level
     * just picked.
     */
    private val picked = arrayOfNulls<Area>(4)

    /**
     * This is the level whose list is shown, and list clicks are applied to it.
     */
    private var currentLevel = 0

    private var provider: LevelProvider<L1, L2, L3, L4>? = null

    private var onSelectedChanged: OnLevelSelectedChangedListener? = null

    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1)

    init {
        vb.listView.adapter = adapter
        vb.listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        vb.listView.setOnItemClickListener { _, _, position, _ -> onPick(currentLevel, position) }
        tabs.forEachIndexed { level, tab ->
            tab.visibility = if (level == 0) View.VISIBLE else View.GONE
            tab.text = PLEASE_SELECT
            // A tab tap does nothing until that level's list has arrived.
            tab.setOnClickListener { if (levels[level] != null) showLevel(level) }
        }
        vb.progressBar.visibility = View.GONE
    }

    /**
     * This is null until a level-one area is picked. The casts hold only if the provider returned
     * the matching type at each level.
     */
    @Suppress("UNCHECKED_CAST")
    val selected: Selected<L1, L2, L3, L4>?
        get() = (picked[0] as L1?)?.let { Selected(it, picked[1] as L2?, picked[2] as L3?, picked[3] as L4?) }

    fun doOnSelectedChanged(listener: OnLevelSelectedChangedListener) {
        onSelectedChanged = listener
    }

    fun setLevelProvider(provider: LevelProvider<L1, L2, L3, L4>) {
        this.provider = provider
        // Nothing is listed until a provider is set, and setting one starts loading level 0.
        request(0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun request(level: Int) {
        val provider = provider ?: return
        vb.progressBar.visibility = View.VISIBLE
        val parent = if (level > 0) picked[level - 1] else null
        // The parent pick is captured when the request is made. The answer is used only if the
        // same object is still picked, so if A is picked and then B before A's list arrives, A's
        // list is dropped.
        val receiver = { areas: List<Area> -> if (level == 0 || picked[level - 1] === parent) onReceive(level, areas) }
        when (level) {
            0 -> provider.provideL1(Receiver(receiver))
            1 -> provider.provideL2(picked[0] as L1, Receiver(receiver))
            2 -> provider.provideL3(picked[1] as L2, Receiver(receiver))
            else -> provider.provideL4(picked[2] as L3, Receiver(receiver))
        }
    }

    private class Receiver<T : Area>(private val onReceive: (List<Area>) -> Unit) : LevelProvider.LevelReceiver<T> {
        /**
         * A null answer is treated as empty, which ends the choice at that level.
         */
        override fun receive(areas: List<T>?) = onReceive(areas.orEmpty())
    }

    private fun onReceive(level: Int, areas: List<Area>) {
        // A late answer for a level that a newer pick has already replaced is dropped.
        if (level > 0 && picked[level - 1] == null) return
        vb.progressBar.visibility = View.GONE
        // An empty answer at a deeper level completes the choice. At level 0, an empty answer is
        // shown as an empty list.
        if (areas.isEmpty() && level > 0) {
            onSelectedChanged?.onSelectedChanged(true)
            return
        }
        levels[level] = areas
        tabs[level].visibility = View.VISIBLE
        showLevel(level)
        onSelectedChanged?.onSelectedChanged(false)
    }

    private fun showLevel(level: Int) {
        currentLevel = level
        val areas = levels[level].orEmpty()
        adapter.clear()
        adapter.addAll(areas.map { it.name })
        // indexOf is -1 when this level has no pick; in that case nothing is checked and the list
        // scrolls to the top.
        val index = areas.indexOf(picked[level])
        vb.listView.clearChoices()
        if (index >= 0) vb.listView.setItemChecked(index, true)
        vb.listView.setSelection(maxOf(index, 0))
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == level }
        val tab = tabs[level]
        // This is posted so the tab has been laid out after becoming visible before the indicator
        // is moved under it and sized to its width.
        tab.post {
            vb.indicator.translationX = tab.left.toFloat()
            vb.indicator.layoutParams = vb.indicator.layoutParams.apply { width = tab.width }
        }
    }

    private fun onPick(level: Int, position: Int) {
        // A position outside the list is ignored.
        val area = levels[level]?.getOrNull(position) ?: return
        picked[level] = area
        tabs[level].text = area.name
        // Deeper levels are cleared so that selected and the tabs never show picks made under an
        // older parent.
        for (deeper in level + 1 until tabs.size) {
            picked[deeper] = null
            levels[deeper] = null
            tabs[deeper].visibility = View.GONE
            tabs[deeper].text = PLEASE_SELECT
        }
        vb.listView.setItemChecked(position, true)
        // At the fourth level the choice is complete without asking the provider for more.
        if (level == tabs.lastIndex) onSelectedChanged?.onSelectedChanged(true) else request(level + 1)
    }

    private companion object {
        const val PLEASE_SELECT = "请选择"
    }
}
