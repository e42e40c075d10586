/*
 * Base screen for barcode scanning. Subclasses supply the layout and onResult, and a camera
 * preview is inserted beneath that layout. Once the camera permission is held, CameraX binds a
 * back-camera preview to the activity's lifecycle. A main-thread Runnable then passes the preview
 * bitmap to QRUtil.decode every 300 ms. A successful frame decode, or any gallery pick, clears the
 * scanning flag before onResult. Later frames are ignored until the subclass calls resumeScan,
 * while the frame loop keeps running until onDestroy removes it.
 */
package com.bluemoon.lib_qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bluemoon.lib_qrcode.utils.QRUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.Result;

import java.io.InputStream;

/**
 * 扫码界面基类：识别相机画面或相册图片中的条码，识别到后暂停，回调 onResult，子类处理完调用 resumeScan 继续
 */
public abstract class BaseCaptureActivity extends AppCompatActivity {
    /**
     * Separate request codes let onRequestPermissionsResult and onActivityResult ignore results
     * that belong to other requests.
     */
    private static final int REQUEST_CODE_CAMERA = 0x5C;
    private static final int REQUEST_CODE_ALBUM = 0x5D;
    /**
     * 相机画面的识别间隔，毫秒
     */
    private static final long FRAME_INTERVAL = 300;
    /**
     * Read from the "title" extra that actStart sets. It is read before the subclass hooks run, so
     * they can use it.
     */
    protected String title;
    /**
     * Cleared just before each onResult call, both in decodeFrame and in onActivityResult. Only
     * resumeScan sets it back to true.
     */
    private boolean scanning = true;
    private PreviewView previewView;
    private Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable grabFrame = new Runnable() {
        @Override
        public void run() {
            // getBitmap can return null before the preview shows a frame, and decodeFrame drops
            // that case. The task reposts itself whether or not scanning is paused.
            decodeFrame(previewView.getBitmap());
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    /**
     * 从Activity或Fragment打开扫码界面，fragment不为空时结果回到fragment
     */
    public static void actStart(Activity activity, Fragment fragment, Class<? extends BaseCaptureActivity> clazz,
                                String title, int requestCode) {
        // At least one of activity and fragment must be non-null. The Intent's context is the
        // activity if given, otherwise the fragment's host. Starting through the fragment sends
        // the result to the fragment.
        Intent intent = new Intent(activity != null ? activity : fragment.getActivity(), clazz);
        intent.putExtra("title", title);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        // onBeforeSetContentLayout runs before setContentView and initContentView after it, so
        // only the latter can look up the layout's views.
        onBeforeSetContentLayout();
        setContentView(getLayoutId());
        initContentView();
        // 相机画面铺在界面布局之下
        previewView = new PreviewView(this, null);
        ((ViewGroup) findViewById(android.R.id.content)).addView(previewView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, so binding
        // and the first frame post happen on the UI thread.
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                // Removes use cases bound earlier on the provider before binding the back camera
                // to this activity's lifecycle.
                provider.unbindAll();
                camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview);
                // The frame loop starts only after binding succeeds. Any failure in this block
                // goes to onDeniedPermission, which by default closes the screen.
                handler.post(grabFrame);
            } catch (Exception e) {
                e.printStackTrace();
                onDeniedPermission();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting frame loop. Without this, the Runnable would keep posting and
        // reading previewView after the activity is gone.
        handler.removeCallbacks(grabFrame);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected void onBeforeSetContentLayout() {
    }

    protected void initContentView() {
    }

    /**
     * 识别到条码
     *
     * @param result 条码内容，识别失败为null
     * @param code   条码格式
     * @param bitmap 识别的图片
     */
    protected abstract void onResult(String result, String code, Bitmap bitmap);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here. An empty grant array is treated the same as a
        // denial.
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            onDeniedPermission();
        }
    }

    /**
     * Default reaction to a denied camera permission or a camera start failure. Subclasses can
     * override it to do something other than finish.
     */
    protected void onDeniedPermission() {
        finish();
    }

    /**
     * 识别一帧画面，暂停期间的画面不处理
     */
    private void decodeFrame(Bitmap frame) {
        if (!scanning || frame == null) {
            return;
        }
        Result result = QRUtil.decode(frame);
        if (result != null) {
            // Pausing before onResult keeps later frames from reporting the same code again while
            // the subclass handles this one.
            scanning = false;
            onResult(result.getText(), result.getBarcodeFormat().name(), frame);
        }
    }

    /**
     * 开关补光灯，相机未打开时不处理
     */
    protected void enableTorch(boolean on) {
        if (camera != null) {
            camera.getCameraControl().enableTorch(on);
        }
    }

    protected void resumeScan() {
        scanning = true;
    }

    protected void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null Intent or a missing Uri returns early and leaves the scanning
        // flag as it was.
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream. If the Uri cannot be opened or the image cannot be
        // decoded, bitmap stays null.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Result result = bitmap == null ? null : QRUtil.decode(bitmap);
        // Unlike the frame path, a gallery pick always reports. If nothing is found, onResult gets
        // null text and format, and bitmap may be null as well. Scanning is paused in every case.
        scanning = false;
        onResult(result == null ? null : result.getText(), result == null ? null : result.getBarcodeFormat().name(), bitmap);
    }
}
