// Stand-in for the Obsalio push SDK's request base (not served here), written from the requests that
// extend it: each names its path on the Obsalio server and the response class it is read into.
package com.obsalio;

public abstract class RequestBase {
    public abstract String path();

    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseBase.class;
    }
}
