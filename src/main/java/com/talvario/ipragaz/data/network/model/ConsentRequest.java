/*
 * Value holder set once by its constructor. It has no getters, so its four strings are read only
 * where the object is serialized as a request body.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * One consent as sent: whose it is (a phone number or the device id), when, its channel (P, S or N)
 * and "1" or "0".
 */
public class ConsentRequest {
    String recipient;

    String consentDate;

    String consentType;

    String status;

    public ConsentRequest(String recipient, String consentDate, String consentType, String status) {
        this.recipient = recipient;
        this.consentDate = consentDate;
        this.consentType = consentType;
        this.status = status;
    }
}
