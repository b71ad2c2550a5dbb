/*
 * Plain stand-in for the Firebase Cloud Messaging message (com.google.firebase:firebase-messaging),
 * which is not served here: a message read from the extras the stand-in FirebaseMessagingService
 * is started with.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Only gcm.notification. keys are kept out of the data here, whereas FCM's getData
            // also leaves out its other reserved google. and gcm. keys.
            if (value instanceof String && !key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString(NOTIFICATION_PREFIX + "title");
        String body = extras.getString(NOTIFICATION_PREFIX + "body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
