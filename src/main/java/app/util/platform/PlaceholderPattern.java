package app.util.platform;

import java.util.regex.Pattern;

public final class PlaceholderPattern {

    /**
     * Constant zero; nothing in this class reads it.
     */
    public final static int DEFAULT_VALUE = 0;

    static {
        // Compiled once; the result is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }

}
