// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, a push service;
// no network here): the registration token is a random UUID this stand-in makes, the same for the whole
// process, and no message ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    private boolean autoInitEnabled = true;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        // Kept in memory only. The library persists this setting.
        autoInitEnabled = enable;
    }
}
