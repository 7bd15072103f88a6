// Stand-in for Firebase Instance ID (firebase-iid gets its tokens from Google's servers): hands out
// one random token per sender id and scope until that token is deleted; records the deletions.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> deleted = new ArrayList<>();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String senderId, String scope) throws IOException {
        String key = senderId + "/" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = senderId + ":" + UUID.randomUUID();
            tokens.put(key, token);
        }
        return token;
    }

    public synchronized void deleteToken(String senderId, String scope) throws IOException {
        tokens.remove(senderId + "/" + scope);
        deleted.add(senderId + "/" + scope);
    }

    /** "senderId/scope" of each deleteToken call, oldest first. */
    public synchronized List<String> deleted() {
        return new ArrayList<>(deleted);
    }
}
