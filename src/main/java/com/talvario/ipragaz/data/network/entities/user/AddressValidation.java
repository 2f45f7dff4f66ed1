/*
 * Holds the result of checking an address: a decision string, a list of suggested Address objects
 * and an ErrorList. Each is set and read through plain accessors with no checks, so any of them
 * may stay null.
 */
package com.talvario.ipragaz.data.network.entities.user;

import com.talvario.ipragaz.data.network.entities.error.ErrorList;

import java.io.Serializable;
import java.util.List;

/**
 * Address validation
 *
 */
public class AddressValidation implements Serializable {

    /**
     * Kept as a raw string; nothing here limits which values it may take.
     */
    private String decision;

    private List<Address> suggestedAddresses;

    private ErrorList errors;

    public void setDecision(final String decision) {
        this.decision = decision;
    }

    public String getDecision() {
        return decision;
    }

    public void setSuggestedAddresses(final List<Address> suggestedAddresses) {
        this.suggestedAddresses = suggestedAddresses;
    }

    public List<Address> getSuggestedAddresses() {
        return suggestedAddresses;
    }

    public void setErrors(final ErrorList errors) {
        this.errors = errors;
    }

    public ErrorList getErrors() {
        return errors;
    }
}
