package com.kelin.proxyfactory

/**
 * The parameter of a paged request: [pages] names the page to load.
 */
class PageActionParameter(loadAction: LoadAction, val pages: Pages) : ActionParameter(loadAction) {

    class Pages(val page: Int, val size: Int)
}
