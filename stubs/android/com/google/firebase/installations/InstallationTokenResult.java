// Stand-in for com.google.firebase.installations.InstallationTokenResult (Firebase installation service):
// the token that the FirebaseInstallations stand-in hands out.
package com.google.firebase.installations;

public class InstallationTokenResult {

    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
