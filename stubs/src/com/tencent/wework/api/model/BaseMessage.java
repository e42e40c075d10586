// Stand-in for the WeCom SDK (com.tencent.wework.api): the base of its messages.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
