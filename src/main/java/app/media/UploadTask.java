package app.media;

import com.uxcam.internals.v_2;
import com.uxcam.internals.z_2;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/** Upload completion step: releases the latch and, for an empty key, hands the file back to the owner. */
public final class UploadTask {
    public final CountDownLatch latch;
    public final String key;
    public final boolean flag;
    public final v_2 owner;

    public UploadTask(v_2 owner, CountDownLatch latch, String key, boolean flag) {
        this.owner = owner;
        this.latch = latch;
        this.key = key;
        this.flag = flag;
    }

    public final void finishUpload(File usidFile) {
        v_2 owner = this.owner;
        z_2.a("gb");
        // Counting down before the hand-back releases waiters even if b throws.
        this.latch.countDown();
        String key = this.key;
        // A non-empty key only releases the latch.
        if (key.isEmpty()) {
            owner.b(usidFile, key, this.flag);
        }
    }
}
