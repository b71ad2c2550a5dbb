/*
 * Plain stand-in for the Batch push and engagement client (com.batch.android:batch-sdk), which is
 * not served here. It records the user events it is handed and sends nothing.
 */
package com.batch.android;

import java.util.ArrayList;
import java.util.List;

public final class Batch {

    private Batch() {
    }

    public static final class User {

        private static final List<String> trackedEvents = new ArrayList<>();

        private User() {
        }

        public static synchronized void trackEvent(String event) {
            trackedEvents.add(event);
        }

        public static synchronized List<String> getTrackedEvents() {
            return new ArrayList<>(trackedEvents);
        }
    }
}
