/*
 * RecyclerView adapters driven by data binding and an ObservableList. Each adapter subscribes to
 * its list on construction through observeBy, so list edits become notify calls. Each bind sets
 * the layout variables item and vm and executes the bindings at once. The single-layout,
 * multi-layout and section adapters differ only in how they choose and inflate the item layout.
 * setVariable returns false for a variable the layout does not declare, so a layout may leave out
 * vm.
 */
package cn.com.daltator.lib_common.databinding.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_common.BR
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Holds the binding, so onBindViewHolder reuses it instead of binding the view again.
 */
class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * 列表变化时刷新 adapter，并转给调用方的 callback
 */
private fun <T> ObservableList<T>.observeBy(
    adapter: RecyclerView.Adapter<*>,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) {
    /**
     * The list holds this callback, and through it the adapter, for as long as the list lives.
     */
    addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = adapter.notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeInserted(start, count)
        // A move is turned into a full refresh rather than per-item move notifications.
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) =
            adapter.notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeRemoved(start, count)
    })
    /**
     * The caller's callback is registered after the adapter's own, so it is called after the
     * adapter has been notified.
     */
    callback?.let { addOnListChangedCallback(it) }
}

/**
 * executePendingBindings applies the new values immediately, so a recycled view does not keep
 * showing the previous item's data until the next frame.
 */
private fun bind(binding: ViewDataBinding, item: Any?, viewModel: ViewModel?) {
    binding.setVariable(BR.item, item)
    binding.setVariable(BR.vm, viewModel)
    binding.executePendingBindings()
}

/**
 * 单一布局的列表，布局变量 item 与 vm
 */
class BaseDataBindingAdapter<T>(
    private val itemLayout: Int,
    private val viewModel: ViewModel?,
    val data: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : RecyclerView.Adapter<BindingViewHolder>() {

    init {
        data?.observeBy(this, callback)
    }

    /**
     * A null list shows as empty.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemLayout, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = bind(holder.binding, data?.get(position), viewModel)
}

/**
 * 多布局列表：itemType 为 layouts 中的下标
 */
class BaseMultiDataBindingAdapter<T : MultiItemEntity>(
    private val layouts: List<Int>,
    private val viewModel: ViewModel?,
    val items: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : RecyclerView.Adapter<BindingViewHolder>() {

    init {
        items?.observeBy(this, callback)
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * itemType is used directly as an index into layouts: type 0 inflates layouts[0], and type 2
     * inflates layouts[2]. The !! holds because a null list gives a count of 0, so no position is
     * ever asked for.
     */
    override fun getItemViewType(position: Int) = items!![position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layouts[viewType], parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = bind(holder.binding, items?.get(position), viewModel)
}

/**
 * 分组列表：组头用 sectionHead 布局，其余用 itemLayout 布局，均绑定 item 与 vm
 */
class BaseSectionQuickDBAdapter<T : SectionEntity<*>>(
    sectionHead: Int,
    itemLayout: Int,
    private val viewModel: ViewModel?,
    items: ObservableList<T>?,
    callback: ObservableList.OnListChangedCallback<ObservableList<T>>?
) : BaseSectionQuickAdapter<T, BaseViewHolder>(itemLayout, sectionHead, items) {

    /**
     * The list given to the base adapter is the same one observed here. Note that the base
     * constructor receives itemLayout first and sectionHead second.
     */
    init {
        items?.observeBy(this, callback)
    }

    private fun bindView(view: View, item: T) {
        // Reuses the binding already attached to the view, or binds the view the first time; heads
        // and items go through this same path.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) ?: DataBindingUtil.bind(view) ?: return
        bind(binding, item, viewModel)
    }

    override fun convertHead(helper: BaseViewHolder, item: T) = bindView(helper.itemView, item)

    override fun convert(helper: BaseViewHolder, item: T) = bindView(helper.itemView, item)
}
