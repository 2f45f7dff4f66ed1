/*
 * Carries a country region as four independent strings: its full and short ISO codes, its
 * country's ISO code and its name. Accessors are plain, with no validation and no link between the
 * fields.
 */
package com.talvario.ipragaz.data.network.entities.user;

import java.io.Serializable;

/**
 * Region of a country
 *
 */
public class Region implements Serializable {

    private String isocode;

    private String countryIso;

    private String name;

    /**
     * Set separately from isocode; nothing here derives one code from the other.
     */
    private String isocodeShort;

    public void setIsocode(final String isocode) {
        this.isocode = isocode;
    }

    public String getIsocode() {
        return isocode;
    }

    public void setCountryIso(final String countryIso) {
        this.countryIso = countryIso;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsocodeShort(final String isocodeShort) {
        this.isocodeShort = isocodeShort;
    }

    public String getIsocodeShort() {
        return isocodeShort;
    }
}
