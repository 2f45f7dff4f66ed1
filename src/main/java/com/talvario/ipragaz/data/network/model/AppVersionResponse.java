/*
 * Holds one version string for each of android, ios and huawei. Only the constructor sets them, as
 * there are no setters, and the package-private fields are declared after the getters.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * App Version response
 *
 */

public class AppVersionResponse {

    public AppVersionResponse(String android,
            String ios,
            String huawei) {
        this.android = android;
        this.ios = ios;
        this.huawei = huawei;
    }

    public String getAndroid() {
        return android;
    }

    public String getHuawei() {
        return huawei;
    }

    String android;

    public String getIos() {
        return ios;
    }

    String  huawei;

    String ios;

}
