package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestBuilder {
    // Only creates a builder; it is never used further.
    public static void createDeletionBuilder() {
        DeletionRequest.Builder builder = new DeletionRequest.Builder();
    }
}
