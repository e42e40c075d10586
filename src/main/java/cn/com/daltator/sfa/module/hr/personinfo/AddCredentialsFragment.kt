/*
 * Lets the user add, edit or delete one credential record through a form with a name text field, a
 * type selector and a date picker. On start it requests the credential-type dictionary, whose
 * names fill typeList for the type selector. When the arguments carry MODIFY_TYPE, getTitleString
 * stores the passed bean, and initContentView copies it into the form and shows the delete button.
 * Saving asks for confirmation, checks that name and type are filled, and sends a new bean
 * carrying the old credentialId. Save and delete replies both end in onSuccessResponse, which
 * shows the server message and goes back.
 */
package cn.com.daltator.sfa.module.hr.personinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View
import cn.com.daltator.lib_widget.module.form.BMFieldArrow1View.FieldArrowListener
import cn.com.daltator.lib_widget.module.form.BMFieldText1View
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.HRApi
import cn.com.daltator.sfa.api.model.ResultDict
import cn.com.daltator.sfa.api.model.personinfo.ResultGetCredentialsInfo
import cn.com.daltator.sfa.api.model.personinfo.ResultGetCredentialsInfo.CredentialsBean
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.ui.selectordialog.ShadowSingleOptionSelectDialog
import cn.com.daltator.sfa.ui.selectordialog.SingleOptionSelectDialog
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.DialogUtils

import com.bluemoon.lib_sdk.utils.KeyBoardUtil

import java.util.Calendar
import java.util.Locale

class AddCredentialsFragment : BaseFragment<CommonActionBar>(), FieldArrowListener {
    /**
     * These form views are found in initContentView and are null until then, which is why every
     * use goes through safe calls.
     */
    private var mBfavType: BMFieldArrow1View? = null
    private var mBfavDate: BMFieldArrow1View? = null
    private var mBftvName: BMFieldText1View? = null
    private var mFlDelete: FrameLayout? = null

    /**
     * type and bean are set only in getTitleString from the fragment arguments, and bean stays
     * null in add mode.
     */
    var type: String? = null
    var bean: ResultGetCredentialsInfo.CredentialsBean? = null
    /**
     * Holds the type names from the dictionary reply and is empty until that reply arrives.
     */
    var typeList: ArrayList<String> = ArrayList()
    var dialog: ShadowSingleOptionSelectDialog? = null
    /**
     * Holds the date to send, in epoch milliseconds. It is set by the picker or by setData and is
     * sent only when the date field has text.
     */
    var selectTime: Long? = 0L

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_add_credentials
    }

    override fun initData() {

        // The dictionary reply comes back to onSuccessResponse under REQUEST_CODE_GET_DICT.
        HRApi.getDictInfo("HR_PERSONEL_CREDENTIAL_TYPE", getNewHandler(REQUEST_CODE_GET_DICT, ResultDict::class.java))
    }

    override fun initContentView(mainView: View) {
        mBftvName = mainView.findViewById(R.id.bftv_credentials_name)
        mBfavType = mainView.findViewById(R.id.bfav_credentials_type)
        mBfavDate = mainView.findViewById(R.id.bfav_credentials_date)
        mFlDelete = mainView.findViewById(R.id.fl_delete)
        initListener()
        // bean is non-null only in edit mode, so in add mode setData is never called and the form
        // stays empty.
        if (bean != null)
            setData(bean)
    }

    fun setData(bean: ResultGetCredentialsInfo.CredentialsBean?) {
        mFlDelete?.visibility = View.VISIBLE
        mBftvName?.setContent(bean?.name)
        mBfavType?.setContent(bean?.type)
        var result: String? = null
        if (bean != null && bean.date != null)
            result = DateUtil.getTime(bean.date, "yyyy")
        // A date whose year formats as "9999" is neither shown nor copied, so selectTime stays 0.
        // A null date gives a null result, so the field gets null and selectTime becomes null.
        if ("9999" != result) {
            mBfavDate?.setContent(bean?.date?.let { DateUtil.getTime(it, "yyyy-MM-dd") })
            selectTime = bean?.date
        }

    }

    fun initListener() {
        mBfavType?.setListener(this)
        mBfavDate?.setListener(this)
        mFlDelete?.setOnClickListener { showDeleteSureDialog() }
    }

    override fun getTitleString(): String? {
        // For MODIFY_TYPE the serialized bean is the record being edited; any other type leaves
        // bean unset.
        type = arguments?.getString(TYPE_PARAM)
        return if (type == MODIFY_TYPE) {
            bean = arguments?.getSerializable(BEAN_PARAM) as CredentialsBean?
            resources.getString(R.string.txt_edit_credentials_title)
        } else
            resources.getString(R.string.txt_add_credentials_title)
    }

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if (title is CommonActionBar) {
            val bar = title
            val tvRightView = bar.tvRightView
            tvRightView.visibility = View.VISIBLE
            tvRightView.text = resources.getString(R.string.btn_save)
        }
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()

        //隐藏键盘
        KeyBoardUtil.hideKeyboard(titleBar)

        // The save runs from the negative button labelled OK, while the positive button labelled
        // cancel only closes the dialog.
        CommonAlertDialog.Builder(activity)
                .setMessage(R.string.save_language_info_tips)
                .setPositiveButton(R.string.btn_cancel_space, null)
                .setNegativeButton(R.string.btn_ok_space) { dialog1, which -> saveWorkExperienceInfo() }
                .show()
    }

    fun showDeleteSureDialog() {
        // Confirming passes the edited record's credentialId. In add mode bean is null, so
        // deleteCredentials gets null and sends no request.
        CommonAlertDialog.Builder(activity)
                .setMessage(R.string.delete_credentials_info_tips)
                .setPositiveButton(R.string.btn_cancel_space, null)
                .setNegativeButton(R.string.btn_ok_space) { dialog1, which -> deleteCredentials(if (bean != null) bean!!.credentialId else null) }
                .show()
    }

    fun deleteCredentials(id: Int?) {
        if (id != null)
            HRApi.deleteCredentialsOrLanguage(id, 1, token, getNewHandler(REQUEST_CODE_DELETE, ResultBase::class.java))
    }

    fun saveWorkExperienceInfo() {
        // Name and type are required and the date is optional. TextUtils.isEmpty also treats null
        // content as empty, so the toString calls below never turn null into the text "null".
        if (TextUtils.isEmpty(mBfavType?.content) || TextUtils.isEmpty(mBftvName?.content))
            toast(R.string.please_input_all_info)
        else {
            val bean1 = CredentialsBean()
            bean1.name = (mBftvName?.content).toString()
            bean1.type = (mBfavType?.content).toString()
            if (!TextUtils.isEmpty(mBfavDate?.content))
                // The date is sent only when the field has text, and its value is the last picker
                // result, or the edited record's date if the picker was not used.
                bean1.date = selectTime
            // A null credentialId goes out for a new record, while in edit mode the existing id is
            // carried over.
            bean1.credentialId = if (bean != null) bean!!.credentialId else null
            showWaitDialog()
            HRApi.saveOrUpdateCredentials(bean1, token, getNewHandler(REQUEST_CODE_SAVE, ResultBase::class.java))
        }
    }

    fun showSelectView() {
        // Nothing opens until the dictionary reply has filled typeList.
        if (typeList.isEmpty()) return
        var select = 0
        // Index 1 is preselected when there are more than two types, and index 0 otherwise; for
        // example, three types start on the second one.
        if (typeList.size > 2)
            select = 1
        // The dialog is built once and reused, so the computed selection only takes effect on the
        // first call.
        if (dialog == null)
            dialog = ShadowSingleOptionSelectDialog(activity, "", typeList, select, object : SingleOptionSelectDialog.OnButtonClickListener {
                override fun onOKButtonClick(index: Int, text: String) {
                    mBfavType?.setContent(text)
                }

                override fun onCancelButtonClick() {

                }
            })
        if (dialog != null) dialog!!.show()
    }

    fun showDataPickerDialog(clickView: BMFieldArrow1View?) {
        DialogUtils.showDataPickerDialog(context, clickView?.content) { view, year, monthOfYear, dayOfMonth ->  //日期控件是从0开始的
            val calendar = Calendar.getInstance(Locale.CHINA)
            // This sets year, zero-based month and day on a calendar that still holds the current
            // time of day, so selectTime carries that time rather than midnight.
            calendar[year, monthOfYear] = dayOfMonth
            val str = DateUtil.getTime(calendar.timeInMillis)
            selectTime = calendar.timeInMillis
            changeTime(str)
        }
    }

    fun changeTime(str: String) {
        mBfavDate?.setContent(str)
    }

    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        when (requestCode) {
            REQUEST_CODE_SAVE, REQUEST_CODE_DELETE -> {
                // Save and delete share one outcome: the server message is shown and the fragment
                // is left.
                toast(result?.responseMsg)
                back()
            }

            REQUEST_CODE_GET_DICT ->
                if (result is ResultDict)
                    // Each dictionary reply appends to typeList, so a repeated reply duplicates
                    // the type names.
                    for (dict in result.itemList) {
                        typeList.add(dict.dictName)
                    }
        }
    }

    override fun onClickRight(view: View?) {

    }

    override fun onClickLayout(view: View?) {
        // Both arrow fields call back here, and the view identity decides between the type list
        // and the date picker.
        if (view == mBfavType)
            showSelectView()
        else if (view == mBfavDate)
            showDataPickerDialog(mBfavDate)
    }

    companion object {
        /**
         * These request codes route each reply in onSuccessResponse.
         */
        val REQUEST_CODE_SAVE = 1
        val REQUEST_CODE_DELETE = 2
        val REQUEST_CODE_GET_DICT = 3
        val MODIFY_TYPE = "modify"
        val ADD_TYPE = "add"
        val TYPE_PARAM = "type"
        val BEAN_PARAM = "bean"

        //修改编辑证书信息
        fun newInstance(type: String, bean: CredentialsBean): Fragment {
            // The type and bean are both stored, and getTitleString reads the bean back only when
            // type is MODIFY_TYPE.
            val fragment = AddCredentialsFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_PARAM, type)
            bundle.putSerializable(BEAN_PARAM, bean)
            fragment.arguments = bundle
            return fragment
        }

        //添加证书
        fun newInstance(type: String): Fragment {
            // Only the type is stored, so bean stays null and the form opens empty.
            val fragment = AddCredentialsFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_PARAM, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
