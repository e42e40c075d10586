/*
 * Empty class with no fields or methods, holding no state.
 */
package cn.com.daltator.sfa.api.http;

public class ApiHttpClient {
}
