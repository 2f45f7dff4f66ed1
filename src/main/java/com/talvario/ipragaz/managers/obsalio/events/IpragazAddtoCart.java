/*
 * Tags this event with the code Obsalio records it under when it is sent.
 */
package com.talvario.ipragaz.managers.obsalio.events;

import com.obsalio.ObsalioEvent;

/**
 * Sent to Obsalio when a product is added to the basket.
 */
public class IpragazAddtoCart extends ObsalioEvent {

    @Override
    protected String eventCode() {
        return "add_to_cart";
    }
}
