/*
 * Adds six profile attributes to the Obsalio user, each set through its own setter and held as an
 * Optional built with Optional.fromNullable, so a caller can pass null.
 */
package com.talvario.ipragaz.utility;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import java.util.List;

/**
 * Obsalio user with extra profile attributes; each field is serialized under the short key in its
 * SerializedName.
 */
public class MyObsalioUser extends ObsalioUser {

    /**
     * Every field here stays null until its setter runs; Gson by default leaves null fields out of
     * its output, so an attribute that was never set is not written.
     */
    @SerializedName("ev")
    private Optional<String> izinliPazarlama1;
    @SerializedName("at")
    private Optional<Integer> izinliPazarlama2;
    @SerializedName("ck")
    private Optional<Integer> izinliPazarlama3;
    @SerializedName("dt")
    private Optional<Integer> izinliPazarlama4;
    @SerializedName("gq")
    private Optional<Integer> izinliPazarlama5;
    @SerializedName("wf") // plaka
    private Optional<List<String>> plaka;

    /**
     * The argument goes through Optional.fromNullable instead of being stored directly, so null is
     * an accepted input for this and every other setter here.
     */
    public void setIzinliPazarlama4(@Nullable Integer izinliPazarlama4) {
        this.izinliPazarlama4 = Optional.fromNullable(izinliPazarlama4);
    }

    public void setIzinliPazarlama1(@Nullable String izinliPazarlama1) {
        this.izinliPazarlama1 = Optional.fromNullable(izinliPazarlama1);
    }

    public void setIzinliPazarlama2(@Nullable Integer izinliPazarlama2) {
        this.izinliPazarlama2 = Optional.fromNullable(izinliPazarlama2);
    }

    public void setIzinliPazarlama3(@Nullable Integer izinliPazarlama3) {
        this.izinliPazarlama3 = Optional.fromNullable(izinliPazarlama3);
    }

    public void setIzinliPazarlama5(@Nullable Integer izinliPazarlama5) {
        this.izinliPazarlama5 = Optional.fromNullable(izinliPazarlama5);
    }

    /**
     * The list is wrapped as given; its elements are not checked here.
     */
    public void setPlaka(@Nullable List<String> plaka) {
        this.plaka = Optional.fromNullable(plaka);
    }
}
