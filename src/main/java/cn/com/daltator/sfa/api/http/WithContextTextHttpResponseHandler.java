package cn.com.daltator.sfa.api.http;

import android.content.Context;

import java.util.UUID;

import cz.msebera.android.httpclient.Header;

/**
 * 带上下文的文本回调：reqCode 区分同一页面的多个请求，clazz 为返回报文的解析类型，
 * uuid 用于把请求日志和返回日志对应起来。回调都在主线程执行。
 */
public abstract class WithContextTextHttpResponseHandler implements IHttpResponse {

    private final Context context;
    private final int reqCode;
    private final Class clazz;
    private final String uuid = UUID.randomUUID().toString();

    public WithContextTextHttpResponseHandler(Context context) {
        this(context, 0, null);
    }

    public WithContextTextHttpResponseHandler(Context context, int reqCode, Class clazz) {
        this.context = context;
        this.reqCode = reqCode;
        this.clazz = clazz;
    }

    public Context getContext() {
        return context;
    }

    public int getReqCode() {
        return reqCode;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * 请求发出前
     */
    public void onStart() {
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        onSuccess(statusCode, null, responseString);
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        onFailure(statusCode, null, responseString, throwable);
    }

    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    /**
     * 上传进度 0-100
     */
    public void onProgress(int percent) {
    }

    /**
     * 成功或失败之后都会调用
     */
    public void onFinish() {
    }
}
