/*
 * Shows a non-cancelable dialog that lists relation entries in a RecyclerView, lets the user pick
 * one and sends the pick to DeliveryApi.bindScanRelation through the hosting XScanActivity.
 * setData fills one shared list, which the adapter wraps when the view is created. The adapter
 * reports row clicks by position, and this fragment keeps a single selection by clearing every
 * flag before setting one. Confirm scans the list for the selected relation, while cancel
 * dismisses and then calls the optional listener.
 */
package cn.com.daltator.sfa.module.scan

import android.app.DialogFragment
import android.app.FragmentManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import bluemoon.com.lib_x5.utils.ToastUtil

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.DeliveryApi
import cn.com.daltator.sfa.api.model.scan.ResultScanService
import cn.com.daltator.sfa.ui.MaxHeightLinearLayoutManger
import cn.com.daltator.sfa.utils.ViewUtil

class RelationBindDialogFragment : DialogFragment() {

    private lateinit var adapter: RelationshipBindAdapter
    private lateinit var rvRelation : RecyclerView
    /**
     * The adapter holds this same list instance, so setData changes what the rows read; calling
     * setData before show makes the first render use the new entries.
     */
    private val data = ArrayList<ResultScanService.InternalJsonDataEntity>()
    private var mClickCancelListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_relative_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog, and confirm does not dismiss it,
        // so tv_cancel is the only path in this class that dismisses it.
        isCancelable = false
        rvRelation = view.findViewById(R.id.rv_relation)

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            // The dialog is dismissed before the listener runs, so the listener sees a dialog that
            // is already closing.
            mClickCancelListener?.onClick(it)
        }

        adapter = RelationshipBindAdapter(view.context, data)
        // 280 dp is converted to pixels and passed to the layout manager as a float.
        rvRelation.layoutManager = MaxHeightLinearLayoutManger(view.context, ViewUtil.dp2px(280).toFloat())
        rvRelation.adapter = adapter

        // Clicking position 2 of three rows clears all three flags, then sets only row 2;
        // notifyDataSetChanged redraws every row so the old tick disappears.
        adapter.itemClickListener = {
            val newBean = data[it]
            data.forEach { it.isSelected = false }
            newBean.isSelected = true
            adapter.notifyDataSetChanged()
        }

        view.findViewById<View>(R.id.tv_ok).setOnClickListener {
            var choose : String? = null
            // If several entries were flagged, the last one would win, but the click handler never
            // leaves more than one flagged.
            data.forEach {
                if (it.isSelected){
                    choose = it.relation
                }
            }
            if (choose == null){
                // The toast text asks the user to choose a binding relation, and nothing is sent.
                ToastUtil.toast(view.context, "请选择绑定关系")
                return@setOnClickListener
            }
            // Outside an XScanActivity host the click does nothing.
            var parent = activity as? XScanActivity
            if (parent == null){
                return@setOnClickListener
            }
            // The wait dialog is shown before the request, and this dialog stays open while the
            // request runs.
            parent.showWaitDialog(false)
            DeliveryApi.bindScanRelation(parent.getToken(), choose, parent.getNewHandler(1, ResultBase::class.java, true))
        }
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // The class name is used as the fragment tag, and any exception from show is printed
            // and swallowed so the caller keeps running.
            super.show(fragmentManager, this::class.java.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setData(data: List<ResultScanService.InternalJsonDataEntity>): RelationBindDialogFragment {
        this.data.clear()
        // A null or empty list leaves the dialog with no rows, and returning this allows
        // setData(list).show(fm).
        if (!data.isNullOrEmpty()) {
            this.data.addAll(data)
        }
        return this
    }

    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        val screenDisplayMetrics = resources?.displayMetrics
        // If display metrics are null, 750 px is used as the width; a 1080 px screen gives a 864
        // px dialog.
        val screenWidth = screenDisplayMetrics?.widthPixels ?: 750
        layoutParams?.width = (screenWidth.times(0.8F)).toInt()
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.attributes = layoutParams
    }

    /**
     * 点击取消
     */
    fun setOnCancelClick(clickListener: View.OnClickListener) {
        mClickCancelListener = clickListener
    }

    override fun getTheme(): Int {
        return R.style.Dialog
    }
}
