/*
 * Writes payload and the screenshots into bundle.zip inside the given directory, replacing any
 * existing file. Entries go in the order payload, screenshotB, then screenshotA only when it is
 * non-null, and each one is copied by addEntry through a 16 KiB buffer.
 */
package app.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packages the payload and the screenshots into a single zip.
 */
public final class ZipBundler {
    public final File payload, screenshotA, screenshotB;
    public final File bundle;

    public ZipBundler(File screenshotsDir, File payload, File screenshotA, File screenshotB) {
        this.payload = payload;
        this.screenshotA = screenshotA;
        this.screenshotB = screenshotB;
        this.bundle = new File(screenshotsDir, "bundle.zip");
    }

    public final void createBundle() throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(bundle));

        addEntry(out, payload);
        addEntry(out, screenshotB);
        if (screenshotA != null) {
            addEntry(out, screenshotA);
        }
        out.close();
    }

    public static void addEntry(ZipOutputStream out, File f) throws IOException {
        // Entries are named by file name alone, so two files with the same name make
        // ZipOutputStream throw a ZipException for a duplicate entry.
        out.putNextEntry(new ZipEntry(f.getName()));
        byte[] buf = new byte[16 * 1024];
        try (FileInputStream in = new FileInputStream(f)) {
            int n;
            while ((n = in.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, n);
            }
        }
        out.closeEntry();
    }
}
