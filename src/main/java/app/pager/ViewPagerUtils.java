/*
 * Static pass-throughs to Android platform calls. One sets a RenderNode's pivot Y; the other saves
 * styleable attribute data for a ViewPager2, with the default style attribute and default style
 * resource both set to zero.
 */
package app.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerUtils {

    public static void setPivotY(RenderNode target, float pivotY) {
        target.setPivotY(pivotY);
    }

    public static void saveStyleableAttributes(ViewPager2 target, Context context, int[] data, AttributeSet attrs, TypedArray styleable) {
        target.saveAttributeDataForStyleable(context, data, attrs, styleable, 0, 0);
    }
}
