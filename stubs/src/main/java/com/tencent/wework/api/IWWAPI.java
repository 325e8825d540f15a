// Stands in for the WeChat Work SDK's IWWAPI (com.tencent.wework.api, vendor AAR not served here): the
// app's handle on the SDK, made by WWAPIFactory.createWWAPI.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    /** Sends [message] to the WeChat Work app; its answer is given to [handler]. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
