/*
 * Feeds push messages straight into the app's broadcast receivers and lets the clock run so that
 * their work finishes. It also reads back what those messages left: the activity they opened, a
 * started service's shadow and the TelMap file.
 */
package com.torsatec.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/** Delivers push messages as the host does and reads what they left. */
final class Push {
    private Push() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A Firebase message whose data are the key/value pairs kv, delivered to firebasemessaging's receiver. */
    static void fcm(String... kv) {
        // Each even index of kv is a key and the next one its value, so kv must have even length
        // or the last key throws.
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int k = 0; k < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        // The receiver is called directly, not through a broadcast, and the 200 ms run lets the
        // work it starts complete.
        new firebasemessaging.firebasemessaging_BR().onReceive(app(), i);
        AppHost.run(200);
    }

    /** A Pushe message carrying json (none when null), broadcast to pushejsonservice's receiver. */
    static void pushe(String json) {
        Intent i = new Intent("co.ronash.pushe.RECEIVE");
        if (json != null) {
            i.putExtra("json", json);
        }
        new pushejsonservice.pushejsonservice_BR().onReceive(app(), i);
        AppHost.run(200);
    }

    /** The next activity started, or the one the notification "tag2" opens; its data, else its class. */
    static String opened() {
        // Falls back to the notification with tag "tag2" and id 5, and cancels all notifications
        // so a later call does not find the same one again.
        Intent i = shadowOf(app()).getNextStartedActivity();
        if (i == null) {
            NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
            i = shadowOf(shadowOf(nm).getNotification("tag2", 5).contentIntent).getSavedIntent();
            nm.cancelAll();
        }
        // A view intent is identified by its data, any other intent by the class it targets.
        return i.getData() != null ? i.getData().toString() : i.getComponent().getClassName();
    }

    static ShadowService shadow(Class<? extends Service> c) {
        return shadowOf(AppHost.services.get(c).get());
    }

    static Map telMap() throws Exception {
        // Returns null when no push has stored TelMap.
        return File.Exists(File.getDirInternal(), "TelMap") ? File.ReadMap(File.getDirInternal(), "TelMap") : null;
    }
}
