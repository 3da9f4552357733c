package com.kelin.proxyfactory

/**
 * The parameter of a paged request: [pages] names the page to load.
 */
class PageActionParameter(action: LoadAction, override val pages: Pages) : ActionParameter(action) {

    class Pages(val page: Int, val size: Int)
}
