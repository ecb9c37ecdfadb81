// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the two callbacks the app
// overrides. The host (a test or the start harness) delivers tokens and messages by calling them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Nothing here calls these callbacks; real FCM invokes them when tokens or messages arrive.
 */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
