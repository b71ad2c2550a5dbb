/*
 * Plain stand-in for the Firebase Cloud Messaging service (com.google.firebase:firebase-messaging),
 * which is not served here. Like the real one it is started with the MESSAGING_EVENT action: the
 * intent's extras are the message (data keys, and gcm.notification.title/body for the
 * notification part), or, with NEW_TOKEN, the "token" extra is a new registration token.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(extras.getString(EXTRA_TOKEN));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
