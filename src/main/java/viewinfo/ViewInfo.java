/*
 * Records a view's global visible rectangle, enabled and clickable state, scrollability in four
 * directions and whether a listener is attached, all at construction. The view itself is held
 * weakly, and isInteractive judges touch response from the recorded flags.
 */
package viewinfo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import reflection.ReflectionUtils;

public class ViewInfo {
    /**
     * Weak so the snapshot does not keep the view alive; get() may return null later.
     */
    public WeakReference<View> viewRef;
    public int position;

    public final Rect visibleRect;
    public boolean clickable = false;
    public boolean enabled = false;
    public boolean selected;
    public boolean isViewGroup = false;
    public boolean isScrollContainer = false;
    public boolean hasClickListener = false;
    public boolean canScrollDown;
    public boolean canScrollUp;
    public boolean canScrollLeft;
    public boolean canScrollRight;

    public ViewInfo() {
        visibleRect = new Rect();
    }

    public ViewInfo(View view, Rect rect) {
        // The caller's Rect is stored, not copied, and filled here, so reusing one Rect across
        // views overwrites earlier snapshots.
        visibleRect = rect;
        view.getGlobalVisibleRect(rect);
        enabled = view.isEnabled();
        clickable = view.isClickable();

        // Positive direction means down or right, negative means up or left.
        canScrollDown = view.canScrollVertically(1);
        canScrollUp = view.canScrollVertically(-1);
        canScrollLeft = view.canScrollHorizontally(-1);
        canScrollRight = view.canScrollHorizontally(1);

        isViewGroup = view instanceof ViewGroup;

        // Compound buttons and seek bars keep their listeners in private fields, read by reflection.
        if (view instanceof CompoundButton) {
            Object listener = ReflectionUtils.getFieldValue(view, "mOnCheckedChangeListener");
            hasClickListener = (listener != null);
        } else if (view instanceof SeekBar) {
            Object listener = ReflectionUtils.getFieldValue(view, "mOnSeekBarChangeListener");
            hasClickListener = (listener != null);
        } else {
            hasClickListener = view.hasOnClickListeners();
        }

        isScrollContainer = view.isScrollContainer();
        viewRef = new WeakReference<>(view);
    }

    public final boolean isInteractive() {
        // A cleared reference counts as not a ListView. For lists, clickable is ignored: an
        // enabled, clickable ListView without a listener is not interactive.
        boolean isListView = viewRef.get() instanceof ListView;
        if (isListView) {
            return hasClickListener && enabled;
        } else {
            return (clickable || hasClickListener) && enabled;
        }
    }
}
