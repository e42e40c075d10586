package cn.com.daltator.sfa.api.http;

/**
 * 网络请求的文本回调
 */
public interface IHttpResponse {

    void onSuccess(int statusCode, String responseString);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
