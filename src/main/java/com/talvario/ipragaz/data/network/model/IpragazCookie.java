package com.talvario.ipragaz.data.network.model;

/**
 * One cookie of the web view login (LoginCookie.ipragazCookie); no caller reads it.
 */
public class IpragazCookie {
}
