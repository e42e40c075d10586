// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a list entry of several types.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
