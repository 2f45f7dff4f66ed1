/*
 * Accepts a file name when its lower-cased form ends with ".usid", so matching ignores letter
 * case; the directory argument is not consulted.
 */
package app.media;

import com.uxcam.internals.P_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

public final class LowerCaseUsidFilter implements FilenameFilter {
    public final P_2 owner;

    public LowerCaseUsidFilter(P_2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(File file, String str) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(str, "name");
        // Locale.ROOT keeps lower-casing free of locale-specific rules such as the Turkish dotless
        // i.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (!StringsKt.endsWith(lowerCase, ".usid", false)) {
            return false;
        }
        return true;
    }
}
