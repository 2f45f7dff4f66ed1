package com.talvario.ipragaz.data.network.entities.user;

import java.io.Serializable;

/**
 * An address an address validation suggests; no caller reads it.
 */
public class Address implements Serializable {
}
