/*
 * Takes a decoded scan result and either hands it to the web page that opened the scanner or
 * resolves it through server calls. Codes prefixed "BM_WBSFA:" start a binding flow: an auth
 * check, then a relation check, then either a bind-info screen or a dialog to bind or unbind.
 * Other codes go to scanService, whose typed reply opens a URL, shows text or shows a relation
 * bind dialog. Each request passes a code to getNewHandler, and onSuccessResponse switches on that
 * code to run the next step. The scanUserId and position fields carry state between steps, so the
 * auth reply must arrive before the relation step reads position.
 */
package cn.com.daltator.sfa.module.scan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import bluemoon.com.lib_x5.utils.ToastUtil;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.WebViewActivity;
import cn.com.daltator.sfa.api.http.angel.DeliveryApi;
import cn.com.daltator.sfa.api.model.scan.ResultScanRelation;
import cn.com.daltator.sfa.api.model.scan.ResultScanService;
import cn.com.daltator.sfa.event.ScanEvent;
import cn.com.daltator.sfa.event.ScanResultEvent;
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XScanActivity extends ScanActivity {

    /**
     * Codes passed to getNewHandler and matched in onSuccessResponse, next to the literals 0
     * (scanService) and 1; RC_WRITE_BIND_INFO is also the activity request code checked in
     * onActivityResult.
     */
    private static final int RC_SCAN_AUTH = 2;
    private static final int RC_CHECK_HAVE_RELATION = 3;
    private static final int RC_REMOVE_RELATION = 4;
    private static final int RC_WRITE_BIND_INFO = 101;

    /**
     * Set in onResult from a prefixed code and reused by every later binding request, dialog and
     * screen; it stays null until such a code is scanned.
     */
    private String scanUserId = null;
    /**
     * Taken from the auth reply, possibly null, and passed on to WriteBindInfoActivity from either
     * the relation check or the rebind dialog.
     */
    private String position = null;

    public static void actStart(Activity context, String title, int requestCode) {
        // Delegates to the parent starter with null as its second argument, so the caller gets the
        // outcome through requestCode.
        actStart(context, null, XScanActivity.class, title, requestCode);
    }

    @Override
    protected void onResult(String result, String code, Bitmap bitmap) {
        // H5页面的扫一扫(sfaScan)：结果交给页面，等页面的scanFeedback
        if (isUseEventBus()) {
            // The page answers later with a ScanResultEvent, so no wait dialog or server call is
            // made here.
            EventBus.getDefault().post(new ScanEvent(result));
            return;
        }
        // Shown before branching; only the empty-result branch hides it here, the other paths
        // leave that to the response handling.
        showWaitDialog();
        if (result != null && (result.startsWith("BM_WBSFA:") || result.startsWith("BM_WBSFA:"))) {
            // Removes the prefix to get the user id, e.g. "BM_WBSFA:123" gives "123".
            scanUserId = result.replace("BM_WBSFA:", "").replace("BM_WBSFA:", "");
            DeliveryApi.checkHaveScanAuth(scanUserId, this.getNewHandler(RC_SCAN_AUTH, ResultScanRelation.class));
        } else {
            if (result == null || "".equals(result)) {
                hideWaitDialog();
                toast("二维码识别失败");
            } else {
                // Any other non-empty text is resolved by the server with the user's token; the
                // reply lands in case 0.
                DeliveryApi.scanService(result, this.getToken(), getNewHandler(0, ResultScanService.class));
            }
        }
    }

    @Override
    public void onSuccessResponse(int rc, String cached, ResultBase resultBase) {
        switch (rc) {
            case 0: {
                setData(((ResultScanService) resultBase));
                break;
            }
            case RC_SCAN_AUTH: {
                ResultScanRelation resultScanRelation = (ResultScanRelation) resultBase;
                // Stored before branching so the later RC_CHECK_HAVE_RELATION step can forward it.
                position = resultScanRelation.getData() != null ? resultScanRelation.getData().getPosition() : null;
                // A code other than 1 ends the flow on BindResultActivity with that code and name;
                // missing data falls through to the relation check.
                if (resultScanRelation.getData() != null && resultScanRelation.getData().getCode() != 1) {
                    BindResultActivity.Companion.actStart(this, resultScanRelation.getData().getCode(), resultScanRelation.getData().getName());
                } else {
                    DeliveryApi.checkHaveRelation(scanUserId, getNewHandler(RC_CHECK_HAVE_RELATION, ResultScanRelation.class));
                }
                break;
            }
            case RC_CHECK_HAVE_RELATION: {
                ResultScanRelation resultScanRelation = (ResultScanRelation) resultBase;
                if (resultScanRelation.getData() != null) {
                    int code = resultScanRelation.getData().getCode();
                    // Code 1 goes straight to the bind-info screen, 2 asks to bind someone already
                    // bound elsewhere, 3 asks to unbind from the current user, anything else is an
                    // error.
                    if (code == 1) {
                        WriteBindInfoActivity.Companion.actStart(this, scanUserId, RC_WRITE_BIND_INFO, position);
                    } else if (code == 2) {
                        showUnbindDialog(1);
                    } else if (code == 3) {
                        showUnbindDialog(2);
                    } else {
                        toastErrorAndFinish();
                    }
                } else {
                    toastErrorAndFinish();
                }
                break;
            }
            case 1: {
                // Dismissed only while still added, so a detached dialog is not dismissed before
                // the activity closes.
                if (relationBindDialogFragment != null && relationBindDialogFragment.isAdded()) {
                    relationBindDialogFragment.dismiss();
                }
                ToastUtil.toast(this, getString(R.string.relation_create_success_tip));
                finish();
                break;
            }
            case RC_REMOVE_RELATION: {
                ToastUtil.toast(this, "解绑成功");
                finish();
                break;
            }
            default:

                break;
        }
    }

    /**
     * Type 1 confirms a rebind and opens the bind-info screen; type 2 confirms an unbind and sends
     * removeRelation, whose reply reaches RC_REMOVE_RELATION. Cancelling either one closes the
     * scanner.
     */
    private void showUnbindDialog(int type){
        String tip = type==1?"该人员与他人已有绑定关系，请确认是否与您绑定关系？":"该人员与您已有绑定关系，请确认是否解绑？";
        String ok = type==1?"确定":"确认解绑";
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setOkText(ok);
        dialog.build(null, tip, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type==1){
                    WriteBindInfoActivity.Companion.actStart(XScanActivity.this, scanUserId, RC_WRITE_BIND_INFO, position);
                } else {
                    DeliveryApi.removeRelation(scanUserId, getNewHandler(RC_REMOVE_RELATION, ResultBase.class));
                }
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return null;
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    private void toastErrorAndFinish() {
        ToastUtil.toast(this, "无法识别二维码内容");
        finish();
    }

    /**
     * Kept as a field so the code-1 success branch can dismiss the dialog it shows.
     */
    private RelationBindDialogFragment relationBindDialogFragment;
    /**
     * Dispatches on the reply type; HTTP, TEXT and unknown types always finish the activity, while
     * INTERNAL may keep it open.
     */
    private void setData(ResultScanService resultScanService) {
        if ("HTTP".equals(resultScanService.getType())) {
            //跳转网址
            ResultScanService.Http http = FastJsonInstrumentation.parseObject(resultScanService.getResult(), ResultScanService.Http.class);

            String forwardUrlOri = http.getUrl();
            String token = getToken();
            if (!TextUtils.isEmpty(forwardUrlOri)) {

                if (!TextUtils.isEmpty(token)) {
                    // The token is joined with "&" when a query already exists, e.g. "/page?id=5"
                    // becomes "/page?id=5&token=abc", otherwise "/page" becomes "/page?token=abc".
                    if (forwardUrlOri.contains("?")) {
                        forwardUrlOri = forwardUrlOri + "&token=" + token;
                    } else {
                        forwardUrlOri = forwardUrlOri + "?token=" + token;
                    }
                }
                WebViewActivity.startAction(this, forwardUrlOri, null);
            }
            // Runs even when the URL is empty, so the scanner closes with nothing opened.
            finish();
        } else if ("TEXT".equals(resultScanService.getType())) {
            ResultScanService.TextEntity textEntity = FastJsonInstrumentation.parseObject(resultScanService.getResult(), ResultScanService.TextEntity.class);
            toast(textEntity.getText());
            finish();
        } else if ("INTERNAL".equals(resultScanService.getType())) {
            ResultScanService.InternalEntity textEntity = FastJsonInstrumentation.parseObject(resultScanService.getResult(), ResultScanService.InternalEntity.class);
            // Other INTERNAL targets take no action here and leave the scanner open.
            if ("RELATION".equals(textEntity.getTarget())) {
                // The same result text is parsed a second time, now as InternalJsonEntity, to read
                // its data list.
                ResultScanService.InternalJsonEntity scanResultEntity = FastJsonInstrumentation.parseObject(resultScanService.getResult(), ResultScanService.InternalJsonEntity.class);
                if(scanResultEntity.getData() != null && !scanResultEntity.getData().isEmpty()){
                    relationBindDialogFragment = new RelationBindDialogFragment().setData(scanResultEntity.getData());
                    relationBindDialogFragment.setOnCancelClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            MethodInfo.onClickEventEnter(v, XScanActivity.class);
                            // Cancelling the bind dialog returns to scanning instead of closing
                            // the activity.
                            resumeScan();
                            MethodInfo.onClickEventEnd();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    // Uses the platform fragment manager, unlike the support manager used by
                    // showUnbindDialog.
                    relationBindDialogFragment.show(this.getFragmentManager());
                } else {
                    finish();
                }

            }

        } else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the bind-info screen closes the scanner; cancelled or other
        // results keep it open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_WRITE_BIND_INFO) {
            finish();
        }
    }

    /**
     * H5页面对扫码结果的反馈(scanFeedback)：成功则关闭扫一扫；失败时isFailBack返回页面，否则继续扫码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResultEvent(ScanResultEvent event) {
        if (event.isSuccess()) {
            // RESULT_OK lets the opening page's onActivityResult see that the scan was accepted.
            setResult(RESULT_OK);
            finish();
        } else if (event.isFailBack()) {
            onActionBarBtnLeftClick();
        } else {
            startDelay();
        }
    }

    /**
     * 由H5页面(WebViewActivity的sfaScan)打开时接收页面的反馈
     */
    @Override
    protected boolean isUseEventBus() {
        ComponentName caller = getCallingActivity();
        // getCallingActivity is non-null only when the scanner was started for a result, so a
        // plain startActivity launch never uses EventBus.
        return caller != null && WebViewActivity.class.getName().equals(caller.getClassName());
    }

    @Override
    protected boolean isScanByPicture() {
        return false;
    }

    @Override
    protected boolean isCanLight() {
        return true;
    }
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super so the parent's creation work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override below brackets its super call with the agent's begin and end
        // calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
