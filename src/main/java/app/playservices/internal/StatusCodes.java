/*
 * Extends CommonStatusCodes, so its inherited codes and an extra zero-valued DEFAULT_CODE are
 * reachable through one class.
 */
package app.playservices.internal;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class StatusCodes extends CommonStatusCodes {

    public static final int DEFAULT_CODE = 0;
}
