// Stand-in for the WeCom SDK (com.tencent.wework.api): the answer callback of IWWAPI.sendMessage.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
