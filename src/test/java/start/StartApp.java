/*
 * Launches the app once against the back end. It prints the screen's class, the back end's address
 * and the describe() lines, and adds a PNG of the window when native graphics are on.
 */
package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The start command (README): starts the app against the stand-in back end and prints what its
 * first screen shows; with -Drobolectric.graphicsMode=NATIVE (where Robolectric has native
 * graphics) it also saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Activity screen = AppStart.launch();
            System.out.println("== " + screen.getClass().getSimpleName() + " (back end " + server.baseUrl() + ")");
            for (String line : AppStart.describe(screen)) {
                System.out.println(line);
            }
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                AppStart.screenshot(screen, "target/start-screen.png");
                System.out.println("screenshot: target/start-screen.png");
            }
        } finally {
            // The back end stops even if the launch or the screenshot fails.
            server.stop();
        }
    }
}
