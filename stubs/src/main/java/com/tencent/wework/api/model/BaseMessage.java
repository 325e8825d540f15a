// Stands in for the WeChat Work SDK's BaseMessage (com.tencent.wework.api.model): the common type of
// requests sent to and answers from the WeChat Work app.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
