/*
 * Callback that takes a request's id, status code and message.
 */
package app.core.base.module.entity;

/**
 * 请求结果回调：请求 id、状态码、消息
 */
public interface DelayedTaskRunner {
    void onResult(String requestId, int code, String msg);
}
