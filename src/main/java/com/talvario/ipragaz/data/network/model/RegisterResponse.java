/*
 * success is a primitive boolean, so an answer without it reads as false; pk and errorMessage are
 * null when absent.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Answer of the registration: whether it went through, the new user's key, and else why not.
 */
public class RegisterResponse {
    boolean success;

    String pk;

    String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getPk() {
        return pk;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
