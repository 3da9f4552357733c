/*
 * Holds shopping-cart screen state in LiveData: a list of selected items kept unique by id, an
 * edit-mode flag, and single-item events for delete, SKU change and accessory change. The
 * selection list is changed in place and then reassigned to itself, so observers registered
 * through the observer methods see every change. All mutators use the value setter, which LiveData
 * only allows on the main thread.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.ShoppingCartItem

/**
 * 购物车的vm
 */
class ShoppingCartViewModel : ViewModel() {
    /**
     * 选中的商品
     */
    private val selectedCommodities by lazy {
        // Starts with an empty list, so the in-place edits below have a list to change before
        // setSelected is ever called.
        MutableLiveData<MutableList<ShoppingCartItem>>().apply {
            value = mutableListOf()
        }
    }

    /**
     * 删除商品
     */
    private val deleteItem by lazy {
        // Has no initial value, so observers get nothing until deleteItem is called; a newly
        // registered observer gets the last published item again.
        MutableLiveData<ShoppingCartItem>()
    }
    /**
     * 是否处于编辑模式
     */
    private val editMode by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }
    /**
     * 切换商品SKU
     */
    private val changeSKU by lazy {
        MutableLiveData<ShoppingCartItem>()
    }
    /**
     * 切换配件
     */
    private val changePiece by lazy {
        MutableLiveData<ShoppingCartItem>()
    }
    /**
     * 是否处于编辑模式
     */
    val isEditMode get() = editMode.value == true

    /**
     * 获得选中的商品
     */
    var selected: List<ShoppingCartItem>
        get() = selectedCommodities.value ?: emptyList()
        set(value) = setSelected(value)

    /**
     * Adds the item only if no selected item has the same id, which keeps the list unique by id;
     * observers are notified only when the item was actually added.
     */
    fun addSelected(item: ShoppingCartItem) {
        var isChanged = false
        selectedCommodities.value?.apply {
            if (find { it.id == item.id } == null) {
                add(item)
                isChanged = true
            }
        }
        if (isChanged)
            notifySelected()
    }

    fun removeSelected(id: Long) {
        var isChanged = false
        selectedCommodities.value?.apply {
            // The labeled run stops the loop right after the first removal; going on iterating
            // after removing from the list would throw ConcurrentModificationException.
            run check@{
                forEach {
                    if (it.id == id) {
                        remove(it)
                        isChanged = true
                        return@check
                    }
                }
            }
        }
        if (isChanged)
            notifySelected()
    }

    /**
     * Only publishes the item to delete observers and leaves the selection unchanged.
     */
    fun deleteItem(item: ShoppingCartItem) {
        deleteItem.value = item
    }

    /**
     * Each id removes at most one entry, and a notification is sent only if the size changed, e.g.
     * three selected items and ids {5, 9} where only 5 matches gives 3 to 2 and one notification.
     */
    fun removeSelected(ids: Collection<Long>) {
        val oldSize = selectedCommodities.value?.size
        ids.forEach { id ->
            selectedCommodities.value?.apply {
                run check@{
                    forEach {
                        if (it.id == id) {
                            remove(it)
                            return@check
                        }
                    }
                }
            }
        }
        val newSize = selectedCommodities.value?.size
        if (oldSize != newSize)
            notifySelected()
    }

    /**
     * Notifies observers even when the list was already empty.
     */
    fun clearSelected() {
        selectedCommodities.value?.apply { clear() }
        notifySelected()
    }

    /**
     * Builds a new list that keeps the first item for each id, e.g. ids 1, 2, 1 keep the first 1
     * and the 2; assigning it notifies observers without notifySelected.
     */
    fun setSelected(selected: Collection<ShoppingCartItem>) {
        val idArray = mutableSetOf<Long>()
        val items = mutableListOf<ShoppingCartItem>()
        selected.forEach {
            if (idArray.add(it.id)) {
                items.add(it)
            }
        }
        selectedCommodities.value = items
    }

    private fun notifySelected() {
        // Setting the same list object again makes LiveData send it to observers after an in-place
        // edit.
        selectedCommodities.value = selectedCommodities.value
    }

    fun setEditMode(edit: Boolean) {
        editMode.value = edit
    }

    fun changeSKU(old: ShoppingCartItem) {
        changeSKU.value = old
    }

    fun changePiece(old: ShoppingCartItem) {
        changePiece.value = old
    }

    /**
     * Observers receive the stored mutable list itself, so any change they make to it alters the
     * selection without a notification.
     */
    fun observerSelected(owner: LifecycleOwner, observer: (MutableList<ShoppingCartItem>) -> Unit) {
        selectedCommodities.observe(owner, Observer {
            observer(it)
        })
    }

    fun observerDelete(owner: LifecycleOwner, observer: (ShoppingCartItem) -> Unit) {
        deleteItem.observe(owner, Observer {
            observer(it)
        })
    }

    fun observerChangeSKU(owner: LifecycleOwner, observer: (ShoppingCartItem) -> Unit) {
        changeSKU.observe(owner, Observer {
            observer(it)
        })
    }

    fun observerChangePiece(owner: LifecycleOwner, observer: (ShoppingCartItem) -> Unit) {
        changePiece.observe(owner, Observer {
            observer(it)
        })
    }

    fun observerEditMode(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        editMode.observe(owner, Observer {
            observer(it)
        })
    }
}
