// Stand-in for the Pushe push library's B4A wrapper: no server; a message is the intent's "json" extra.
package co.ronash.pushe;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class PusheV1 {
    public void initialize(BA ba) {
        // Only logs; the Pushe library registers the device for push here.
        BA.Log("Pushe stand-in: initialize (no server is contacted)");
    }

    public static class PusheB4AUtil {
        /** The JSON text of a delivered Pushe message, or "" when the intent carries none. */
        public static String getPusheJsonMsg(Intent intent) {
            String json = intent == null ? null : intent.getStringExtra("json");
            return json == null ? "" : json;
        }
    }
}
