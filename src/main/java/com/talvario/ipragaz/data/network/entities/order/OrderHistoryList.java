package com.talvario.ipragaz.data.network.entities.order;

/**
 * A page of the user's past orders; no caller reads it.
 */
public class OrderHistoryList {
}
