// Stand-in for com.yxholding.office.ui.common.search.LocationSearchablePage, an in-house type of
// another product that is not in the tree; AssociateSearchablePage extends it and uses nothing of it.
package com.yxholding.office.ui.common.search

interface LocationSearchablePage
