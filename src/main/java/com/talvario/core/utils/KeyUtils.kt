/*
 * Exposes values held in a native library, each looked up by an environment name such as "prod";
 * the library loads when the object is first used.
 */
package com.talvario.core.utils

object KeyUtils {
    init {
        System.loadLibrary("myapplication")
    }

    external fun password(env: String): String
    external fun secretKey(env: String): String
    external fun adjustKey(env: String): String
    external fun obsalioKey(env: String): String
    external fun uxcamKey(env: String): String
    external fun baseUrl(env: String): String
    external fun clientId(env: String): String
    external fun dbName(env: String): String
    external fun chipperKey(env: String): String
    external fun firebaseSenderId(env: String): String
}
