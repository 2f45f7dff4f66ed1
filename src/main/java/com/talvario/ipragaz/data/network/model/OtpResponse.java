/*
 * agreementUpdated is a boxed Boolean, so it is null when the answer leaves it out, and callers
 * must handle that before unboxing.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Answer of the code requests: an error message when no code was sent and, for login, whether the
 * user has accepted the current agreements.
 */
public class OtpResponse {
    String errorMessage;

    Boolean agreementUpdated;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getAgreementUpdated() {
        return agreementUpdated;
    }
}
