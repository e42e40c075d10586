/*
 * Shows the user's language skills as a list loaded from the HR API when the fragment initializes
 * its data. The response handler refills the list that the adapter also holds and passes the
 * remark text to the adapter before refreshing it. When the remark is non-empty, the adapter puts
 * a header row at position 0 and shifts every skill row down by one. Tapping a row's edit view
 * opens AddLanguageFragment in modify mode with that skill, and the title bar's right button opens
 * it in add mode.
 */
package cn.com.daltator.sfa.module.hr.personinfo

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.HRApi
import cn.com.daltator.sfa.api.model.personinfo.ResultGetLanguageInfo
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.ui.ItemDecorationWidget
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.ViewUtil

class LanguageFragment : BaseFragment<CommonActionBar>() {

    val TAG = "LanguageFragment"
    var mRecyclerView: RecyclerView? = null
    var mAdapter: LanguageAdapter? = null
    var mManager: LinearLayoutManager? = null

    companion object {
        val REQUEST_GET_LIST = 1

        fun newInstance(): Fragment {
            val fragment = LanguageFragment()
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_work_experience
    }


    override fun initData() {
        // The request code REQUEST_GET_LIST comes back with the response, so onSuccessResponse can
        // tell this result apart from others and expects it parsed as ResultGetLanguageInfo.
        HRApi.getLanguageSkillsInfo(getToken(), getNewHandler(REQUEST_GET_LIST, ResultGetLanguageInfo::class.java))
    }

    override fun initContentView(mainView: View) {
        mRecyclerView=mainView.findViewById(R.id.rv_work_experience)
        // The adapter is given mList itself rather than a copy, so the clear and addAll in
        // onSuccessResponse reach the adapter once it is notified.
        mAdapter= LanguageAdapter(context,mList)
        mRecyclerView?.adapter=mAdapter
        mManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mRecyclerView?.layoutManager=mManager
        mRecyclerView?.addItemDecoration(ItemDecorationWidget(0, ViewUtil.dp2px(10)))
        initListener()
        // Reload the list when the empty view is tapped
        PublicUtil. setEmptyView(mRecyclerView,"") { initData() }
    }

    fun initListener(){
        mAdapter?.setItemClickListener(object :OnItemClickListener<ResultGetLanguageInfo.LanguageBean>{
            override fun onItemClick(v: View, position: Int, info: ResultGetLanguageInfo.LanguageBean) {
              // The bean passed here is the one bound to the tapped row, already corrected for the
              // header offset by the adapter.
              pushFragment(AddLanguageFragment.newInstance(AddLanguageFragment.MODIFY_TYPE,info))
            }
        })
    }

    override fun getTitleString()= resources.getString(R.string.language_title)

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if(title is CommonActionBar){
            title.tvRightView.text=resources.getText(R.string.add_collect_wash)
            title.tvRightView.visibility= View.VISIBLE
        }
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()
        pushFragment(AddLanguageFragment.newInstance(AddLanguageFragment.ADD_TYPE))
    }

    /**
     * Filled only by onSuccessResponse and read by the adapter through its data reference, so it
     * must stay the same list object for the adapter to see changes.
     */
    private var mList: MutableList<ResultGetLanguageInfo.LanguageBean> = ArrayList()

    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        if(requestCode== REQUEST_GET_LIST && result is ResultGetLanguageInfo){
            // Clearing first means a reload from the empty view replaces the rows instead of
            // appending duplicates; when skills is null the list stays empty.
            mList.clear()
            result.skills?.let { mList.addAll(it) }
            // The remark must be set before notifying, because item count, view types and row
            // positions all depend on whether it is empty.
            mAdapter?.mRemarkStr=result.remarks
            mRecyclerView?.adapter?.notifyDataSetChanged()

        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(v:View,position:Int,info:T)
    }

    class LanguageAdapter(val context: Context?,val data:List<ResultGetLanguageInfo.LanguageBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var mOnItemClickListener : OnItemClickListener<ResultGetLanguageInfo.LanguageBean>? =null
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder; any type
         * other than ITEM_HEAD inflates a skill row.
         */
        val ITEM_HEAD=1
        val ITEM_BODY=2
        var mRemarkStr: String? =""
        fun setItemClickListener(l: OnItemClickListener<ResultGetLanguageInfo.LanguageBean>) {
            mOnItemClickListener=l
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
           if(viewType==ITEM_HEAD){
               return HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_head_remark,parent,false))
           }else{
               return CredentialsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language_info,parent,false))
           }
        }

        // One extra row for the remark header when a remark is present
        override fun getItemCount(): Int {
          // For example, three skills with remark "x" give four rows, and three skills with an
          // empty or null remark give three.
          return  if(TextUtils.isEmpty(mRemarkStr)){
                data.size
            }else{
                data.size+1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is CredentialsViewHolder) {
                // With a remark present, adapter position 1 maps to data[0] because position 0 is
                // the header; without one, positions map one to one.
                val itemPosition= if(!TextUtils.isEmpty(mRemarkStr)){
                    position-1
                }else{
                    position
                }
                holder.setData(data[itemPosition])
                // The click handler captures itemPosition at bind time, so it reports the index
                // into data, not the adapter position.
                holder.mTvEdit.setOnClickListener { mOnItemClickListener?.onItemClick(it,itemPosition,data[itemPosition]) }
            }else if(holder is HeadHolder){
                holder.mRemarkText.text=mRemarkStr
            }
        }

        override fun getItemViewType(position: Int): Int {
           // Only position 0, and only when a remark exists, is a header; all other positions are
           // skill rows.
           return  if(!TextUtils.isEmpty(mRemarkStr) && position==0){
                  ITEM_HEAD
              }else{
             ITEM_BODY
           }
        }

        class HeadHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
            var mRemarkText: TextView = itemView.findViewById<View>(R.id.tv_remark) as TextView
        }


        class CredentialsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mTvEdit: TextView =itemView.findViewById<View>(R.id.tv_edit) as TextView
            private val mTvName: TextView =itemView.findViewById<View>(R.id.tv_language_name) as TextView
            private val mTvLevel: TextView =itemView.findViewById<View>(R.id.tv_language_level) as TextView
            fun setData(bean: ResultGetLanguageInfo.LanguageBean?) {
                mTvName.text=bean?.kind
                // The level is inserted as a format argument into the language level title string.
                mTvLevel.text= itemView.context.getString(R.string.txt_language_level_title,bean?.level)
            }
        }
    }
}
