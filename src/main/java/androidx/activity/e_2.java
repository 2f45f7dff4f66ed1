/*
 * Runs one of six actions on the object in b, chosen by the tag a: invalidate an activity's
 * options menu, collapse a toolbar's expanded action view, close an input stream quietly, call
 * P(false) on a DASH media source, pass b to o_2.t, or record video. Each case casts b, so the
 * object must match the type its tag expects. The recording case sizes and prepares the encoder,
 * encodes frames until a shared stop flag is set, releases the encoder, and then tells every
 * listener whether encoding finished.
 */
package androidx.activity;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.widget.Toolbar;

import animation.CompositionFactory;

import app.device.info.ViewportScaler;
import app.media.CaptureSettings;
import app.media.EventLogger;
import app.media.Lifecycle2;
import app.media.VideoEncoder;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.uxcam.internals.bm;
import com.uxcam.internals.v_2;

import display.AppDisplayHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import screenshots.ScreenshotSession;

import streams.StreamUtils;

import tracking.TrackingStore;

public final class e_2 implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 4 runs the video encoding case.
     */
    public final int a;
    public final Object b;

    public e_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateOptionsMenu();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) this.b;
                Toolbar.f_2 menuPresenter = toolbar.j0;
                // Either the presenter or its item may be null; in that case nothing is collapsed.
                h_2 menuItem = menuPresenter == null ? null : menuPresenter.b;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                InputStream inputStream = (InputStream) this.b;
                HashMap cache = CompositionFactory.cache;
                StreamUtils.closeQuietly(inputStream);
                return;
            case 3:
                DashMediaSource source = (DashMediaSource) this.b;
                String mediaId = DashMediaSource.DEFAULT_MEDIA_ID;
                source.P(false);
                return;
            case 4:
                com.google.android.material.textfield.o_2.t((com.google.android.material.textfield.o_2) this.b);
                return;
            default:
                VideoEncoder encoder = (VideoEncoder) this.b;
                ArrayList<Lifecycle2> listeners = encoder.listeners;
                // Both dimensions come from the shared viewport scaler passed through adjustSize,
                // and they are set before prepare is called.
                encoder.width = AppDisplayHelper.adjustSize(ViewportScaler.getInstance().scaledWidth);
                encoder.height = AppDisplayHelper.adjustSize(ViewportScaler.getInstance().scaledHeight);
                encoder.bitRate = 150000;
                boolean encoded = false;
                try {
                    encoder.prepare();
                    VideoEncoder.EglState eglState = encoder.eglState;
                    EGLDisplay eglDisplay = eglState.display;
                    EGLSurface eglSurface = eglState.surface;
                    // The encoder's display, surface and context are made current on this thread
                    // before any frame is encoded, with the one surface used as both draw and read
                    // target.
                    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglState.context);
                    VideoEncoder.EglState.checkEglError("eglMakeCurrent");
                    // Read only once, so every encodeFrame call in the loop receives the same
                    // value.
                    long timestamp = v_2.n;
                    // Encoding repeats until s_2.g becomes true; if it is already true, no frame
                    // is encoded and the encoder is drained at once.
                    while (!com.uxcam.internals.s_2.g) {
                        encoder.encodeFrame(timestamp);
                        // The session singleton is created only when missing, together with the
                        // screenshot and tracking singletons it is built from.
                        if (bm.H == null) {
                            if (ScreenshotSession.instance == null) {
                                ScreenshotSession.instance = new ScreenshotSession();
                            }
                            ScreenshotSession screenshotSession = ScreenshotSession.instance;
                            if (TrackingStore.instance == null) {
                                TrackingStore.instance = new TrackingStore();
                            }
                            TrackingStore trackingStore = TrackingStore.instance;
                            bm.H = new bm(screenshotSession, trackingStore);
                        }
                        bm session = bm.H;
                        CaptureSettings settings = session.j();
                        // A non-positive frame rate is replaced by one computed from the same
                        // v_2.n value.
                        if (settings.frameRate <= 0.0F) {
                            settings.frameRate = AppDisplayHelper.computeFrameRate(v_2.n);
                        }
                        // Wait up to 100 short sleeps before the next frame, stopping early once recording ends.
                        int i = 0;
                        while (true) {
                            if (i < 100) {
                                // Integer division: a speedFactor of 1 sleeps 10 ms per step, so
                                // up to one second passes between frames; 2 gives 5 ms, and any
                                // factor above 10 sleeps 0 ms.
                                Thread.sleep(10 / VideoEncoder.speedFactor);
                                if (com.uxcam.internals.s_2.g) {
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    // Runs only after a normal exit from the loop; encoded is set afterwards, so
                    // an exception thrown by drain still counts as failure.
                    encoder.drain(true);
                    encoded = true;
                } catch (Exception e) {
                    HashMap<String, String> details = new HashMap<>();
                    String str2 = "[ #event# ]";
                    // Yields the event name "[ EXCEPTION ]".
                    String replace = str2.replace("#event#", "EXCEPTION");
                    details.put("site_of_error", "GLMediaCodecEncoder::encodeVideoToMp4()");
                    details.put("reason", e.getMessage());
                    EventLogger.log(replace, details);
                } finally {
                    // Release runs on both the success and the failure path, before any listener
                    // hears the outcome.
                    encoder.release();
                }
                // Success calls start on each listener and failure calls stop; the list was
                // fetched from the encoder before encoding began.
                if (encoded) {
                    for (Lifecycle2 listener : listeners) {
                        listener.start();
                    }
                } else {
                    for (Lifecycle2 listener : listeners) {
                        listener.stop();
                    }
                }
                return;
        }
    }
}
