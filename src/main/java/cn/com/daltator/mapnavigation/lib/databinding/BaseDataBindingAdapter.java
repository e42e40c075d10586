/*
 * Drives a RecyclerView from an ObservableList through data binding. Each row is inflated from one
 * layout id, and each bind pushes the element, its position and an optional listener into the
 * row's binding variables item, index and listener. A callback registered on the list in the
 * constructor turns each list mutation into the matching fine-grained notify call, so callers
 * change the list rather than calling the adapter. The nested layout manager is what
 * DataBindingAdapter.itemBinding installs when a RecyclerView has none.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.mapnavigation.lib.BR;

/**
 * 通用Adapter
 */
public class BaseDataBindingAdapter<T> extends RecyclerView.Adapter {
    /**
     * Layout resource id used for every row, passed to DataBindingUtil.inflate; the adapter has a
     * single view type.
     */
    private int itemBinding;
    private ObservableList<T> items;
    private OnListener listener;

    public BaseDataBindingAdapter(int itemBinding,ObservableList<T> items,OnListener listener) {
        this.itemBinding = itemBinding;
        this.items = items;
        this.listener = listener;
        // With a null list no callback is registered and getItemCount reports 0, so no row is ever
        // bound.
        if (items != null) {
            // 按变化类型分别通知，而不是整体刷新
            items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> ts) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> ts, int i, int i1) {
                    // i is the start position and i1 the count, e.g. a change of elements 2 to 4
                    // arrives as (2, 3).
                    notifyItemRangeChanged(i, i1);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> ts, int i, int i1) {
                    notifyItemRangeInserted(i, i1);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> ts, int i, int i1, int i2) {
                    // RecyclerView can only announce single-item moves, so one moved element maps
                    // to notifyItemMoved(from, to). A block, e.g. 3 elements moved from 0 to 5,
                    // falls back to a full refresh.
                    if (i2 == 1) {
                        notifyItemMoved(i, i1);
                    } else {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> ts, int i, int i1) {
                    notifyItemRangeRemoved(i,i1);
                }
            });
        }
    }


    public ObservableList<T> getItems() {
        return items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()),itemBinding,parent, false);
        return new BaseViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BaseViewHolder) holder).getBinding();
        binding.setVariable(BR.item, items.get(position));
        // index is the position at bind time; rows only shifted by an insert or remove are not
        // rebound, so they keep their earlier index.
        binding.setVariable(BR.index,position);
        // When no listener was given the variable is not set, so the layout sees its default
        // value.
        if (listener != null) {
            binding.setVariable(BR.listener, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can set variables without looking up child
     * views.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder{
        protected ViewDataBinding binding;

        public BaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public static class XLinearLayoutManager extends LinearLayoutManager {
        public XLinearLayoutManager(Context context) {
            super(context);
        }

        public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public XLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * An IndexOutOfBoundsException thrown during a layout pass is caught and dropped, so that
         * pass ends early instead of propagating the exception.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try{
                super.onLayoutChildren(recycler, state);
            }catch (IndexOutOfBoundsException e){

            }
        }
    }
}
