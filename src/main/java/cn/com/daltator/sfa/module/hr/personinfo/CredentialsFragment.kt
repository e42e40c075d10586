/*
 * Shows the credential list returned by HRApi for the fragment's token in a vertical RecyclerView.
 * It lets the user delete an entry after confirming, or open AddCredentialsFragment from the
 * action bar's right button. Responses come back through onSuccessResponse, keyed by request code:
 * a list result refills mList in place and refreshes the adapter, while a successful delete calls
 * initData to reload. The adapter holds mList itself, so the fragment changes that list and then
 * notifies the adapter. When the server sends a non-empty remark, it appears as a header row above
 * the credentials.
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
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.HRApi
import cn.com.daltator.sfa.api.model.personinfo.ResultGetCredentialsInfo
import cn.com.daltator.sfa.api.model.personinfo.ResultGetCredentialsInfo.CredentialsBean
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.ui.ItemDecorationWidget
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.ViewUtil

class CredentialsFragment : BaseFragment<CommonActionBar>() {
    var mRecyclerView: RecyclerView? = null
    val TAG = "CredentialsFragment"
    private val mList = mutableListOf<CredentialsBean>()
    var mAdapter: CredentialsAdapter? = null
    var mManager: LinearLayoutManager? = null

    override fun initData() {
        // The result comes back to onSuccessResponse under REQUEST_GET_LIST. This runs on load,
        // from the empty-view callback and after every successful delete.
        HRApi.getCredentialsInfo(token, getNewHandler(REQUEST_GET_LIST, ResultGetCredentialsInfo::class.java))
    }

    override fun initContentView(mainView: View) {
        mRecyclerView = mainView.findViewById(R.id.rv_work_experience)
        // The adapter receives mList itself, so the clear and addAll in onSuccessResponse reach
        // the screen once notifyDataSetChanged runs.
        mAdapter = CredentialsAdapter(context, mList)
        mRecyclerView?.adapter = mAdapter
        mManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView?.layoutManager = mManager

        mRecyclerView?.addItemDecoration(ItemDecorationWidget(0, ViewUtil.dp2px(10)))
        // This must come after mAdapter is assigned; otherwise the safe call in initListener would
        // skip setting the listener.
        initListener()
        // The callback given to setEmptyView calls initData again, reloading the list from that
        // view.
        PublicUtil.setEmptyView(mRecyclerView,"") {
            initData()
        }
    }

    fun initListener() {
        mAdapter?.setItemClickListener(object : OnItemClickListener<CredentialsBean> {
            override fun onItemClick(v: View, position: Int, info: CredentialsBean) {
                // Entries without a credentialId open no dialog, so they cannot be deleted from
                // here.
                if (info.credentialId != null) {
                    showDeleteSureDialog(info.credentialId!!)
                }
            }
        })
    }

    fun showDeleteSureDialog(id: Int) {
        // The delete runs from the negative button labelled OK; the positive button labelled
        // cancel has no listener and only closes the dialog.
        CommonAlertDialog.Builder(activity).setMessage(R.string.delete_credentials_info_tips).setPositiveButton(R.string.btn_cancel_space, null).setNegativeButton(R.string.btn_ok_space) { di, i ->
            deleteCredentials(id)
        }.show()
    }

    fun deleteCredentials(id: Int?) {
        // A null id sends nothing; the handler tags the reply with REQUEST_DELETE.
        if (id != null) HRApi.deleteCredentialsOrLanguage(id, 1, token, getNewHandler(REQUEST_DELETE, ResultBase::class.java))
    }

    override fun getTitleString(): String {
        return resources.getString(R.string.credentials_title)
    }

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if (title is CommonActionBar) {
            val bar = title
            bar.tvRightView.text = resources.getText(R.string.add_collect_wash)
            bar.tvRightView.visibility = View.VISIBLE
        }
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()
        // The right button opens the add screen in ADD_TYPE mode.
        pushFragment(AddCredentialsFragment.newInstance(AddCredentialsFragment.ADD_TYPE))
    }

    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        if (requestCode == REQUEST_GET_LIST) {
            if (result is ResultGetCredentialsInfo) {
                mList.clear()
                // Null credentials leave the list empty after the clear.
                if (result.credentials != null) mList.addAll(result.credentials!!)
                // The remark is set before the notify, so getItemCount and getItemViewType see the
                // new header state on redraw.
                mAdapter?.mRemarkStr = result.remarks
                mRecyclerView?.adapter?.notifyDataSetChanged()
                return
            }
        } else if (requestCode == REQUEST_DELETE) {
            // After a successful delete the whole list is fetched again rather than removed
            // locally.
            initData()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_work_experience
    }

    class CredentialsAdapter(val context: Context?, val data: List<CredentialsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var mOnItemClickListener: OnItemClickListener<CredentialsBean>? = null
        val ITEM_HEAD = 1
        val ITEM_BODY = 2
        var mRemarkStr: String? = ""

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
            // The second parameter holds the view type from getItemViewType, not an adapter
            // position.
            return if (position == ITEM_HEAD) HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_head_remark, parent, false))
            else CredentialsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credentials_info, parent, false))
        }

        fun setItemClickListener(l: OnItemClickListener<CredentialsBean>) {
            this.mOnItemClickListener = l
        }

        override fun getItemCount(): Int {
            // For example, three credentials with a non-empty remark give four rows, with the
            // header at row 0.
            return if (TextUtils.isEmpty(mRemarkStr)) data.size else data.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CredentialsViewHolder) {
                // The remark header takes position 0 when a remark is shown
                val pos = if (TextUtils.isEmpty(mRemarkStr)) position else position - 1
                holder.setData(data[pos])
                // The listener receives pos, the index into data, not the adapter position.
                holder.mTvEdit.setOnClickListener { mOnItemClickListener?.onItemClick(it, pos, data[pos]) }
            } else if (holder is HeadHolder){
                holder.mRemarkText.text = mRemarkStr
            }
        }

        override fun getItemViewType(position: Int): Int {
            return  if (!TextUtils.isEmpty(mRemarkStr) && position == 0) ITEM_HEAD else ITEM_BODY
        }

        class HeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mRemarkText: TextView = itemView.findViewById(R.id.tv_remark) as TextView
        }

        class CredentialsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var mTvName: TextView = itemView.findViewById(R.id.tv_credentials_name) as TextView
            private var mTvTime: TextView = itemView.findViewById(R.id.tv_credentials_time) as TextView
            private var mTvType: TextView = itemView.findViewById(R.id.tv_credentials_type) as TextView
            var mTvEdit: TextView = itemView.findViewById(R.id.tv_credentials_edit) as TextView
                set(value) {
                    field = value
                }
            fun setData(bean: CredentialsBean?) {
                // An empty or null name shows a fixed placeholder message instead.
                if (TextUtils.isEmpty(bean?.name)) mTvName.text = "无证书名称，请删除重新新增" else mTvName.text = bean?.name
                mTvType.text = bean?.type
                // A null or zero date hides the time view; the else branch matters because
                // recycled holders may still show an earlier row's time.
                if (bean?.date != null && bean.date != 0L) {
                    mTvTime.visibility = View.VISIBLE
                    mTvTime.text = bean.date?.let { DateUtil.getTime(it, "yyyy-MM-dd") }
                } else {
                    mTvTime.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * These codes tell the two kinds of response apart in onSuccessResponse.
         */
        val REQUEST_GET_LIST = 1
        val REQUEST_DELETE = 2
        fun newInstance(): Fragment {
            return CredentialsFragment()
        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(v: View, position: Int, info: T)
    }
}
