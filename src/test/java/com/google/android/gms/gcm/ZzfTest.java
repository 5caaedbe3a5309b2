/*
 * Checks how zzf routes messages for GoogleCloudMessaging. A registration intent lands in
 * gcm.zzai, and a receive intent whose google.message_id matches a key of gcm.pending goes to that
 * key's queue. Any other receive intent is rebroadcast, limited to the app's own package. Messages
 * that hold no intent, and a null message, are dropped.
 */
package com.google.android.gms.gcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzfTest {
    @Test
    public void registrationIsQueuedPendingAnsweredOthersRebroadcastToTheAppAndNonIntentsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleCloudMessaging gcm = new GoogleCloudMessaging(app);
        zzf handler = new zzf(gcm, Looper.getMainLooper());
        Intent reg = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        // What 0 stands for is not checked; only the intent in obj decides the route.
        handler.handleMessage(Message.obtain(handler, 0, reg));
        assertSame(reg, gcm.zzai.poll());

        LinkedBlockingQueue<Intent> request = new LinkedBlockingQueue<>();
        // Registers a waiting request under id m1, so the next receive intent with that id is
        // delivered to it.
        gcm.pending.put("m1", request);
        Intent answer = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1");
        handler.handleMessage(Message.obtain(handler, 0, answer));
        assertSame(answer, request.poll());

        Intent other = new Intent("com.google.android.c2dm.intent.RECEIVE");
        handler.handleMessage(Message.obtain(handler, 0, other));
        handler.handleMessage(Message.obtain(handler, 0, "not an intent"));
        // A null message must be ignored without throwing.
        handler.handleMessage(null);
        // Of the three messages after the answered one, only the unmatched receive intent leads to
        // a broadcast.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertSame(other, shadowOf(app).getBroadcastIntents().get(0));
        assertEquals(app.getPackageName(), other.getPackage());
        // Shows that no later message reached the registration queue.
        assertTrue(gcm.zzai.isEmpty());
    }
}
