/*
 * Computes a scaled viewport from the real screen size plus a top inset. When the width exceeds a
 * limit, it picks a scale factor, scales both sides, swaps them in landscape and derives an offset
 * through AppDisplayHelper. Results are kept in public fields of one lazily created shared
 * instance. orientationMode is fixed by the first call to computeScale.
 */
package app.device.info;

import android.graphics.Point;
import android.graphics.Rect;

import appdisplay.AppDisplayHelper;

/**
 * Scales the screen size down to a given maximum width; kept as a single instance.
 */
public final class ViewportScaler {
    public static ViewportScaler instance = null;

    public boolean isPortrait;
    public int scaledWidth; // device new width
    public int scaledHeight; // device new height
    public float scaleFactor; // factor applied to the screen size
    public int scaledOffset; // device offset
    public int orientationMode; // -1 unset, 0 wider than high, 1 otherwise

    /**
     * Creates the instance on the first call, not synchronized, and sets neutral starting values:
     * factor 1.0, zero sizes and no orientation yet.
     */
    public static ViewportScaler getInstance() {
        if (instance == null) {
            instance = new ViewportScaler();
            instance.isPortrait = false;
            instance.scaledWidth = 0;
            instance.scaledHeight = 0;
            instance.scaleFactor = 1.0f;
            instance.scaledOffset = 0;
            instance.orientationMode = -1;
            Rect rect = new Rect();
        }
        return instance;
    }

    /**
     * rect.top is added to the height. For example, a 1080 x 2340 screen with top 60 and maxWidth
     * 720 gives a height of 2400, a factor of 720/1080 = 0.667, and a scaled size of 720 x 1600.
     */
    public final void computeScale(int maxWidth, Rect rect) {
        Point screenSize = DeviceUtils.getScreenSize(AppDisplayHelper.getAppContext());
        int deviceHeight = screenSize.y + rect.top;
        int deviceWidth = screenSize.x;
        boolean isLandscape = deviceWidth > deviceHeight;
        this.scaledWidth = deviceWidth;
        // When the width fits, scaleFactor is not reset, so the factor left by an earlier call is
        // applied below.
        if (deviceWidth > maxWidth) {
            this.scaledWidth = maxWidth;
            this.scaleFactor = 1.0f;
            // In landscape the limit applies to the shorter side, the height, so the factor
            // divides by deviceHeight.
            if (isLandscape) {
                this.scaleFactor = (float) maxWidth / deviceHeight;
            } else {
                this.scaleFactor = (float) maxWidth / deviceWidth;
            }
        }
        int width = this.scaledWidth = (int) ((float) deviceWidth * this.scaleFactor);
        int height = this.scaledHeight = (int) ((float) deviceHeight * this.scaleFactor);
        // in landscape the scaled width and height are swapped
        if (isLandscape) {
            this.scaledHeight = width;
            this.scaledWidth = height;
        }
        // The offset is getScreenOffset for the scaled height minus that height, so it is zero
        // when the helper returns the height unchanged.
        this.scaledOffset = AppDisplayHelper.getScreenOffset(this.scaledHeight) - this.scaledHeight;
        // Set only once, from the first computed shape; later rotations leave it unchanged.
        if (this.orientationMode == -1) {
            this.orientationMode = this.scaledWidth > this.scaledHeight ? 0 : 1;
        }
    }

    public final int getScaledOffset() {
        return this.scaledOffset;
    }
}
