/*
 * Capture screen for the two kinds of driving licence, built on BaseCaptureActivity and shaped
 * like CaptureActivity. Callers open it through the startAction overloads, which put the card type
 * and an optional title and url into the extras and start it for a result. The layout id and the
 * setup of the title, back button and take-picture button reach the base through overrides. Each
 * lifecycle override brackets its super call with tracing hooks.
 */
package cn.com.daltator.cardocr.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.cardocr.lib.base.BaseCaptureActivity;
import cn.com.daltator.cardocr.lib.common.CardType;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class DrivingLicenseActivity extends BaseCaptureActivity {
    /**
     * Trace unit for the tracing agent; this class never reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * The result comes back to the caller's onActivityResult tagged with requestCode.
     */
    public static void startAction(Activity context, CardType cardType, int requestCode) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        Bundle bundle = new Bundle();
        // The key strings "cardType", "title" and "url" match CaptureActivity's, so the same
        // reader code can handle both screens' extras.
        bundle.putSerializable("cardType", cardType);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * title must be 0 or a valid string resource id, since it is passed to TextView.setText(int)
     * and an unknown id throws Resources.NotFoundException.
     */
    public static void startAction(Activity context, CardType cardType, int title, int requestCode) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putInt("title", title);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity context, CardType cardType, String url, int requestCode) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity context, CardType cardType, int title, String url, int requestCode) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putInt("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getLayoutId() {
        // This shares layout_coustom with CaptureActivity, so both screens need the same three
        // view ids to exist in it.
        return R.layout.layout_coustom;
    }

    @Override
    public void initCustomView() {
        ImageView imageBack = (ImageView) findViewById(cn.com.daltator.cardocr.lib.R.Id.image_back);
        View btnTakePicture = findViewById(R.Id.btn_take_picture);
        TextView txtTitle = (TextView) findViewById(R.Id.txt_title);

        // With no title (0) the text follows the type: TYPE_DRIVING_LICENSE_XINGSHI gives
        // txt_driving_license_xingshi_title, and every other type, null or an ID or bank type
        // included, shows txt_driving_license_jiashi_title.
        if (title == 0) {
            txtTitle.setText(cartType == CardType.TYPE_DRIVING_LICENSE_XINGSHI ? cn.com.daltator.cardocr.lib.R.string.txt_driving_license_xingshi_title
                    : cn.com.daltator.cardocr.lib.R.string.txt_driving_license_jiashi_title);
        } else {
            txtTitle.setText(title);
        }

        // The shared listener matches the clicked view by reference, so views not found here get
        // no action beyond the tracing calls.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MethodInfo.onClickEventEnter(v, DrivingLicenseActivity.class);
                if (v == imageBack) {
                    finish();
                } else if (v == btnTakePicture) {
                    identification();
                }
                // The end and exit calls run even when neither button matched, which keeps each
                // enter call paired.
                MethodInfo.onClickEventEnd();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        imageBack.setOnClickListener(listener);
        btnTakePicture.setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The start call must come before super.onCreate for the base setup to be measured, with
        // the end marker placed after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Forwards unchanged; back-key behaviour comes entirely from the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        // The stop notice goes to the state monitor before super runs; there is no matching end
        // marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
