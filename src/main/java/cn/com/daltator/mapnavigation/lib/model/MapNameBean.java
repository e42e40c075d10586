/*
 * Immutable pair of an option index and its display name, read through the two getters; nothing
 * can change after construction.
 */
package cn.com.daltator.mapnavigation.lib.model;

/**
 * 导航地图选项：1 高德，2 百度，3 腾讯，4 取消
 */
public class MapNameBean {
    private int index;
    private String name;

    public MapNameBean(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
