/*
 * Set once in the constructor. All four values are Strings, so callers must keep the phone, name,
 * udid, pushCode order.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Body of the registration code request.
 */
public class RegisterUserBody {
    String phone;

    String name;

    String udid;

    String pushCode;

    public RegisterUserBody(String phone, String name, String udid, String pushCode) {
        this.phone = phone;
        this.name = name;
        this.udid = udid;
        this.pushCode = pushCode;
    }
}
