/*
 * Drives a sign-in screen. login checks the account field, the password field and a consent
 * checkbox, sends the credentials through AccountService inside viewModelScope, and then either
 * shows a reset-password dialog or completes the sign-in. weWorkLogin takes a second route: it
 * asks the WeWork app for an auth code and exchanges that code through the same service. Both
 * routes end in loginSuccessOperate, which stores the token and the user id read from it, followed
 * by goMainPage. Navigation is requested only through event, which carries one of three string
 * commands.
 */
package cn.com.daltator.sfa.module.account.login

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.Event
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.model.TokenPayload
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.bean.RequestWxWorkLogin
import cn.com.daltator.sfa.repo.bean.ResultToken
import cn.com.daltator.sfa.repo.remote.account.AccountService
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog
import cn.com.daltator.sfa.utils.DES
import cn.com.daltator.sfa.utils.UmentEventTools
import cn.com.daltator.sfa.utils.manager.ClientStateManager
import com.alibaba.fastjson.JSONObject
import com.bonree.sdk.agent.Bonree
import com.networkbench.agent.impl.NBSAppAgent
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import io.jsonwebtoken.impl.Base64UrlCodec
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 登录VM
 */
class LoginViewModel @Inject constructor(private val repo: AccountService) : BaseViewModel() {

    /**
     * Bound to the input fields. login reads both, and loginSuccessOperate stores phone as the
     * login account.
     */
    val phone = MutableLiveData<String>()
    val pwd = MutableLiveData<String>()

    /**
     * Carries one-shot navigation commands. postValue accepts calls from any thread, including
     * from inside the WeWork callback.
     */
    val event = MutableLiveData<Event<String>>()


    /**
     * 登录操作
     * 1.参数校验
     * 2.登录请求
     * 3.处理登录结果
     */
    fun login(v: View, tncCb: CheckBox, tips: View) {
        // The checks run in order and stop at the first failure, so an empty account is reported
        // before an empty password. An unchecked box only reveals tips and shows no toast.
        if (phone.value == null || phone.value!!.isEmpty()) {
            toast(R.string.login_user_not_empty)
            return
        }

        if (pwd.value.isNullOrEmpty()) {
            toast(R.string.login_psw_not_empty)
            return
        }

        if (!tncCb.isChecked) {
            tips.visibility = View.VISIBLE
            return
        }

        viewModelScope.launch {
            val result = request(loader = {
                val pp = DES.encrypt(pwd.value, "YOUR_DES_KEY")
                repo.login(RequestLogin(phone.value!!, pp))
            }, onErrorResponse = { err ->
                if (err.responseCode == 1127 || err.responseCode == 1128) {
                    // The dialog needs a FragmentActivity for its fragment manager. If the view's
                    // context is not one, no dialog appears, but codes 1127 and 1128 still make
                    // this handler return true; every other code returns false.
                    with(v.context as? FragmentActivity) {
                        this
                            ?.run {
                                CommonAlertDialog()
                                    .build("提示", err.responseMsg, {
                                        forgetPwd()
                                    })
                                    .setOkText("重置密码")
                                    .show(supportFragmentManager)
                            }
                    }
                    true
                } else false
            })

            // The token@ label keeps the ResultToken reachable inside the nested run, whose
            // receiver is the activity, so the dialog action can pass it to loginSuccessOperate.
            result?.run token@{

                // For codes 1129 and 1130, one dialog action opens the password reset, and the
                // other completes sign-in exactly as the else branch does. Without a
                // FragmentActivity, neither happens.
                if (code == "1129" || code == "1130") {
                    with(v.context as? FragmentActivity) {
                        this
                            ?.run {
                                CommonAlertDialog()
                                    .build("提示", responseMsg, {
                                        forgetPwd()
                                    }, {
                                        loginSuccessOperate(this@token, v)
                                        goMainPage()
                                    })
                                    .setCancelText("忽略")
                                    .setOkText("重置密码")
                                    .show(supportFragmentManager)
                            }
                    }
                } else {
                    loginSuccessOperate(this, v)
                    goMainPage()
                }
            }

        }
    }

    /**
     * Stores the token in both ClientStateManager classes, then reads the user id from the token's
     * second dot-separated segment. For a token a.b.c, b is Base64URL-decoded and parsed as
     * TokenPayload, and its sub becomes userId. Any decode or parse failure is printed and leaves
     * userId null, and that null value is still passed to the three SDK calls below.
     */
    fun loginSuccessOperate(it: ResultToken, v: View){
        ClientStateManager.setLoginToken(it.token)
        cn.com.daltator.lib_module.ClientStateManager.setLoginToken(it.token)
        cn.com.daltator.lib_module.ClientStateManager.setLoginAccount(phone.value)

        var userId: String? = null
        try {
            val tokenList = it.token?.split(".")
            // A token with no dot gives a single segment, so the payload read is skipped.
            if (tokenList != null && tokenList.size > 1) {
                val json = Base64UrlCodec.BASE64.decode(tokenList[1])
                userId = JSONObject.parseObject(String(json), TokenPayload::class.java).sub
                // An empty sub is not stored, which leaves any previously stored ids in place.
                if (!TextUtils.isEmpty(userId)) {
                    cn.com.daltator.lib_module.ClientStateManager.setUserId(userId)
                    ClientStateManager.setUserName(userId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        UmentEventTools.getInstance(v.context).onProfileSignIn(userId)
        Bonree.setUserID(userId)
        NBSAppAgent.setUserIdentifier(userId)

    }

    /**
     * 忘记密码
     */
    fun forgetPwd() {
        event.postValue(Event("GOTO_FORGET_PWD_PAGE"))
    }

    /**
     * 主页跳转
     */
    fun goMainPage() {
        event.postValue(Event("GOTO_MAIN_PAGE"))
    }

    /**
     * 权限申请
     */
    fun loginApply() {
        event.postValue(Event("GOTO_LOGIN_APPLY_PAGE"))
    }


    /**
     * Created on the first weWorkLogin call and reused after that, while registerApp runs on every
     * call.
     */
    var iwwapi: IWWAPI? = null
    private val APPID = "YOUR_WEWORK_APP_ID"
    private val AGENTID = "YOUR_WEWORK_AGENT_ID"
    private val SCHEMA: String = "YOUR_WEWORK_SCHEMA"

    fun weWorkLogin(view: View){
        if (iwwapi == null) {
            iwwapi = WWAPIFactory.createWWAPI(view.context)
        }
        iwwapi?.registerApp(SCHEMA)
        if (iwwapi != null && !iwwapi!!.isWWAppInstalled) {
            toast(R.string.wework_not_install)
            return
        }
        // 构造网页授权请求消息
        val req: WWAuthMessage.Req = WWAuthMessage.Req()
        req.sch = SCHEMA
        req.appId = APPID
        req.agentId = AGENTID
        req.state = UUID.randomUUID().toString()
        iwwapi!!.sendMessage(req) { resp ->
            //进行网页授权请求
            if (resp is WWAuthMessage.Resp && resp.errCode == 0) {
                viewModelScope.launch {
                    val token = request {
                        repo.wxWorkLogin(RequestWxWorkLogin(APPID, AGENTID, resp.code))
                    }?.data?.token
                    // A missing or empty token ends the flow without navigating.
                    if (!token.isNullOrEmpty()) {
                        loginSuccessOperate(ResultToken(token, null), view)
                        goMainPage()
                    }
                }
            }
        }
    }
}
