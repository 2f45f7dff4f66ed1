/*
 * The error code is the HTTP status, or 0 when BaseService reports a failed call.
 */
package com.talvario.ipragaz.data.network;

/**
 * Where an asynchronous service call delivers its answer: the body, or the status and message of
 * the error.
 */
public interface ServiceCallback<T> {
    void onSuccess(T response);

    void onError(int code, String message);
}
