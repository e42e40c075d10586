/*
 * Card-capture screen for bank cards and ID cards, built on BaseCaptureActivity. Callers open it
 * through one of the startAction overloads, which put the card type, an optional title resource
 * and an optional url into the intent extras and start it for a result. The layout id and the
 * custom view setup (title text, back and take-picture buttons) are supplied to the base through
 * overrides. Each lifecycle override wraps its super call in tracing hooks and changes no
 * behaviour.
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

public class CaptureActivity extends BaseCaptureActivity {
    /**
     * Trace unit for the tracing agent; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * The requestCode is handed back to the caller's onActivityResult, so the caller can tell this
     * screen's result apart from its other requests.
     */
    public static void startAction(Activity context, CardType cardType, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        // All four overloads write the same extras keys ("cardType", "title", "url"), so any
        // reader must use exactly these strings.
        bundle.putSerializable("cardType", cardType);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * title is a string resource id that later reaches TextView.setText(int), so a nonzero value
     * that is not a valid string id throws Resources.NotFoundException during view setup.
     */
    public static void startAction(Activity context, CardType cardType, int title, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putInt("title", title);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity context, CardType cardType, String url, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity context, CardType cardType, int title, String url, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", cardType);
        bundle.putInt("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain image_back, btn_take_picture and txt_title, because
        // initCustomView casts and dereferences all three with no null checks.
        return R.layout.layout_coustom;
    }

    @Override
    public void initCustomView() {
        ImageView imageBack = (ImageView) findViewById(cn.com.daltator.cardocr.lib.R.Id.image_back);
        View btnTakePicture = findViewById(R.Id.btn_take_picture);
        TextView txtTitle = (TextView) findViewById(R.Id.txt_title);

        // A title of 0 means the text comes from the card type: TYPE_BANK gives
        // txt_bank_card_title, TYPE_ID_CARD_FRONT gives txt_id_card_title, and any other value,
        // null included, falls through to txt_id_card_title2.
        if (title == 0) {
            txtTitle.setText(cartType == CardType.TYPE_BANK ? cn.com.daltator.cardocr.lib.R.string.txt_bank_card_title :
                    (cartType == CardType.TYPE_ID_CARD_FRONT ? cn.com.daltator.cardocr.lib.R.string.txt_id_card_title : cn.com.daltator.cardocr.lib.R.string.txt_id_card_title2));
        } else {
            txtTitle.setText(title);
        }

        // One listener serves both buttons and tells them apart by reference equality with the
        // views found above; any other view only passes through the enter and exit hooks.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MethodInfo.onClickEventEnter(v, CaptureActivity.class);
                if (v == imageBack) {
                    finish();
                } else if (v == btnTakePicture) {
                    // identification is inherited; this screen only triggers it.
                    identification();
                }
                // End and exit run in reverse order of the enter calls, so the two tracing hooks
                // stay nested.
                MethodInfo.onClickEventEnd();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        imageBack.setOnClickListener(listener);
        btnTakePicture.setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base setup
        // falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pure delegation: key handling, back key included, is left to the superclass.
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
        // Unlike the other overrides, onStop has no end marker; the state monitor is told before
        // super runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
