// Stand-in for the Obsalio push SDK's FCM component: fetches the device token from Firebase Messaging.
package push.fcm.component;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obsalio.NMProviderComponent;
import com.obsalio.TokenResult;

import app.callbacks.AppTokenCompleteListener;
import callbacks.GeofenceManager;

public final class FcmComponent implements NMProviderComponent {
    public Context context;
    public GeofenceManager geofenceManager;

    @Override
    public void getDeviceToken(String senderId, TokenResult result) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new AppTokenCompleteListener(result));
    }
}
