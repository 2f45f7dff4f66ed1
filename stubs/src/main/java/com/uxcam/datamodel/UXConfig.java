// Stand-in for UXCam's start configuration: the app key UXCam starts with.
package com.uxcam.datamodel;

public final class UXConfig {
    public final String appKey;

    private UXConfig(String appKey) {
        this.appKey = appKey;
    }

    public static final class Builder {
        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public UXConfig build() {
            return new UXConfig(appKey);
        }
    }
}
