/*
 * Computes the SHA-1 digest of an installed package's signing certificate, looked up through the
 * Google Play services PackageManager wrapper, and returns null when it cannot.
 */
package app.util.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageSignatureHasher {

    @Deprecated()
    public static byte[] getPackageSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Only a package with exactly one signature is hashed; a null array, no signatures or
        // several signatures give null.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest sha1;
            int i = 0;
            // Tries to get the digest at most twice, stopping at the first non-null instance;
            // after two failed attempts sha1 is null and the method returns null.
            while (true) {
                if (i >= 2) {
                    sha1 = null;
                    break;
                }
                try {
                    sha1 = MessageDigest.getInstance("SHA1");
                    if (sha1 != null) {
                        break;
                    }
                    i++;
                } catch (NoSuchAlgorithmException e) {
                    i++;
                }
            }
            if (sha1 == null) {
                return null;
            }
            return sha1.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
}
