/*
 * Immutable value pairing a screen position (x, y) with a non-null content string, compared and
 * hashed on all three fields.
 */
package viewinfo;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionContent {

    public final int x;

    public final int y;

    public final String content;

    public ScreenActionContent(int x, int y, String content) {
        // Throws on a null content at construction, which lets hashCode call content.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(content, "content");
        this.x = x;
        this.y = y;
        this.content = content;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenActionContent)) return false;
        ScreenActionContent that = (ScreenActionContent) o;
        if (this.x != that.x) return false;
        if (this.y != that.y) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, so equal instances hash equally.
        int result = Integer.hashCode(this.x);
        result = 31 * result + Integer.hashCode(this.y);
        result = 31 * result + this.content.hashCode();
        return result;
    }

    public String toString() {
        return new StringBuilder("ScreenActionContentCrossPlatform(x=").append(this.x).append(", y=").append(this.y).append(", content=").append(this.content).append(')').toString();
    }
}
