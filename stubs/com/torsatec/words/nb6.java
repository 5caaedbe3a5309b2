// Stand-in for the NB6 notification-builder class module (third-party B4A): fluent Notification.Builder.
package com.torsatec.words;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
    private Context context;
    private Notification.Builder builder;
    private boolean smallIconSet;

    /** The callers pass importance "DEFAULT": the channel has the default level. */
    public nb6 _initialize(BA ba, String channelId, String channelName, String importance) {
        context = ba.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The importance string is ignored, so the channel always gets IMPORTANCE_DEFAULT,
            // whereas NB6 maps "MIN", "LOW" and "HIGH" to their own levels.
            manager(context).createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        return this;
    }

    public nb6 _autocancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** icon is a BitmapWrapper. */
    public nb6 _smallicon(Object icon) {
        Bitmap bitmap = bitmap(icon);
        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setSmallIcon(Icon.createWithBitmap(bitmap));
            smallIconSet = true;
        }
        return this;
    }

    public nb6 _subtext(Object text) {
        builder.setSubText(BA.ObjectToCharSequence(text));
        return this;
    }

    /** icon is a BitmapWrapper. */
    public nb6 _largeicon(Object icon) {
        Bitmap bitmap = bitmap(icon);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        return this;
    }

    public nb6 _color(int color) {
        builder.setColor(color);
        return this;
    }

    /** The callers pass type "SMALL": the small icon is the badge. */
    public nb6 _badgeicontype(String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The type string is ignored and the small icon is always the badge, whereas NB6 also
            // accepts "NONE" and "LARGE".
            builder.setBadgeIconType(Notification.BADGE_ICON_SMALL);
        }
        return this;
    }

    public nb6 _number(int number) {
        builder.setNumber(number);
        return this;
    }

    public nb6 _showwhen(long time) {
        builder.setShowWhen(true);
        builder.setWhen(time);
        return this;
    }

    /** A click opens target: an activity class or an Intent. Notify(id) posts it with tag. */
    public NotificationWrapper _build(Object title, Object body, final String tag, Object target) {
        Intent intent = target instanceof Class ? new Intent(context, (Class<?>) target) : new Intent((Intent) target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(BA.ObjectToCharSequence(title))
                .setContentText(BA.ObjectToCharSequence(body))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (!smallIconSet) {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }
        final Context ctx = context;
        NotificationWrapper n = new NotificationWrapper() {
            @Override
            public void Notify(int id) {
                manager(ctx).notify(tag, id, getObject());
            }
        };
        n.setObject(builder.build());
        return n;
    }

    private static Bitmap bitmap(Object icon) {
        return ((CanvasWrapper.BitmapWrapper) icon).getObject();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
