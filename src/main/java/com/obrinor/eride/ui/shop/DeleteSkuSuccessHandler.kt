package com.obrinor.eride.ui.shop

class DeleteSkuSuccessHandler(private val creator: DeleteSkuProxyCreator): (List<Long>, Boolean) -> Unit {
    override fun invoke(id: List<Long>, result: Boolean) {
        // No items left in the cart: hide the manage menu and show the empty view.
        if (creator.fragment.viewDelegate?.onSkuDeleted(id) == 0) {
            creator.fragment.manageMenu?.isVisible = false
            creator.fragment.viewDelegate?.showEmptyView()
        }
        // Selection is cleared even when the view delegate is absent.
        creator.fragment.viewModel.removeSelected(id)
    }
}
