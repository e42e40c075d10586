/*
 * Pager adapter whose pages are ready-made ItemListView objects. Each view is its own page key:
 * instantiateItem moves it into the container and destroyItem removes it. setList swaps the list
 * without notifying. After notifyDataSetChanged, getItemPosition tells the ViewPager where each
 * existing page now sits or that it was dropped.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 每一级一个 ItemListView 的页面适配器
 */
public class ItemListViewPagerAdapter extends PagerAdapter {
    private List<ItemListView> list;

    public void setList(List<ItemListView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemListView v = list.get(position);
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that still has one, so the view is detached first.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 页面增删后让 ViewPager 重新取位置
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning the current index instead of POSITION_UNCHANGED lets a shifted page move.
        // Pages no longer in the list get POSITION_NONE and are destroyed.
        int i = list.indexOf(object);
        return i < 0 ? POSITION_NONE : i;
    }
}
