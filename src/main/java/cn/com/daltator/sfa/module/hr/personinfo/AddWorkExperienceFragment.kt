/*
 * Form for adding or editing one work-experience entry. When the arguments carry type "modify",
 * the passed bean fills the fields and its id goes back with the save; otherwise the form starts
 * empty. Start and end dates come from a date picker and are kept as longs in startTime and
 * endTime. The right title-bar button checks the required fields and asks for confirmation, then
 * sends the entry through HRApi. A successful response shows the server message and goes back.
 */
package cn.com.daltator.sfa.module.hr.personinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View
import cn.com.daltator.lib_widget.module.form.BMFieldText1View
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.HRApi
import cn.com.daltator.sfa.api.model.personinfo.ResultGetWorkExperience.WorkExperienceBean
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.DialogUtils
import com.bluemoon.lib_sdk.utils.KeyBoardUtil

/**
 * 添加或编辑工作经历
 */
class AddWorkExperienceFragment : BaseFragment<CommonActionBar>(), BMFieldArrow1View.FieldArrowListener {
    private var mBftvWorkPlace: BMFieldText1View? = null
    private var mBftvPosition: BMFieldText1View? = null
    private var mBfavStart: BMFieldArrow1View? = null
    private var mBfavEnd: BMFieldArrow1View? = null
    private var mBftvLeaveReason: BMFieldText1View? = null

    /**
     * Non-null only in modify mode, and it also picks the edit title over the add title.
     */
    var bean: WorkExperienceBean? = null
    /**
     * Zero means no date has been picked yet; save is refused while either time is still zero.
     */
    var startTime = 0L
    var endTime = 0L

    override fun onGetArguments() {
        super.onGetArguments()
        if (arguments?.getString(TYPE_PARAM) == MODIFY_TYPE) {
            // The bean argument is read only for type modify, so a bean passed with any other type
            // is ignored and the form behaves as add.
            bean = arguments?.getSerializable(BEAN_PARAM) as WorkExperienceBean?
        }
    }

    override fun getTitleString(): String = resources.getString(
            if (bean != null) R.string.txt_edit_work_experience_title else R.string.txt_add_work_experience_title)

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if (title is CommonActionBar) {
            title.tvRightView.visibility = View.VISIBLE
            title.tvRightView.text = resources.getString(R.string.btn_save)
        }
    }

    override fun getContentLayoutId() = R.layout.fragment_add_work_experience

    override fun initContentView(mainView: View) {
        mBftvWorkPlace = mainView.findViewById(R.id.bftv_work_place)
        mBftvPosition = mainView.findViewById(R.id.bftv_work_position)
        mBfavStart = mainView.findViewById(R.id.bfav_work_start)
        mBfavEnd = mainView.findViewById(R.id.bfav_work_end)
        mBftvLeaveReason = mainView.findViewById(R.id.bftv_leave_reason)
        mBfavStart?.setListener(this)
        mBfavEnd?.setListener(this)
        bean?.let {
            mBftvWorkPlace?.setContent(it.workPlace)
            mBftvPosition?.setContent(it.position)
            mBftvLeaveReason?.setContent(it.leaveReason)
            // The stored times are copied here so that an unchanged date still passes the zero
            // check on save.
            startTime = it.start
            endTime = it.end
            mBfavStart?.setContent(DateUtil.getTime(it.start))
            mBfavEnd?.setContent(DateUtil.getTime(it.end))
        }
    }

    override fun initData() {
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()
        KeyBoardUtil.hideKeyboard(titleBar)
        // Work place, position and both dates are required, while leave reason may be empty.
        if (TextUtils.isEmpty(mBftvWorkPlace?.content) || TextUtils.isEmpty(mBftvPosition?.content) || startTime == 0L || endTime == 0L) {
            toast(R.string.please_input_all_info)
            return
        }
        // Cancel sits on the positive button and OK on the negative one, so saving runs from the
        // negative click.
        CommonAlertDialog.Builder(activity)
                .setMessage(R.string.save_work_experience_info_tips)
                .setPositiveButton(R.string.btn_cancel_space, null)
                .setNegativeButton(R.string.btn_ok_space) { _, _ -> saveWorkExperienceInfo() }
                .show()
    }

    fun saveWorkExperienceInfo() {
        val info = WorkExperienceBean()
        // Null for a new entry; in modify mode the original id is sent with the request.
        info.experienceId = bean?.experienceId
        info.workPlace = mBftvWorkPlace?.content
        info.position = mBftvPosition?.content
        info.leaveReason = mBftvLeaveReason?.content
        info.start = startTime
        info.end = endTime
        showWaitDialog()
        HRApi.saveOrUpdateWorkExperience(info, token, getNewHandler(REQUEST_CODE_SAVE, ResultBase::class.java))
    }

    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        // Only the save request is handled here; any other request code is ignored.
        if (requestCode == REQUEST_CODE_SAVE) {
            toast(result?.responseMsg)
            back()
        }
    }

    override fun onClickLayout(view: View?) {
        val field = view as? BMFieldArrow1View ?: return
        // The picker opens at the field's current text. The chosen date becomes a long, which is
        // stored in startTime or endTime by comparing the clicked view with the start field.
        DialogUtils.showDataPickerDialog(context, field.content) { _, year, month, dayOfMonth ->
            val time = DateUtil.getTimeByYMD(year, month, dayOfMonth)
            // Any clicked field other than the start field counts as the end field.
            if (field == mBfavStart) startTime = time else endTime = time
            field.setContent(DateUtil.getTime(time))
        }
    }

    override fun onClickRight(view: View?) {
    }

    companion object {
        val REQUEST_CODE_SAVE = 1
        val MODIFY_TYPE = "modify"
        val ADD_TYPE = "add"
        val TYPE_PARAM = "type"
        val BEAN_PARAM = "bean"

        /**
         * Pair this with MODIFY_TYPE to edit; with any other type, onGetArguments ignores the
         * bean.
         */
        fun newInstance(type: String, bean: WorkExperienceBean): Fragment {
            val fragment = AddWorkExperienceFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_PARAM, type)
            bundle.putSerializable(BEAN_PARAM, bean)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(type: String): Fragment {
            val fragment = AddWorkExperienceFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_PARAM, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
