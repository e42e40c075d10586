/*
 * Shows a full-width bottom dialog listing job entries that the caller supplies, marks the entry
 * whose postCode matches the incoming choice and scrolls to it. It then returns a click code and
 * the final choice through onClickCallback. The caller sets itemListData, currentChooseItem and
 * onClickCallback before the view is created. The choice itself is kept in the view model, while
 * the choose flags live on the caller's item objects.
 */
package cn.com.daltator.sfa.module.scan

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_module.base.BaseAlertDialogFragment
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData

class DirectorJobDialogFragment : BaseAlertDialogFragment() {

    override val vmContent: DirectorJobDialogViewModel by viewModels()

    var itemListData: ArrayList<ResultDirectorJobListData>? = null

    var currentChooseItem: ResultDirectorJobListData? = null

    var onClickCallback: ((Int, ResultDirectorJobListData?) -> Unit)? = null

    override fun isFillWith(): Boolean {
        return true
    }

    override fun isInBottom(): Boolean {
        return true
    }

    override fun mainLayoutId() = R.layout.dialog_director_job

    override fun viewCreated(view: View) {
        // Clearing first keeps a repeated viewCreated from appending the same items a second time.
        vmContent.itemList.value?.clear()
        // This is replaced below by the matching list entry, so that itemClick later unsets the
        // flag on the object that is actually shown.
        vmContent.currentChooseItem = currentChooseItem
        if(currentChooseItem !=null){
            var scrollPostion = -1
            // When several items share a postCode, every one of them gets its choose flag set, but
            // the last match decides the scroll position and the selection.
            itemListData?.forEachIndexed { index, item ->
                if(item.postCode == currentChooseItem?.postCode){
                    scrollPostion = index
                    item.choose.set(true)
                    vmContent.currentChooseItem = item
                }
            }
            if(scrollPostion !=-1){
                view.findViewById<RecyclerView>(R.id.rv_job_list)?.apply {
                    // The scroll is posted so it runs after the RecyclerView has handled the
                    // current layout.
                    post {
                        this.scrollToPosition(scrollPostion)
                    }
                }
            }
        }

        itemListData?.let {
            vmContent.itemList.value?.addAll(it)
        }

        // Both hide and OK dismiss the dialog, and the callback gets the 0 or 1 code together with
        // the current choice, even for 0.
        vmContent.clickEvent.observe(this) {
            dismiss()
            onClickCallback?.invoke(it, vmContent.currentChooseItem)
        }
    }

}
