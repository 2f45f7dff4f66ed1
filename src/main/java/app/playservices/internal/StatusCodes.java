package app.playservices.internal;

import codes.BaseCodes;

public final class StatusCodes extends BaseCodes {

    public static final int DEFAULT_CODE = 0;
}
