// Stand-in for com.google.firebase.FirebaseApp (firebase-common; Firebase is a Google push and sign-in
// service, so the app runs here against this plain local stand-in, which talks to no server).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp sDefaultApp;

    private FirebaseApp() {
    }

    /** Initialises the default app once; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null: unlike the library, this needs no options resource.
        if (sDefaultApp == null) {
            sDefaultApp = new FirebaseApp();
        }
        return sDefaultApp;
    }
}
