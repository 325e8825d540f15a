// Stands in for the WeChat Work SDK's WWAuthMessage (com.tencent.wework.api.model): the sign-in request
// (Req) and the WeChat Work app's answer (Resp: errCode 0 with the auth code, or an error).
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Req extends BaseMessage {
        public String appId;
        public String agentId;
        public String sch;
        public String state;
    }

    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String errMsg;
    }
}
