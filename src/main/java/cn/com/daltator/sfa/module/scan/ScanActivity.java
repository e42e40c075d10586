/*
 * Scan-screen base using activity_scan: subclass hooks decide whether the album and light buttons
 * show, and onClick routes taps to album picking or torch toggling.
 */
package cn.com.daltator.sfa.module.scan;

import android.view.View;
import android.widget.ImageView;

import cn.com.daltator.sfa.R;

/**
 * 扫一扫页面：相册识别和补光按钮由子类决定是否可用
 */
public abstract class ScanActivity extends BaseScanActivity {
    ImageView btnPick;
    ImageView btnLight;
    private boolean lightOn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Both hooks return true here, so both buttons show unless a subclass overrides them.
        btnPick.setVisibility(isScanByPicture() ? View.VISIBLE : View.GONE);
        btnLight.setVisibility(isCanLight() ? View.VISIBLE : View.GONE);
    }

    /** 是否可从相册选图识别 */
    protected boolean isScanByPicture() {
        return true;
    }

    /** 是否显示补光按钮 */
    protected boolean isCanLight() {
        return true;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_pick) {
            pickFromAlbum();
        } else if (v.getId() == R.id.btn_light) {
            // lightOn starts false, so the first tap turns the torch on and marks the button
            // selected; each later tap flips both.
            lightOn = !lightOn;
            btnLight.setSelected(lightOn);
            enableTorch(lightOn);
        }
    }
}
