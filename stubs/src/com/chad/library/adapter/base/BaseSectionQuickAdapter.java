// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): not served. A RecyclerView
// adapter of section heads and items, each inflated from its layout and bound by convertHead or convert.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int SECTION_HEADER_VIEW = 0x00000444;

    private final int layoutResId;
    private final int sectionHeadResId;
    private final List<T> data;
    protected Context mContext;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    protected abstract void convertHead(K helper, T item);

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // Counts data entries only, where BRVAH also counts its header, footer, empty and
        // load-more views, which this stub lacks.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layout = viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layoutResId;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // Always builds a plain BaseViewHolder, where BRVAH creates the subclass K by reflection.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        T item = data.get(position);
        if (item.isHeader) convertHead(holder, item);
        else convert(holder, item);
    }
}
