/*
 * Shows a form for adding or editing one language skill, where the kind and level are picked from
 * option lists that two dictionary requests fill. getTitleString reads the fragment arguments into
 * type and bean. initContentView fills the fields and shows the delete button only if bean is
 * already set by then. Saving or deleting asks for confirmation first, then calls HRApi. Every
 * response comes back through onSuccessResponse, keyed by request code, which either fills an
 * option list or closes the screen.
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
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.angel.HRApi
import cn.com.daltator.sfa.api.model.ResultDict
import cn.com.daltator.sfa.api.model.personinfo.ResultGetLanguageInfo.LanguageBean
import cn.com.daltator.sfa.module.newbase.BaseFragment
import cn.com.daltator.sfa.module.newbase.view.CommonActionBar
import cn.com.daltator.sfa.ui.selectordialog.ShadowSingleOptionSelectDialog
import cn.com.daltator.sfa.ui.selectordialog.SingleOptionSelectDialog

import com.bluemoon.lib_sdk.utils.KeyBoardUtil

class AddLanguageFragment : BaseFragment<CommonActionBar>(), BMFieldArrow1View.FieldArrowListener {
    private var mBfavKind: BMFieldArrow1View? = null
    private var mBfavLevel: BMFieldArrow1View? = null
    private var mFlDelete: FrameLayout? = null

    /**
     * Read from the arguments in getTitleString; it picks the title, decides whether bean is
     * loaded, and gates kind selection in onClickLayout.
     */
    var type: String? = null
    /**
     * The entry being edited, set only in modify mode; it supplies the languageId for both save
     * and delete, so it stays null when adding.
     */
    var bean: LanguageBean? = null

    override fun initData() {
        // Both dictionary requests run at once; each result is told apart only by its request code
        // in onSuccessResponse.
        HRApi.getDictInfo("HR_PERSONEL_LANGUAGE_TYPE", getNewHandler(REQUEST_CODE_GET_LANGUAGE_DICT, ResultDict::class.java))
        HRApi.getDictInfo("HR_PERSONEL_SKILLFUL_LEVEL", getNewHandler(REQUEST_CODE_GET_LEVEL_DICT, ResultDict::class.java))
    }

    override fun initContentView(mainView: View) {
        mBfavKind = mainView.findViewById(R.id.bfav_language_kind)
        mBfavLevel = mainView.findViewById(R.id.bfav_language_level)
        mFlDelete = mainView.findViewById(R.id.fl_delete)
        initListener()
        bean?.let { setData(it) }
    }

    /**
     * Called only with a loaded bean, which is why it reveals the delete button unconditionally.
     */
    fun setData(bean: LanguageBean?) {
        mFlDelete?.visibility = View.VISIBLE
        mBfavKind?.setContent(bean?.kind)
        mBfavLevel?.setContent(bean?.level)
    }

    fun initListener() {
        mBfavKind?.setListener(this)
        mBfavLevel?.setListener(this)
        mFlDelete?.setOnClickListener {
            showDeleteSureDialog()
        }
    }

    override fun getTitleString(): String {
        type = arguments?.getString(TYPE_PARAM)
        if (type == MODIFY_TYPE) {
            // A bean passed with any type other than MODIFY_TYPE is ignored, so the form opens
            // empty.
            bean = arguments?.getSerializable(BEAN_PARAM) as LanguageBean?
            return resources.getString(R.string.txt_edit_language_title)
        }
        return resources.getString(R.string.txt_add_language_title)
    }

    override fun initTitleBarView(title: View?) {
        super.initTitleBarView(title)
        if (title is CommonActionBar) {
            title.tvRightView.visibility = View.VISIBLE
            title.tvRightView.text = resources.getString(R.string.btn_save)
        }
    }

    override fun onActionBarBtnRightClick() {
        super.onActionBarBtnRightClick()
        // Hides the keyboard before the dialog so it does not cover the dialog.
        KeyBoardUtil.hideKeyboard(titleBar)
        CommonAlertDialog.Builder(activity)
            .setMessage(R.string.save_language_info_tips)
            .setPositiveButton(R.string.btn_cancel_space, null)
            .setNegativeButton(R.string.btn_ok_space) { dialog, which -> saveWorkExperienceInfo() }
            .show()
    }

    fun showDeleteSureDialog() {
        CommonAlertDialog.Builder(activity)
            .setMessage(R.string.delete_credentials_info_tips)
            .setPositiveButton(R.string.btn_cancel_space, null)
            .setNegativeButton(R.string.btn_ok_space) { dialog, which -> deleteSkills(bean?.languageId) }
            .show()
    }

    fun deleteSkills(id: Int?) {
        if (id != null) {
            // Sends nothing when the id is null and shows a toast instead, which happens whenever
            // no bean was loaded.
            HRApi.deleteCredentialsOrLanguage(id, 2, token, getNewHandler(REQUEST_CODE_DELETE, ResultBase::class.java))
        } else {
            toast("证书id为空，无法删除")
        }
    }

    fun saveWorkExperienceInfo() {
        // Both selectors must hold a value; otherwise nothing is sent.
        if (TextUtils.isEmpty(mBfavKind?.content) || TextUtils.isEmpty(mBfavLevel?.content)) {
            toast(R.string.please_input_all_info)
        } else {
            val bean = LanguageBean()
            bean.kind = mBfavKind?.content.toString()
            bean.level = mBfavLevel?.content.toString()
            // A fresh bean is sent each time, and only languageId is carried over from the edited
            // entry, staying null in add mode.
            bean.languageId = this.bean?.languageId
            showWaitDialog()
            HRApi.saveOrUpdateLanguageSkills(bean, token, getNewHandler(REQUEST_CODE_SAVE, ResultBase::class.java))
        }
    }

    /**
     * Filled by appending dictionary names as responses arrive; each list stays empty until its
     * request succeeds.
     */
    var kindList: ArrayList<String> = ArrayList()
    var levelList: ArrayList<String> = ArrayList()
    /**
     * Created on first open and then reused, so the starting position and the list passed in are
     * fixed at that moment.
     */
    var kindDialog: ShadowSingleOptionSelectDialog? = null
    var levelDialog: ShadowSingleOptionSelectDialog? = null

    fun showKindSelectView() {
        if (kindList.isEmpty()) {
            toast("正在加载数据，请稍等")
            return
        }
        // Preselects the second option when there are more than two, otherwise the first: three
        // kinds give index 1, two give index 0.
        val position = if (kindList.size > 2) 1 else 0
        if (kindDialog == null) {
            kindDialog = ShadowSingleOptionSelectDialog(activity, "", kindList, position, object : SingleOptionSelectDialog.OnButtonClickListener {
                override fun onCancelButtonClick() {}

                override fun onOKButtonClick(index: Int, text: String) {
                    mBfavKind?.setContent(text)
                }
            })
        }
        kindDialog?.show()
    }

    fun showLevelSelectView() {
        if (levelList.isEmpty()) {
            toast("正在加载数据，请稍等")
            return
        }
        // Same rule as for kinds: a list of five levels opens on index 1.
        val position = if (levelList.size > 2) 1 else 0
        if (levelDialog == null) {
            levelDialog = ShadowSingleOptionSelectDialog(activity, "", levelList, position, object : SingleOptionSelectDialog.OnButtonClickListener {
                override fun onCancelButtonClick() {}

                override fun onOKButtonClick(index: Int, text: String) {
                    mBfavLevel?.setContent(text)
                }
            })
        }
        levelDialog?.show()
    }

    override fun onClickRight(v: View?) {}

    /**
     * Save and delete share one path, which shows the server message and leaves the screen;
     * dictionary results are checked with is because the parameter is typed as ResultBase.
     */
    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        if (requestCode == REQUEST_CODE_SAVE || requestCode == REQUEST_CODE_DELETE) {
            toast(result?.responseMsg)
            back()
        } else if (requestCode == REQUEST_CODE_GET_LANGUAGE_DICT) {
            if (result is ResultDict) {
                for (dict in result.itemList) {
                    kindList.add(dict.dictName)
                }
            }
        } else if (requestCode == REQUEST_CODE_GET_LEVEL_DICT) {
            if (result is ResultDict) {
                for (dict in result.itemList) {
                    levelList.add(dict.dictName)
                }
            }
        }
    }

    override fun onErrorResponse(requestCode: Int, result: ResultBase?) {
        super.onErrorResponse(requestCode, result)
    }

    override fun onClickLayout(v: View?) {
        // Compared against the stored views by reference, so only these two fields react.
        if (v == mBfavKind) {
            // The language kind can only be chosen when adding a new entry
            if (type == ADD_TYPE) {
                showKindSelectView()
            }
        } else if (v == mBfavLevel) {
            showLevelSelectView()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_add_language
    }

    companion object {
        /**
         * These codes are passed to getNewHandler and matched in onSuccessResponse to route each
         * response.
         */
        val REQUEST_CODE_SAVE = 1
        val REQUEST_CODE_DELETE = 2
        val REQUEST_CODE_GET_LANGUAGE_DICT = 3
        val REQUEST_CODE_GET_LEVEL_DICT = 4
        val MODIFY_TYPE = "modify"
        val ADD_TYPE = "add"
        /**
         * Bundle keys written by newInstance and read back in getTitleString.
         */
        val TYPE_PARAM = "type"
        val BEAN_PARAM = "bean"

        /**
         * Used for modify mode, carrying the entry to edit as a Serializable.
         */
        fun newInstance(type: String, bean: LanguageBean): Fragment {
            val fragment = AddLanguageFragment()
            val args = Bundle()
            args.putString(TYPE_PARAM, type)
            args.putSerializable(BEAN_PARAM, bean)
            fragment.arguments = args
            return fragment
        }

        /**
         * Used for add mode; no bean is stored, so the form starts empty and delete stays hidden.
         */
        fun newInstance(type: String): Fragment {
            val fragment = AddLanguageFragment()
            val args = Bundle()
            args.putString(TYPE_PARAM, type)
            fragment.arguments = args
            return fragment
        }
    }
}
