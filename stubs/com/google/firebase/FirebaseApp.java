// Stand-in for Firebase core FirebaseApp: the default app bound to the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context) {
        this.context = context;
        this.options = FirebaseOptions.fromResource(context);
    }

    /**
     * Always builds the app here, even without a google_app_id resource; Firebase returns null in
     * that case.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    // Only the default app exists here, so its name is the key.
    public String getPersistenceKey() {
        return "[DEFAULT]";
    }
}
