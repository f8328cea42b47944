// Stand-in for the Google Play services advertising-id client: the device's id, made once and kept on the device.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Runs on any thread here, while Play services throws when this is called on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("stub.gms.adid", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("id", id).commit();
        }
        return new Info(id);
    }
}
