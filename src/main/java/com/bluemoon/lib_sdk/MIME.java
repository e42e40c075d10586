/*
 * A static table mapping file extensions to MIME types. Each row is {extension, type}, with the
 * extension in lower case, including its leading dot, and the rows sorted by extension. To match a
 * row, an extension must be in the same form, lower case and with the dot.
 */
package com.bluemoon.lib_sdk;

/**
 * 文件后缀名（含"."，小写）与MIME类型的对照表
 */
public class MIME {
    /**
     * Some extensions share a type: .htm and .html give text/html, and .jpeg and .jpg give
     * image/jpeg. .xml maps to text/plain here.
     */
    public static final String[][] MIME_MapTable = {
            {".apk", "application/vnd.android.package-archive"},
            {".bmp", "image/bmp"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".gif", "image/gif"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".json", "application/json"},
            {".m4a", "audio/mp4a-latm"},
            {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"},
            {".pdf", "application/pdf"},
            {".png", "image/png"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "text/plain"},
            {".wav", "audio/x-wav"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xml", "text/plain"},
            {".zip", "application/x-zip-compressed"},
    };
}
