package cn.com.daltator.sfa.event

/**
 * Token失效事件：收到后，注册了EventBus的旧基类页面全部关闭
 */
class TokenExpireEvent
