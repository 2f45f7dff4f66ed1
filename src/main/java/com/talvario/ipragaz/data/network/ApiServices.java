/*
 * Names the application service contract for injection under its own type.
 */
package com.talvario.ipragaz.data.network;

import com.talvario.ipragaz.data.network.services.ApplicationServices;

public interface ApiServices extends ApplicationServices {
}
