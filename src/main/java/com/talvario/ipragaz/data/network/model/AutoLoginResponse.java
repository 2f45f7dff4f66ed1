package com.talvario.ipragaz.data.network.model;

/**
 * Answer of the single sign-on token check; no caller reads its fields.
 */
public class AutoLoginResponse {
}
