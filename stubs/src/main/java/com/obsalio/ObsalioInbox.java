// Stand-in for the Obsalio push SDK's inbox: the pushes this device received, each with a status
// (1 read, 2 unread); setting status 4 deletes them.
package com.obsalio;

import java.util.ArrayList;
import java.util.List;

public final class ObsalioInbox {
    static final int STATUS_READ = 1;
    static final int STATUS_UNREAD = 2;
    static final int STATUS_DELETED = 4;

    ObsalioInbox() {
    }

    public List<ObsalioPushObject> pushObjects() {
        return new ArrayList<>(NMSDKModule.getStateManager().inbox);
    }

    public int countForStatus(int status) {
        int count = 0;
        for (ObsalioPushObject pushObject : NMSDKModule.getStateManager().inbox) {
            if (pushObject.status == status) {
                count++;
            }
        }
        return count;
    }

    public void updateStatus(List<ObsalioPushObject> pushObjects, int status, ObsalioInboxStatusCallback callback) {
        for (ObsalioPushObject pushObject : pushObjects) {
            if (status == STATUS_DELETED) {
                NMSDKModule.getStateManager().inbox.remove(pushObject);
            } else {
                pushObject.status = status;
            }
        }
        callback.onSetStatusInbox(null);
    }

    public interface ObsalioInboxFetchCallback {
        void onFetchInbox(ObsalioInbox inbox, ObsalioError error);
    }

    public interface ObsalioInboxStatusCallback {
        void onSetStatusInbox(ObsalioError error);
    }
}
