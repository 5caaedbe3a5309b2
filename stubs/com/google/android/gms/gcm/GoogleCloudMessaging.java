// Stand-in for Google Play services' GoogleCloudMessaging: only what the app's handler zzf uses; no server.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GoogleCloudMessaging {
    /** Registration intents. */
    final BlockingQueue<Intent> zzai = new LinkedBlockingQueue<>();
    final Context zzl;
    /** Requests waiting for an answer, keyed by the google.message_id extra. */
    final Map<String, BlockingQueue<Intent>> pending = new HashMap<>();

    public GoogleCloudMessaging(Context context) {
        zzl = context;
    }

    /** Hands intent to the pending request its google.message_id names; false when there is none. */
    boolean handleIntentInPendingRequest(Intent intent) {
        String id = intent.getStringExtra("google.message_id");
        BlockingQueue<Intent> queue = id == null ? null : pending.remove(id);
        if (queue == null) {
            return false;
        }
        queue.add(intent);
        return true;
    }
}
