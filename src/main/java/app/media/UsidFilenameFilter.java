/*
 * Accepts a file name only when it ends with ".usid" in exactly that case; the directory argument
 * is ignored.
 */
package app.media;

import com.uxcam.internals.P_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FilenameFilter;

public final class UsidFilenameFilter implements FilenameFilter {
    public final P_2 owner;

    public UsidFilenameFilter(P_2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(File file, String str) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(str, "filename");
        // With ignoreCase false, a name such as "A.USID" is rejected, unlike in
        // LowerCaseUsidFilter.
        if (!StringsKt.endsWith(str, ".usid", false)) {
            return false;
        }
        return true;
    }
}
