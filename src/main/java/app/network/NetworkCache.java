/*
 * Caches downloaded data as files in a dedicated folder under the app's cache directory.
 * cacheFileName derives a bounded, file-system-friendly name from a key, cacheDir makes sure the
 * folder exists, and writeToCache streams an input into a file named with the temporary extension.
 */
package app.network;

import cache.CacheContext;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import text.StringConcat;

public final class NetworkCache {
    public final CacheContext cacheContext;

    public NetworkCache(CacheContext cacheContext) {
        this.cacheContext = cacheContext;
    }

    public static String cacheFileName(String str, FileExtension fileExtension, boolean isTemp) {
        String tempExtension = isTemp ? fileExtension.tempExtension() : fileExtension.extension;
        // Sets the budget for the key: with the 13-char "lottie_cache_" prefix, the name stays
        // within 255 chars in total. For example, a 5-char extension leaves 237 chars for the key.
        int length = 242 - tempExtension.length();
        // Removes every run of non-word characters, so "a/b-c.json" becomes "abcjson".
        String replaceAll = str.replaceAll("\\W+", "");
        if (replaceAll.length() > length) {
            try {
                // A key that is too long is replaced by the 32-char hex MD5 digest, two chars per
                // digest byte. If MD5 is unavailable, the key is cut to the budget instead.
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(replaceAll.getBytes());
                StringBuilder builder = new StringBuilder();
                int length2 = digest.length;
                for (int i = 0; i < length2; i++) {
                    builder.append(String.format("%02x", Byte.valueOf(digest[i])));
                }
                replaceAll = builder.toString();
            } catch (NoSuchAlgorithmException e) {
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return StringConcat.concat("lottie_cache_", replaceAll, tempExtension);
    }

    public final File cacheDir() {
        this.cacheContext.getClass();
        File file = new File(this.cacheContext.context.getCacheDir(), "lottie_network_cache");
        // A plain file holding the folder's name is removed so that mkdirs can create the
        // directory in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeToCache(String str, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String fileName = cacheFileName(str, fileExtension, true);
        File file = new File(cacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
