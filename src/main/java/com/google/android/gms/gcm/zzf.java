package com.google.android.gms.gcm;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.gcm.zzj;

/**
 * Handler that queues registration intents and hands other intents to
 * GoogleCloudMessaging, rebroadcasting them to the app when it does not consume them.
 */
final class zzf extends zzj {

    private final GoogleCloudMessaging zzak;

    zzf(GoogleCloudMessaging messaging, Looper looper) {
        super(looper);
        zzak = messaging;
    }

    @Override
    public final void handleMessage(Message message) {

        // Non-Intent payloads are logged and dropped, so the cast below cannot fail.
        if (message == null || !(message.obj instanceof Intent)) {
            Log.w("GCM", "Dropping invalid message");
            return;
        }

        Intent gcmIntent = (Intent) message.obj;

        // Registration intents are never rebroadcast.
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(gcmIntent.getAction())) {
            zzak.zzai.add(gcmIntent);
        } else if (!zzak.handleIntentInPendingRequest(gcmIntent)) {
            // Setting the package limits the rebroadcast to the package zzl reports, so other apps
            // never receive it.
            gcmIntent.setPackage(zzak.zzl.getPackageName());
            zzak.zzl.sendBroadcast(gcmIntent);
        }
    }

}
