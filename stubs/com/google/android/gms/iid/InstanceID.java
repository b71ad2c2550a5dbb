/*
 * Plain stand-in for the Google instance id client (com.google.android.gms:play-services-iid),
 * which is not served here. It records the token requests it is handed and answers each sender
 * and scope with a token made once on this device and kept for the app's life.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InstanceID {

    private static InstanceID instance;

    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    private InstanceID() {
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        String key = authorizedEntity + "/" + scope;
        requests.add(key);
        String token = tokens.get(key);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(key, token);
        }
        return token;
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
