// Stand-in for the Obsalio push SDK's push provider: registers its component (e.g. FCM) with Obsalio.
package com.obsalio;

import android.content.Context;

public interface NMProvider {
    void register(Context context);
}
