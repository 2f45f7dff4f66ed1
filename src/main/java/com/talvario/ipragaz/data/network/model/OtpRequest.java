/*
 * The fields are set once in the constructor and have no getters; they only travel in the request
 * body.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Body of the login code request.
 */
public class OtpRequest {
    String pushCode;

    String phone;

    String imei;

    public OtpRequest(String pushCode, String phone, String imei) {
        this.pushCode = pushCode;
        this.phone = phone;
        this.imei = imei;
    }
}
