/*
 * Pairs a web view URL with a list of IpragazCookie entries, and is the success result of
 * getCookiesWithLogin. Both are package-private fields with plain accessors.
 */
package com.talvario.ipragaz.data.network.model;

import java.util.List;

/**
 * Success response for webview login
 *
 */
public class LoginCookie {

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public List<IpragazCookie> getIpragazCookie() {
        return ipragazCookie;
    }

    public void setIpragazCookie(List<IpragazCookie> ipragazCookie) {
        this.ipragazCookie = ipragazCookie;
    }

    String webViewUrl;
    List<IpragazCookie> ipragazCookie;
}
