/*
 * Replacement for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh, not served by Maven
 * Central): what the layout calls when the content is pulled down (refresh) or up (load more).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
