// Stand-in for SmartRefreshLayout 1.x (RefreshLayout) in this project.
package com.scwang.smartrefresh.layout.api;

/** What a refresh listener gets: the layout, to end the refresh with. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
