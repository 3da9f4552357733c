/*
 * List delegate for MessagesGroupCell items in a CommonListBinding; its Callback adds nothing
 * beyond the base item-list callback.
 */
package com.obrinor.eride.ui.common

import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.ui.common.cell.MessagesGroupCell

class MessagesDelegate : ItemListDelegate<MessagesDelegate.Callback, CommonListBinding, MessagesGroupCell>() {

  interface Callback : ItemListDelegate.ItemListDelegateCallback<MessagesGroupCell>

}
