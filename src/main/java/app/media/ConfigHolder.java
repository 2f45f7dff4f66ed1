/*
 * Holds one lazily created UXConfig and hands it out or updates it. Each of the three public
 * methods first builds the instance through UXConfig.a_2 when the field is null, so any of them
 * can be called first. The setters write into that same object rather than replacing it, so a
 * reference obtained earlier from getConfig sees later changes.
 */
package app.media;

import com.uxcam.datamodel.UXConfig;

public final class ConfigHolder implements ConfigProvider {

    public UXConfig config;

    public final UXConfig getConfig() {
        if (config == null) {
            UXConfig.a_2 cfgBuilder = new UXConfig.a_2("");
            this.config = new UXConfig(cfgBuilder);
        }

        return config;
    }

    public final void setConfig(UXConfig uxConfig) {
        if (config == null) {
            UXConfig.a_2 cfgBuilder = new UXConfig.a_2("");
            this.config = new UXConfig(cfgBuilder);
        }

        // Only fields b, c, d, e and g are copied in; every other field of the held config keeps
        // its value, and a null uxConfig throws on the first read.
        UXConfig current = config;

        current.b = uxConfig.b;
        current.c = uxConfig.c;
        current.d = uxConfig.d;
        current.e = uxConfig.e;
        current.g = uxConfig.g;
    }

    public final void setAppKey(String appKey) {
        if (config == null) {
            UXConfig.a_2 cfgBuilder = new UXConfig.a_2("");
            this.config = new UXConfig(cfgBuilder);
        }

        UXConfig current = config;

        current.b = appKey;
    }
}
