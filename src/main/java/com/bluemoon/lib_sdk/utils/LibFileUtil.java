/*
 * Turns a file or a Bitmap into a byte array. A file is read whole into memory through java.nio. A
 * bitmap is encoded as JPEG at quality 100.
 */
package com.bluemoon.lib_sdk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 文件、图片转字节
 */
public class LibFileUtil {

    public static byte[] getBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * 图片按JPEG（质量100）编码
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
