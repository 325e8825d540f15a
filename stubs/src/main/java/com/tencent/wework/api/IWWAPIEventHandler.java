// Stands in for the WeChat Work SDK's IWWAPIEventHandler (com.tencent.wework.api): receives the WeChat
// Work app's answer to a sent message.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
