/*
 * Immutable request body set in one constructor call. phone, name, birthDate, carPlate, udid, otp
 * and platform are all Strings, so swapping two arguments still compiles and the order must be
 * kept by hand.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Body of the registration: the form's values, the SMS code and the two consents.
 */
public class RegisterResponseBody {
    String phone;

    String name;

    String birthDate;

    String carPlate;

    String udid;

    String otp;

    /**
     * The two consent flags and appValidated are primitives, so unlike the string fields they can
     * never be null.
     */
    boolean personalDataAccepted;

    boolean notificationAccepted;

    String platform;

    boolean appValidated;

    public RegisterResponseBody(String phone, String name, String birthDate, String carPlate, String udid, String otp, boolean personalDataAccepted, boolean notificationAccepted, String platform, boolean appValidated) {
        this.phone = phone;
        this.name = name;
        this.birthDate = birthDate;
        this.carPlate = carPlate;
        this.udid = udid;
        this.otp = otp;
        this.personalDataAccepted = personalDataAccepted;
        this.notificationAccepted = notificationAccepted;
        this.platform = platform;
        this.appValidated = appValidated;
    }
}
