package com.kelin.proxyfactory

/**
 * Travels with one request to its success and failure listeners and tells why it was made.
 */
open class ActionParameter(val action: LoadAction) {

    /**
     * The page to load, for a paged request.
     */
    open val pages: PageActionParameter.Pages?
        get() = null

    companion object {
        /**
         * The parameter of a plain request(id).
         */
        val DEFAULT = ActionParameter(LoadAction.LOAD)
    }
}
