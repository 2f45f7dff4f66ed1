/*
 * Carries the ordered item ids, named itemIds in the serialized event by its Gson annotation; the
 * field stays null until setItemIds is called.
 */
package com.talvario.ipragaz.managers.obsalio.events;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

/**
 * Sent to Obsalio when an order is placed, with the ids of the ordered products.
 */
public class IpragazPurchase extends ObsalioEvent {

    @SerializedName("itemIds")
    private List<String> itemIds;

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    protected String eventCode() {
        return "purchase";
    }
}
