// Stand-in for the com.kelin banner library (not served by the registry).
package com.kelin.banner.page;

/** An indicator that shows which of the pages is current. */
public interface Pageable {

    void setTotalPage(int totalPage);

    void setCurrentPage(int currentPage);
}
