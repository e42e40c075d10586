/*
 * Adds to dialog control a lookup of HTTP response handlers per request.
 */
package cn.com.daltator.sfa.module.base.interf;

public interface BaseMainInterface  extends DialogControl {

    cn.com.daltator.sfa.api.http.IHttpResponse getNewHandler(int requestId, Class<?> tag);
}
