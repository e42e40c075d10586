/*
 * Declares two bodiless HEAD requests to the root path; the second adds a Domain-Name header.
 */
package cn.com.daltator.sfa.repo.remote.prelink

import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Headers

interface NetService {

    @HEAD("/")
    fun preLoad(): Call<Void>

    @HEAD("/")
    @Headers("Domain-Name: angle")
    fun angelPreLoad(): Call<Void>

}
