/*
 * Gives the old services a Retrofit interface, built afresh from ApiClient's clients on every
 * call. It also turns failures into ServiceCallback.onError: HTTP error answers are parsed for a
 * message, and failed calls report code 0.
 */
package com.talvario.ipragaz.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

/**
 * What the old services share: the ApiInterface on the clients ApiClient builds, and turning an
 * error answer or a failed call into the callback's status and message.
 */
public class BaseService {
    private final ApiClient apiClient;

    private final Gson gson;

    public BaseService(ApiClient apiClient, Gson gson) {
        this.apiClient = apiClient;
        this.gson = gson;
    }

    protected ApiInterface getApiInterface() {
        // getApiInterface and getApiInterfaceWithHeader both ask for getClient(true); only
        // getApiInterfaceWithOutHeader passes false.
        return apiClient.getClient(true).create(ApiInterface.class);
    }

    protected ApiInterface getApiInterfaceWithHeader() {
        return apiClient.getClient(true).create(ApiInterface.class);
    }

    protected ApiInterface getApiInterfaceWithOutHeader() {
        return apiClient.getClient(false).create(ApiInterface.class);
    }

    protected ApiInterface getAuthInterface() {
        return apiClient.getAuthClient().create(ApiInterface.class);
    }

    /**
     * The message is the OAuth error's description ("Bad credentials") or the first error's message.
     */
    protected void getErrorCastObject(Response<?> response, ServiceCallback<?> callback) {
        String message = response.message();
        try {
            // Any failure here, such as an unreadable body, a body that is not a JSON object or a
            // field of the wrong type, falls to the catch and keeps the status text. For
            // {"errors":[{"message":"X"}]} the message becomes X.
            JsonObject error = gson.fromJson(response.errorBody().string(), JsonObject.class);
            JsonArray errors = error.getAsJsonArray("errors");
            if (error.has("error_description")) {
                message = error.get("error_description").getAsString();
            } else if (errors != null && errors.size() > 0) {
                message = errors.get(0).getAsJsonObject().get("message").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            // not JSON: the status line's text stays the message
        }
        callback.onError(response.code(), message);
    }

    protected void getErrorCastObject(Throwable t, ServiceCallback<?> callback) {
        // Code 0 marks a call that got no HTTP answer; toString stands in when the throwable has
        // no message.
        callback.onError(0, t.getMessage() != null ? t.getMessage() : t.toString());
    }
}
