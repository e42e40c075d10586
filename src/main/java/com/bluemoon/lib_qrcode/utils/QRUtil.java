/*
 * Wraps ZXing for three jobs: drawing a QR code into a square black-and-white Bitmap, decoding any
 * format MultiFormatReader supports from a Bitmap, and showing a generated code in a dialog.
 * showCodeDialog builds its image with createQRCode. decode stands alone and is what the capture
 * activity calls for each frame or picked image.
 */
package com.bluemoon.lib_qrcode.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码的生成、识别和展示
 */
public class QRUtil {

    /**
     * 生成边长为 size 像素的黑白二维码
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        // The UTF-8 hint lets non-ASCII content encode. A margin of 1 keeps a narrow quiet zone
        // around the code.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Row-major array indexed as y * size + x. For example, with size 300 the pixel at column
        // 10, row 2 is index 610.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 matches the packed int colours written into pixels.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /**
     * 识别图片中的条码，识别不到返回null
     */
    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel, about 2 million for a 1080x1920 frame. Rows are copied with
        // stride width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white before the multi-format reader
            // searches it. ZXing throws when nothing is found, and that or any other exception
            // becomes null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 弹框展示内容的二维码，点击关闭
     */
    public static void showCodeDialog(Activity activity, String content) {
        // Integer arithmetic: on a 1080 px wide screen the code is 720 px square.
        int size = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        ImageView image = new ImageView(activity);
        try {
            image.setImageBitmap(createQRCode(content, size));
        } catch (WriterException e) {
            e.printStackTrace();
            // If encoding fails, the dialog is never shown.
            return;
        }
        image.setBackgroundColor(Color.WHITE);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(image);
        // Tapping the code closes the dialog.
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
