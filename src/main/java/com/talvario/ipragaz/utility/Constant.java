/*
 * One public static string, null until assigned and writable from anywhere.
 */
package com.talvario.ipragaz.utility;

/**
 * Values the old screens share: the signed-in user's access token.
 */
public final class Constant {
    public static String ACCESS_TOKEN;

    private Constant() {
    }
}
