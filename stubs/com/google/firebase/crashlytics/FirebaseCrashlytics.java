/*
 * Plain stand-in for the Crashlytics client (com.google.firebase:firebase-crashlytics), which is
 * not served here. It records the exceptions and log lines it is handed and sends nothing.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }
}
