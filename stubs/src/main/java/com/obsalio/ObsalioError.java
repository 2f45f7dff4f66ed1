// Stand-in for the Obsalio push SDK's error: the message of a failed call.
package com.obsalio;

public final class ObsalioError {
    private final String message;

    public ObsalioError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
