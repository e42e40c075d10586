package cn.com.daltator.sfa.api.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import cn.com.daltator.lib_module.di.ModuleInterceptor;
import cn.com.daltator.liblog.NetLogUtils;
import cn.com.daltator.sfa.BuildConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.com.daltator.lib_common.progress.ProgressRequestBody;
import kotlin.Unit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * 旧接口的OkHttp请求：参数以JSON(保留null值)发送，文件以multipart上传；
 * 请求经 ModuleInterceptor 签名，带 msg_encrypt 的参数加密发送。
 * 回调经 HttpResponseHandlerOkHttpWrapper 回到主线程。
 */
public class OkHttpDelegate {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    //上传参数里的该值改为同名请求头，由 ModuleInterceptor 选择不加密的签名方式
    private static final String MSG_NOT_ENCRYPT = "msg_not_encrypt";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ModuleInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * bmcrm-sfa-refactoring 接口
     */
    public static void postWithOkHttp(String desc, Map<String, ?> params, String path,
                                      WithContextTextHttpResponseHandler handler) {
        post(desc, params, BuildConfig.API_URL + path, null, handler);
    }

    /**
     * sfa/sfa-app、sfa/sfa-file 接口
     */
    public static void postWithOkHttpNew(String desc, Map<String, ?> params, String path,
                                         WithContextTextHttpResponseHandler handler) {
        post(desc, params, BuildConfig.API_URL + path, null, handler);
    }

    /**
     * 天使接口
     */
    public static void postAngleWithOkHttp(String desc, Map<String, ?> params, String path,
                                           WithContextTextHttpResponseHandler handler) {
        post(desc, params, BuildConfig.ANGEL_API_URL + path, "angle", handler);
    }

    private static void post(String desc, Map<String, ?> params, String url, String domain,
                             WithContextTextHttpResponseHandler handler) {
        String json = GSON.toJson(params);
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(json, JSON));
        if (domain != null) {
            builder.header("Domain-Name", domain);
        }
        enqueue(desc, url, json, builder.build(), handler);
    }

    /**
     * 上传文件：params 为表单字段，文件字段名为 file，isVideo 决定上传超时；localFilePath 为路径或 content Uri（Android 10 起相册中的图片）
     */
    public static void uploadFileWithOKHttp(Context context, String path, Map<String, ?> params,
                                            String localFilePath, String fileName,
                                            WithContextTextHttpResponseHandler handler, boolean isVideo) throws IOException {
        File file = new File(localFilePath);
        String url = BuildConfig.API_URL + path;
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        MediaType type = MediaType.parse(mime == null ? "application/octet-stream" : mime);
        RequestBody fileBody;
        if (localFilePath.startsWith("/")) {
            fileBody = RequestBody.create(file, type);
        } else try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(localFilePath))) {
            fileBody = RequestBody.create(Okio.buffer(Okio.source(in)).readByteArray(), type);
        }
        RequestBody progressBody = new ProgressRequestBody(fileBody, (written, total) -> {
            if (handler != null && total > 0) {
                int percent = (int) (written * 100 / total);
                MAIN.post(() -> handler.onProgress(percent));
            }
            return Unit.INSTANCE;
        });

        Request.Builder builder = new Request.Builder().url(url)
                .header("ApiSign", isVideo ? "uploadVideo" : "uploadPicture");
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (MSG_NOT_ENCRYPT.equals(entry.getKey())) {
                builder.header(MSG_NOT_ENCRYPT, String.valueOf(entry.getValue()));
            } else if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        multipart.addFormDataPart("file", fileName == null ? file.getName() : fileName, progressBody);
        enqueue("上传文件", url, GSON.toJson(params), builder.post(multipart.build()).build(), handler);
    }

    private static void enqueue(String desc, String url, String param, Request request,
                                WithContextTextHttpResponseHandler handler) {
        NetLogUtils.dNetRequest("TAG_HTTP_REQUEST", handler == null ? null : handler.getUuid(), url, desc, param);
        if (handler != null) {
            handler.onStart();
        }
        final HttpResponseHandlerOkHttpWrapper wrapper = new HttpResponseHandlerOkHttpWrapper(handler);
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                wrapper.failure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                wrapper.response(response);
            }
        });
    }
}
