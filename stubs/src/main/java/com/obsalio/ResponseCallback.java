// Stand-in for the Obsalio push SDK's response callback: the response, or the error when the call failed.
package com.obsalio;

public interface ResponseCallback {
    void onResponse(ResponseBase response, ObsalioError error);
}
