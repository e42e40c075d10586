/*
 * Shows an ObservableList in a RecyclerView, inflating one data-bound layout per row. Changes
 * reported by the list turn into the matching RecyclerView notify calls. Each row's binding
 * receives the item, its position, an optional Activity and a flag for the last row, passed as
 * numbered binding variables.
 */
package cn.com.daltator.sfa.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDataBindingAdapter<T> extends RecyclerView.Adapter {
    private int itemBinding;
    private ObservableList<T> items;
    private Activity act;

    /**
     * The callback is registered only when a list is given; with a null list the adapter reports
     * zero items and never binds a row.
     */
    public BaseDataBindingAdapter(final int itemBinding, final ObservableList<T> items, Activity act) {
        this.itemBinding = itemBinding;
        this.items = items;
        this.act = act;
        if (items != null) {
            items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    // Only a one-item move maps onto notifyItemMoved; a block of several moved
                    // items falls back to a full refresh.
                    if (itemCount == 1) {
                        notifyItemMoved(fromPosition, toPosition);
                    } else {
                        //不支持这种操作
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }
    }

    public ObservableList<T> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), itemBinding, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewDataBinding binding = ((BaseDataBindingAdapter.BaseViewHolder) holder).getBinding();
        // Each value goes in under a fixed variable id, and a row layout that does not declare
        // that id just ignores it.
        binding.setVariable(14, this.items.get(position));
        binding.setVariable(12, position);
        // The Activity is skipped when null, and the last-row flag that follows is true only when
        // position equals size minus one, such as position 2 in a list of 3.
        if (act != null) {
            binding.setVariable(1, act);
        }
        //最后一条
        binding.setVariable(13, position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, which is why onBindViewHolder can use items without a null
        // check.
        return items == null ? 0 : items.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        protected ViewDataBinding binding;

        public BaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
