/*
 * Base activity for card capture and recognition. onCreate reads the card type and title from the
 * intent extras, then installs the subclass layout and lets the subclass set up its views. A
 * subclass calls identification, which recognises on a background thread while a blocking progress
 * dialog shows. The recognised fields are mapped to a bean. On success the activity finishes with
 * RESULT_OK and the bean under the bean extra; on failure a toast shows and the activity stays
 * open for another try.
 */
package cn.com.daltator.cardocr.lib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.daltator.cardocr.lib.R;
import cn.com.daltator.cardocr.lib.bean.BankInfo;
import cn.com.daltator.cardocr.lib.bean.IdCardInfo;
import cn.com.daltator.cardocr.lib.common.CardType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import cardocr.engine.CardOcrEngine;

/**
 * 证件拍照识别：子类给出布局和标题，拍照后识别，结果以 "bean" 返回给调用者
 */
public abstract class BaseCaptureActivity extends Activity {
    /**
     * 标题资源id，0为未传
     */
    protected int title;
    /**
     * Taken from the cardType extra and may stay null, in which case recognition uses the id card
     * front.
     */
    protected CardType cartType;
    /**
     * Also keeps identification from starting a second run while this dialog is showing.
     */
    private ProgressDialog waitDialog;

    public abstract int getLayoutId();

    public abstract void initCustomView();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras are read before setContentView, so getLayoutId and initCustomView can already
            // use cartType and title.
            cartType = (CardType) extras.getSerializable("cardType");
            title = extras.getInt("title", 0);
        }
        setContentView(getLayoutId());
        initCustomView();
    }

    /**
     * 拍照并识别，成功后带结果关闭，失败提示后可重拍
     */
    protected void identification() {
        if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        // Indeterminate and not cancelable, so the user cannot dismiss it while the thread runs.
        waitDialog = ProgressDialog.show(this, null, getString(R.string.card_certing), true, false);
        final CardType type = cartType == null ? CardType.TYPE_ID_CARD_FRONT : cartType;
        new Thread(() -> {
            Serializable bean;
            // Any exception from recognition or from mapping, including a null field map, becomes
            // a null bean and is reported as failure.
            try {
                bean = toBean(type, CardOcrEngine.recognize(type.name()));
            } catch (Exception e) {
                bean = null;
            }
            final Serializable result = bean;
            // The dialog, the toast and finish are all handled back on the main thread.
            runOnUiThread(() -> onIdentified(result));
        }).start();
    }

    private void onIdentified(Serializable bean) {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        // The failure toast leaves the activity open so the user can capture and try again.
        if (bean == null) {
            Toast.makeText(this, R.string.card_cert_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("bean", bean);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copies recognition fields into a bean by key; a key missing from the map leaves that
     * property null. Both id card sides share IdCardInfo. Any other type, such as the two license
     * types, returns a HashMap copy of the raw fields, which can also travel as a Serializable
     * extra.
     */
    private static Serializable toBean(CardType type, Map<String, String> fields) {
        switch (type) {
            case TYPE_BANK:
                BankInfo bank = new BankInfo();
                bank.setCardNumber(fields.get("cardNumber"));
                bank.setCardName(fields.get("cardName"));
                bank.setCardType(fields.get("cardType"));
                bank.setBankName(fields.get("bankName"));
                return bank;
            case TYPE_ID_CARD_FRONT:
            case TYPE_ID_CARD_BACK:
                IdCardInfo info = new IdCardInfo();
                info.setName(fields.get("name"));
                info.setSex(fields.get("sex"));
                info.setNation(fields.get("nation"));
                info.setBirth(fields.get("birth"));
                info.setAddress(fields.get("address"));
                info.setIdNum(fields.get("idNum"));
                info.setIssue(fields.get("issue"));
                info.setValidDate(fields.get("validDate"));
                return info;
            default:
                return new HashMap<>(fields);
        }
    }
}
