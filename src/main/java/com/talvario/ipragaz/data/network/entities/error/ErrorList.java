package com.talvario.ipragaz.data.network.entities.error;

import java.io.Serializable;

/**
 * The errors of an address validation; no caller reads them.
 */
public class ErrorList implements Serializable {
}
