// Stand-in for the Obsalio push SDK's provider component: the part of a push provider that fetches the
// device's push token.
package com.obsalio;

public interface NMProviderComponent {
    void getDeviceToken(String senderId, TokenResult result);
}
