/*
 * A single public static string, null until assigned and shared across the process.
 */
package com.talvario.ipragaz.utility;

/**
 * The old version's other service address, which ApiClient sets and nothing reads.
 */
public final class Configuration {
    public static String baseUrl;

    private Configuration() {
    }
}
