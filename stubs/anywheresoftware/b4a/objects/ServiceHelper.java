// Stand-in for the B4A runtime's service helper: the automatic foreground notification, and the
// StarterHelper that makes every activity and service wait until the starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private static final int NOTIFICATION_ID = 51042;
    private final Service service;
    public Notification AutomaticForegroundNotification;
    private boolean foreground;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /** Puts the service in the foreground with AutomaticForegroundNotification while its start is handled. */
    void startAutomaticForeground() {
        if (AutomaticForegroundNotification != null && !foreground) {
            service.startForeground(NOTIFICATION_ID, AutomaticForegroundNotification);
            foreground = true;
        }
    }

    public void StopAutomaticForeground() {
        if (foreground) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            foreground = false;
        }
    }

    public static class StarterHelper {
        private static final String STARTER = "com.torsatec.words.starter";
        /** True once the starter service of this process has been created. */
        public static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static void startStarter(Context context) {
            try {
                context.startService(new Intent(context, Class.forName(STARTER)));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the activity may go on at once; else waitForLayout runs once the starter service is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean dontWaitForStarter) {
            if (starterCreated || dontWaitForStarter) {
                return true;
            }
            waiting.add(waitForLayout);
            startStarter(activity.getApplicationContext());
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean dontWaitForStarter) {
            if (starterCreated || dontWaitForStarter) {
                return true;
            }
            startStarter(processBA.context.getApplicationContext());
            return false;
        }

        /** Runs the start at once when the starter service exists; else returns false and the caller queues it. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated) {
                return false;
            }
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** Called by the starter service once it has been created: runs everything that waited for it. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> list = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : list) {
                BA.handler.post(r);
            }
        }

        /** The start intent; an intent forwarded by a receiver is unwrapped first. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null) {
                Intent inner = intent.getParcelableExtra("b4a_internal_intent");
                iw.setObject(inner != null ? inner : intent);
                helper.startAutomaticForeground();
            }
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean dontWaitForStarter, Class<?> cls) {
            context.startService(intent);
        }
    }
}
