package com.talvario.ipragaz.data.network.model;

/**
 * Answer of the consent call; the screens only wait for it.
 */
public class ConsentResponse {
}
