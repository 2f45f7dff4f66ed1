/*
 * Wraps an existing Window.Callback and forwards most window callbacks to it, giving touch events
 * to D_2.a first. Key, touch and menu-item dispatch catch exceptions from the delegate, print them
 * and return false instead of letting them propagate; the other forwards call the delegate
 * directly, so its exceptions reach the window. Two callbacks, onPointerCaptureChanged and
 * onProvideKeyboardShortcuts, do nothing and never reach the delegate.
 */
package app.media;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.uxcam.internals.D_2;

import java.util.List;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Only dispatchKeyEvent checks delegate for null; every other forwarding method dereferences
     * it directly, so cb must be non-null.
     */
    public WindowCallbackWrapper(Window.Callback cb, D_2 gr) {
        super();
        this.delegate = cb;
        this.gestureTracker = gr;
    }

    public final Window.Callback delegate;
    /**
     * Only tested for null: dispatchTouchEvent calls the static D_2.a, not a method on this
     * instance.
     */
    public final D_2 gestureTracker;

    /**
     * These unguarded forwards let any exception from the delegate propagate to the window.
     */
    @Override
    @SuppressLint({"NewApi"})
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // A failure while inspecting the event is printed and does not stop dispatch to the
        // delegate.
        try {
            if (keyEvent.getAction() == 1) {
                keyEvent.getKeyCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the delegate is null or throws, so the key event is reported as not
        // handled.
        boolean handled = false;

        try {
            Window.Callback callback = this.delegate;
            if (callback != null) {
                boolean result = callback.dispatchKeyEvent(keyEvent);
                return result;
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        return handled;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            // D_2.a sees the event before the delegate does, and a failure there still lets the
            // delegate handle the touch.
            if (gestureTracker != null) {
                D_2.a(motionEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Stays false if the delegate throws, so a crashing handler reports the touch as not
        // consumed.
        boolean handled = false;
        try {
            handled = this.delegate.dispatchTouchEvent(motionEvent);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        return handled;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem FeatureId) {
        // Stays false if the delegate throws, so the menu item is reported as not handled.
        boolean selected = false;
        try {
            selected = this.delegate.onMenuItemSelected(i, FeatureId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selected;
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    /**
     * Pointer capture changes end here and are not forwarded to the delegate.
     */
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        return;
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    /**
     * The shortcut list is left unchanged because the delegate is never asked to add its own
     * shortcuts.
     */
    @Override
    public final void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {
    }


    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }


    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams WindowManagerLP) {
        this.delegate.onWindowAttributesChanged(WindowManagerLP);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        this.delegate.onWindowFocusChanged(z);
    }


    /**
     * Each overload forwards to the matching delegate overload, so the delegate receives the same
     * call shape the window made.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.delegate.onWindowStartingActionMode(callback, i);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

}
