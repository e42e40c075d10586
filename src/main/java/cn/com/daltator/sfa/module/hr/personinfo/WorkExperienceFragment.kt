/*
 * Shows a list of work-experience entries fetched with the token and leads to a form for adding or
 * editing one. initData sends the list request through HRApi with a handler tagged
 * REQUEST_GET_LIST, and onSuccessResponse refills mList in place, passes the remarks text to the
 * adapter and refreshes it. The fragment and WorkAdapter hold the same list object, so the adapter
 * sees the new entries without being handed a new list. When remarks is non-empty, the adapter
 * shows it as a header at position 0 and shifts every entry row down by one. The right-hand action
 * bar text opens the form in add mode, and a row's edit view opens it in modify mode with that
 * entry.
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
import cn.com.daltator.sfa.api.model.personinfo.ResultGetWorkExperience
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.ui.ItemDecorationWidget
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.ViewUtil

class WorkExperienceFragment : BaseFragment<CommonActionBar>() {
    val TAG = "WorkExperienceFragment"
    var mRecyclerView: RecyclerView?=null
    var mAdapter: WorkAdapter?=null
    var mManager: LinearLayoutManager?=null
    /**
     * This same instance is given to WorkAdapter, so it must be changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private var mList : MutableList<ResultGetWorkExperience.WorkExperienceBean> = mutableListOf()

    override fun initData() {
        HRApi.getWorkExperienceInfo(token, getNewHandler(REQUEST_GET_LIST,
                ResultGetWorkExperience::class.java))
    }

    override fun initContentView(mainView: View) {
        mRecyclerView = mainView.findViewById(R.id.rv_work_experience)
        // The adapter starts with the empty list because the request made in initData fills mList
        // only later, in onSuccessResponse.
        mAdapter = WorkAdapter(context, mList)
        mRecyclerView?.adapter = mAdapter
        mManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView?.layoutManager = mManager
        mRecyclerView?.addItemDecoration(ItemDecorationWidget(0, ViewUtil.dp2px(10)))
        // Must run after mAdapter is assigned, since initListener reaches the adapter through a
        // safe call and would silently register nothing if it were still null.
        initListener()
        // The lambda given here sends the same list request again through initData.
        PublicUtil.setEmptyView(mRecyclerView,""){initData()}
    }

    fun initListener(){
        mAdapter?.setItemClickListener(object : OnItemClickListener<ResultGetWorkExperience.WorkExperienceBean>{
            override fun onItemClick(v:View,position: Int, info: ResultGetWorkExperience.WorkExperienceBean) {
                val fragment = AddWorkExperienceFragment.newInstance(AddWorkExperienceFragment.MODIFY_TYPE,info)
                pushFragment(fragment)
            }
        })
    }

    override fun getTitleString(): String {
        return resources.getString(R.string.work_experience_title)
    }

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if(title is CommonActionBar){
            title.tvRightView.text = resources.getText(R.string.add_collect_wash)
            title.tvRightView.visibility = View.VISIBLE
        }
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()
        pushFragment(AddWorkExperienceFragment.newInstance(AddWorkExperienceFragment.ADD_TYPE))
    }

    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        // The request code and the result type are both checked, so only the list request's
        // response touches the list.
        if (requestCode == REQUEST_GET_LIST && result is ResultGetWorkExperience){
            mList.clear()
            // A null experiences leaves the list empty after the clear above.
            result.experiences?.let { mList.addAll(it) }
            // The remark is set before the refresh so that the item count and view types already
            // include or drop the header row.
            mAdapter?.mRemarkStr = result.remarks
            mRecyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_work_experience
    }
    companion object {
        val REQUEST_GET_LIST = 1
        fun newInstance():Fragment{
            return WorkExperienceFragment()
        }
    }

    class WorkAdapter(val context: Context?,
                      val data: MutableList<ResultGetWorkExperience.WorkExperienceBean> ):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        val ITEM_HEAD = 1
        val ITEM_BODY = 2
        /**
         * Non-empty means a header row exists. getItemCount, getItemViewType and onBindViewHolder
         * all test it the same way.
         */
        var mRemarkStr: String? = ""
        var mOnItemClickListener : OnItemClickListener<ResultGetWorkExperience.WorkExperienceBean>? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if(viewType == ITEM_HEAD){
                val view = LayoutInflater.from(context).inflate(R.layout.item_head_remark,parent,false)
                return HeadHolder(view)
            }
            val view = LayoutInflater.from(context).inflate(R.layout.item_work_experience_info,parent,false)
            return WorkViewHolder(view)
        }

        fun setItemClickListener(l:OnItemClickListener<ResultGetWorkExperience.WorkExperienceBean>){
            mOnItemClickListener = l
        }

        override fun getItemCount(): Int {
            // For example, 3 entries with remark "x" give 4 rows, while 3 entries with a null or
            // empty remark give 3 rows.
            return if(TextUtils.isEmpty(mRemarkStr)) data.size else data.size+1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is WorkAdapter.WorkViewHolder) {
                var index = position
                // the remark header takes position 0 when present
                if(!TextUtils.isEmpty(mRemarkStr)) {
                    // With a header, adapter position 2 maps to data index 1.
                    index = position -1
                }
                holder.setData(data[index])
                holder.mTvEdit.setOnClickListener {
                    // The listener receives the index into data, not the adapter position.
                    mOnItemClickListener?.onItemClick(it,index,data[index])
                }
            }else if(holder is HeadHolder){
                holder.mRemarkText.text = mRemarkStr
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 0 becomes the header, and only while a remark exists; every other
            // position is an entry row.
            return if(!TextUtils.isEmpty(mRemarkStr) && position == 0){ ITEM_HEAD }else ITEM_BODY
        }

        class HeadHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
            lateinit var mRemarkText : TextView
            init {
                mRemarkText =itemView.findViewById<View>(R.id.tv_remark) as TextView
            }
        }
        class WorkViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            private lateinit var mTvPosition: TextView
            private lateinit var mTvTime: TextView
            private lateinit var mTvCompany: TextView
            private lateinit var mTvReason: TextView
            lateinit var mTvEdit: TextView

            init {
                mTvPosition = itemView.findViewById<View>(R.id.tv_position) as TextView
                mTvTime = itemView.findViewById<View>(R.id.tv_time) as TextView
                mTvCompany = itemView.findViewById<View>(R.id.tv_company) as TextView
                mTvReason = itemView.findViewById<View>(R.id.tv_reason) as TextView
                mTvEdit = itemView.findViewById<View>(R.id.tv_edit) as TextView
            }

            fun setData(bean : ResultGetWorkExperience.WorkExperienceBean?){
                mTvPosition.text = bean?.position
                mTvCompany.text = bean?.workPlace
                // Start and end are each formatted as yyyy.MM.dd and joined with " - ".
                mTvTime.text = "${bean?.let { DateUtil.getTime(it.start,"yyyy.MM.dd") }} - ${bean?.let { DateUtil.getTime(it.end,"yyyy.MM.dd") }}"
                // The reason view is set both to shown and to hidden because holders are reused. A
                // row without a reason would otherwise keep the previous row's text.
                if (!TextUtils.isEmpty(bean?.leaveReason)){
                    mTvReason.visibility = View.VISIBLE
                    mTvReason.text = itemView.context.getString(R.string.txt_work_experience_lease_reason_title,bean?.leaveReason)
                }else{
                    mTvReason.visibility = View.GONE
                }
            }
        }
    }

    /**
     * position is the index into the adapter's data list, and info is the entry at that index.
     */
    interface OnItemClickListener<T>{
        fun onItemClick(v:View, position: Int, info: T)
    }
}
