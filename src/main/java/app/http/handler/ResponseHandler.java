/*
 * Contract for turning a request into a Result, given a reporter config.
 */
package app.http.handler;

import app.http.Result;
import app.collect.Reporter;

import network.Request;

public interface ResponseHandler<T> {
    Result<T> handle(Request request);
    void setConfig(Reporter reporter);
}
