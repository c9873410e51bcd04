// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase installation service; no
// network here): the installation token is a random UUID this stand-in makes, the same for the whole process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private final InstallationTokenResult token = new InstallationTokenResult(UUID.randomUUID().toString());

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        // forceRefresh is ignored, and the token never changes.
        return Tasks.forResult(token);
    }
}
