/*
 * Subclasses the push SDK's PushService without adding any behaviour.
 */
package cn.com.daltator.sfa.utils.service

import com.igexin.sdk.PushService

class BMPushService : PushService() {

}
