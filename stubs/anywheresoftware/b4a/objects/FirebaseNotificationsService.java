// Stand-in for B4A's Firebase Cloud Messaging wrapper: no server; intent extras become the message data.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.UUID;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;
        private final Messaging messaging = new Messaging();

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** This install's token, generated once and kept in the app's SharedPreferences. */
        public String getToken() {
            SharedPreferences prefs = BA.applicationContext.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                // A random id made on the device, not an FCM registration token, so Firebase
                // cannot deliver messages to it.
                token = "fcm-" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).commit();
            }
            return token;
        }

        public void HandleIntent(Intent intent) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.isEmpty()) {
                return;
            }
            Map data = new Map();
            data.Initialize();
            for (String key : extras.keySet()) {
                data.Put(key, String.valueOf(extras.get(key)));
            }
            ba.raiseEvent(null, eventName + "_messagearrived", new RemoteMessageWrapper(data));
        }

        /** The messaging object, whose subscribeToTopic the app calls by reflection. */
        public Object getObject() {
            return messaging;
        }
    }

    public static class RemoteMessageWrapper {
        private final Map data;

        private RemoteMessageWrapper(Map data) {
            this.data = data;
        }

        public Map GetData() {
            return data;
        }
    }

    /** Records the subscribed topics; nothing is sent anywhere. */
    public static class Messaging {
        private final ArrayList<String> topics = new ArrayList<>();

        public void subscribeToTopic(String topic) {
            if (!topics.contains(topic)) {
                topics.add(topic);
            }
        }

        public java.util.List<String> getTopics() {
            return topics;
        }
    }
}
