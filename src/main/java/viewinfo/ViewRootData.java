/*
 * Value holder for one window root: its top view, the window frame rectangle and the window's
 * layout parameters, each required non-null. Equality and hashing cover all three fields with the
 * usual 31-multiplier scheme.
 */
package viewinfo;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRootData {

    public final View view;

    public final Rect winFrame;

    public final WindowManager.LayoutParams layoutParams;

    public ViewRootData(View view, Rect winFrame, WindowManager.LayoutParams layoutParams) {
        // Rejects null arguments up front, so equals and hashCode can dereference every field.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(winFrame, "winFrame");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        this.view = view;
        this.winFrame = winFrame;
        this.layoutParams = layoutParams;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewRootData)) return false;
        ViewRootData that = (ViewRootData) o;
        if (!Intrinsics.areEqual(this.view, that.view)) return false;
        if (!Intrinsics.areEqual(this.winFrame, that.winFrame)) return false;
        if (!Intrinsics.areEqual(this.layoutParams, that.layoutParams)) return false;
        return true;
    }

    public int hashCode() {
        int result = this.view.hashCode();
        // The Rect is stored without copying and hashes by its coordinates, so changing winFrame
        // after use as a map key changes its hash.
        result = 31 * result + this.winFrame.hashCode();
        result = 31 * result + this.layoutParams.hashCode();
        return result;
    }

    public String toString() {
        return "ViewRootData(view=" + this.view + ", winFrame=" + this.winFrame + ", layoutParams=" + this.layoutParams + ")";
    }
}
