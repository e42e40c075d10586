/*
 * Request callbacks keyed by requestCode so one listener can serve several requests; success,
 * error result, success-path exception and failure each arrive on a separate method.
 */
package cn.com.daltator.sfa.module.base.interf;

import cn.com.daltator.lib_module.bean.ResultBase;

public interface IHttpRespone {
    public void onSuccessResponse(int requestCode, String dataInfo, ResultBase result);

    public void onErrorResponse(int requestCode, ResultBase error);

    public void onSuccessException(int requestCode, Throwable e);

    public void onFailureResponse(int requestCode, Throwable e);
}
