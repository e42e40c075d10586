/*
 * Callback contract for HTTP requests. Every method receives the caller's requestCode, so one
 * listener can tell several requests apart across four outcomes.
 */
package cn.com.daltator.sfa.module.newbase;

import cn.com.daltator.lib_module.bean.ResultBase;

public interface IHttpResponse {

    void onSuccessResponse(int requestCode, String s, ResultBase result);


    void onSuccessException(int requestCode, Throwable t);

    /**
     * @param requestCode 请求码
     * @param result      结构单元
     */
    void onErrorResponse(int requestCode, ResultBase result);

    /**
     * @param requestCode 请求码
     */
    void onFailureResponse(int requestCode, Throwable t);


}
