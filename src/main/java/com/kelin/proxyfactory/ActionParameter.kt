package com.kelin.proxyfactory

/**
 * Travels with one request to its success and failure listeners and tells why it was made.
 */
open class ActionParameter(val loadAction: LoadAction) {

    companion object {
        /**
         * The parameter of a plain request(id).
         */
        val DEFAULT = ActionParameter(LoadAction.LOAD)
    }
}
