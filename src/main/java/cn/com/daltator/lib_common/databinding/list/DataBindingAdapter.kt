/*
 * Data binding adapters let layout XML configure a RecyclerView. Each entry point installs a
 * layout manager if none exists, builds a list adapter around an observable list, and attaches an
 * item decoration once. The three entry points differ only in the adapter class they build:
 * multi-layout, single layout id, or sectioned with a header layout. All three share the same
 * reuse rule: a new adapter is built only when forced by the nest flag or when the bound list
 * instance changes, so rebinding the same list keeps the existing adapter.
 */
package cn.com.daltator.lib_common.databinding.list

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity
import kotlin.jvm.JvmStatic

object DataBindingAdapter {


    /**
     * 多布局使用
     */
    @JvmStatic
    @BindingAdapter(
        value = arrayOf(
            "multiViewsList",
            "multiItems",
            "multiHorizontal",
            "multiManager",
            "multiDecoration",
            "multiViewModel",
            "multiCallback",
            "multiGridManagerCount",
            "multiNest"
        ),
        requireAll = false
    )
    /**
     * Binds a multi-layout list, with multiViewsList supplying the layout ids; if it is null, only
     * the layout manager is set and the adapter and decoration steps are skipped.
     */
    fun <T : MultiItemEntity> multiItemBinding(
        view: RecyclerView,
        multiViewsList: List<Int>?,
        multiItems: ObservableList<T>?,
        multiHorizontal: Boolean = true,
        multiManager: RecyclerView.LayoutManager?,
        multiDecoration: RecyclerView.ItemDecoration?,
        multiViewModel: ViewModel?,
        multiCallback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
        multiGridManagerCount: Int = 0,
        multiNest: Boolean = false
    ) {

        // 设置LayoutManager
        view.setLayoutManager(multiManager, multiGridManagerCount, multiHorizontal)

        multiViewsList?.let {
            // This reads as multiNest || (multiItems != null && ...). Nest forces a fresh adapter
            // on every binding; otherwise one is built only when there is no adapter yet or the
            // current one holds a different list instance. For example, rebinding with the same
            // ObservableList keeps the adapter, swapping in a new list replaces it, and a null
            // list never replaces it.
            if (multiNest || multiItems != null && (view.adapter == null || (view.adapter as BaseMultiDataBindingAdapter<*>).items !== multiItems)) {
                view.adapter =
                    BaseMultiDataBindingAdapter(multiViewsList, multiViewModel, multiItems, multiCallback)
            }
            multiDecoration?.let {
                // The scan compares by reference so that a decoration bound again on a later
                // binding pass is not added a second time, which would apply its offsets twice.
                var isHave = false
                for (index in 0 until view.itemDecorationCount) {
                    if (multiDecoration === view.getItemDecorationAt(index)) {
                        isHave = true
                        break
                    }
                }
                if (!isHave) {
                    view.addItemDecoration(multiDecoration)
                }
            }
        }
    }

    /**
     * Installs a layout manager only when the RecyclerView has none, so a later binding never
     * replaces it. Priority goes to an explicit manager, then a grid when the span count is
     * positive, then a linear one. For example, gridManagerCount 3 gives a three-column
     * GridLayoutManager, while 0 or a negative value falls through to a non-reversed
     * LinearLayoutManager, horizontal or vertical per multiHorizontal.
     */
    private fun RecyclerView.setLayoutManager(
        multiManager: RecyclerView.LayoutManager?,
        gridManagerCount: Int,
        multiHorizontal: Boolean
    ) {
        if (layoutManager == null) {
            layoutManager = multiManager ?: if (gridManagerCount > 0) {
                GridLayoutManager(context, gridManagerCount)
            } else {
                LinearLayoutManager(context, if (multiHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = arrayOf(
            "itemBinding",
            "items",
            "horizontal",
            "manager",
            "decoration",
            "viewModel",
            "callback",
            "gridManagerCount",
            "nest"
        ),
        requireAll = false
    )
    /**
     * Single-layout variant, where itemBinding is the one item layout id. The layout manager,
     * adapter and decoration follow the same rules as the multi-layout binding, and the adapter is
     * reused while it still holds this exact items instance.
     */
    fun <T> itemBinding(
        view: RecyclerView,
        itemBinding: Int,
        items: ObservableList<T>?,
        horizontal: Boolean = false,
        manager: RecyclerView.LayoutManager?,
        decoration: RecyclerView.ItemDecoration?,
        viewModel: ViewModel?,
        callback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
        gridManagerCount: Int = 0,
        nest: Boolean = false
    ) {
        if (view.layoutManager == null) {
            view.layoutManager = manager ?: if (gridManagerCount > 0) {
                GridLayoutManager(view.context, gridManagerCount)
            } else {
                LinearLayoutManager(view.context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
            }
        }
        if (nest || items != null && (view.adapter == null || (view.adapter as BaseDataBindingAdapter<*>).data !== items)) {
            view.adapter = BaseDataBindingAdapter(itemBinding, viewModel, items, callback)
        }
        decoration?.let {
            var isHave = false
            for (index in 0 until view.itemDecorationCount) {
                if (decoration === view.getItemDecorationAt(index)) {
                    isHave = true
                    break
                }
            }
            if (!isHave) {
                view.addItemDecoration(decoration)
            }
        }
    }


    @JvmStatic
    @BindingAdapter(
        value = arrayOf(
            "sectionItemBinding",
            "sectionHead",
            "sectionItems",
            "sectionHorizontal",
            "sectionManager",
            "sectionDecoration",
            "sectionViewModel",
            "sectionCallback",
            "sectionGridManagerCount",
            "sectionNest"
        ),
        requireAll = false
    )
    /**
     * Sectioned variant: sectionHead is the header layout and itemBinding the item layout, and
     * both are passed to BaseSectionQuickDBAdapter. The reuse and decoration rules match the other
     * two bindings.
     */
    fun <T : SectionEntity<*>> sectionQuickItemBinding(
        view: RecyclerView,
        itemBinding: Int,
        sectionHead: Int,
        items: ObservableList<T>?,
        horizontal: Boolean = false,
        manager: RecyclerView.LayoutManager?,
        decoration: RecyclerView.ItemDecoration?,
        viewModel: ViewModel?,
        callback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null,
        gridManagerCount: Int = 0,
        nest: Boolean = false
    ) {
        if (view.layoutManager == null) {
            view.layoutManager = manager ?: if (gridManagerCount > 0) {
                GridLayoutManager(view.context, gridManagerCount)
            } else{
                LinearLayoutManager(view.context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
            }
        }
        // As above, nest forces a new adapter each time; otherwise the adapter is replaced only
        // when the bound list instance changes.
        if (nest || items != null && (view.adapter == null || (view.adapter as BaseSectionQuickDBAdapter<*>).data !== items)) {
            view.adapter = BaseSectionQuickDBAdapter(sectionHead, itemBinding, viewModel, items, callback)
        }
        decoration?.let {
            var isHave = false
            for (index in 0 until view.itemDecorationCount) {
                if (decoration === view.getItemDecorationAt(index)) {
                    isHave = true
                    break
                }
            }
            if (!isHave) {
                view.addItemDecoration(decoration)
            }
        }
    }
}
