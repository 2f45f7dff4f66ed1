// Stand-in for the Obsalio push SDK's token callback: exactly one of token and error is non-null.
package com.obsalio;

public interface TokenResult {
    void onTokenReceived(String token, String error);
}
