/*
 * Carries the same four request callbacks as IHttpRespone, plus onFinishResponse, a fifth hook
 * that receives only the request code.
 */
package cn.com.daltator.sfa.module.base.interf;

import cn.com.daltator.lib_module.bean.ResultBase;

/**
 * 网络请求接口
 */
public interface IHttpResponse {
    public void onSuccessResponse(int requestCode, String dataInfo, ResultBase result);

    public void onErrorResponse(int requestCode, ResultBase error);

    public void onSuccessException(int requestCode, Throwable e);

    public void onFailureResponse(int requestCode, Throwable e);

    public void onFinishResponse(int requestCode);
}
