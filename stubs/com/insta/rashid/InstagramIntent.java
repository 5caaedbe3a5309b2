// Stand-in for the Instagram-intent B4A library: opens a user's Instagram page with ACTION_VIEW.
package com.insta.rashid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class InstagramIntent {
    public void OpenInstagram(BA ba, String user) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + user));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BA.applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("InstagramIntent", "No app opens " + intent.getData());
        }
    }
}
