// Stand-in for SmartRefreshLayout 1.0.x (not served): the 1.x name of the served 2.x RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
