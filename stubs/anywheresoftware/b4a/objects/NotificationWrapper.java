// Stand-in for B4A's Notification wrapper: builds a real android.app.Notification on its own channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private int icon;
    private boolean sound = true;
    private boolean vibrate = true;
    private boolean light = true;
    private boolean autoCancel;

    /** importance is a NotificationManager.IMPORTANCE_ level. */
    public void Initialize2(int importance) {
        this.importance = importance;
    }

    /** The drawable of that name in the app's resources. */
    public void setIcon(String name) {
        Context context = BA.applicationContext;
        icon = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    /** The callers pass False: the notification is not insistent. */
    public void setInsistent(boolean insistent) {
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    /** Builds the notification; the callers pass "" as activity: a click opens the app. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        // The activity argument is ignored in this stub, so a click always opens the app's launch
        // activity, whatever module is passed.
        Context context = ba.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_" + importance;
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), importance);
            if (!sound) {
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            channel.enableLights(light);
            notificationManager().createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            // Below Android O this stub applies neither sound, vibrate nor light to the builder,
            // unlike B4A's notification, which turns them into the notification's defaults.
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(content)
                .setAutoCancel(autoCancel);
        setObject(builder.build());
    }

    /** Posts the notification with this id. */
    public void Notify(int id) {
        notificationManager().notify(id, getObject());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
