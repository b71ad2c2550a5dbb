/*
 * Plain stand-in for the Firebase Analytics client (com.google.firebase:firebase-analytics), which
 * is not served here. It records the events, user id and user properties it is handed and sends
 * nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike in the Firebase client.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /**
     * Reading back events, user properties and the user id exists only in this stub; the Firebase
     * client has no such getters.
     */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    public synchronized String getUserId() {
        return userId;
    }
}
