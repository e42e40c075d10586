/*
 * Scanner screen for web pages: the flashlight option follows the isShowLight intent extra, which
 * defaults to shown, and any recognised text goes back to the caller under "result".
 */
package cn.com.daltator.sfa.module.scan;

import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 网页“扫一扫”：识别到的内容以 result 返回给网页
 */
public class ScanCardActivity extends ScanActivity {

    @Override
    protected boolean isCanLight() {
        return getIntent().getBooleanExtra("isShowLight", true);
    }

    @Override
    protected void onResult(String result, String code, Bitmap bitmap) {
        // The code and bitmap are dropped; only the text returns with RESULT_OK, and then the
        // screen closes.
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onSuccessResponse(int requestCode, String dataInfo, ResultBase result) {
    }
}
