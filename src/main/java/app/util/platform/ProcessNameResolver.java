/*
 * Resolves the current process name once and caches it in static fields, so later calls return the
 * stored value. On API 28 and up the platform reports the name; below that it is read from the
 * cmdline file under /proc for this process id.
 */
package app.util.platform;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessNameResolver {

    public static String processName = null;
    public static int processId = 0;

    public static String getProcessName() {

        // A failed lookup leaves processName null, so the next call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }

                String procName = null;
                if (processId > 0) {
                    BufferedReader cmdlineReader = null;
                    try {
                        // For process id 1234 the path is /proc/1234/cmdline.
                        String path = "/proc/" + processId + "/cmdline";

                        // Disk reads are allowed only while the file is opened; the finally block
                        // restores the previous policy even if opening throws.
                        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            cmdlineReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        procName = cmdlineReader.readLine();
                        Preconditions.checkNotNull(procName);
                        // trim removes leading and trailing characters up to the space code, which
                        // includes NUL bytes around the entries in cmdline.
                        procName = procName.trim();
                    } catch (IOException e) {

                    } finally {
                        if (cmdlineReader != null) {
                            try {
                                cmdlineReader.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                }
                processName = procName;
            }
        }
        return processName;
    }

}
