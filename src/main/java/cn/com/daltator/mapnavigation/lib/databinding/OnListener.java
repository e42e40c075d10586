package cn.com.daltator.mapnavigation.lib.databinding;

/**
 * 列表item点击，viewType：0 门店，1 周边/搜索地址，2 历史记录
 */
public interface OnListener {
    void onItemClick(int viewType, int index);
}
