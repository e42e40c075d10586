// Stand-in for SmartRefreshLayout 1.0.x (not served): the 1.x name of the served 2.x RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
