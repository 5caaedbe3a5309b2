// Stand-in for the B4A runtime's event dispatcher (anywheresoftware.b4a.BA), written from the app's
// callers: it finds each module's static _sub methods by lower-case name and raises them as events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Context context;
    /** The activity of an activity BA, null for a process BA. */
    public final Activity activity;
    /** The root view of an activity BA. */
    public final BALayout vg;
    /** The process BA of an activity BA; an activity BA raises its events on its process BA. */
    public final BA processBA;
    public HashMap<String, Method> htSubs = new HashMap<>();
    public Service service;
    public SharedProcessBA sharedProcessBA;
    Object sender;
    private Exception lastException;
    private boolean activityPaused = true;
    private final ArrayList<Runnable> whenResumed = new ArrayList<>();
    private final HashMap<String, ArrayList<WaitingSub>> waitFor = new HashMap<>();

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (applicationContext == null || context.getApplicationContext() != applicationContext) {
            applicationContext = context.getApplicationContext();
        }
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    /** The BA that holds the subs, the sender and the waiting subs. */
    BA root() {
        return processBA != null ? processBA : this;
    }

    /**
     * Always false in this stub; the B4A runtime returns true when the app runs in its debug
     * shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers())) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named event with params and returns its result; null when no sub has that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        // throwErrorIfMissing is never read in this stub, so a missing sub always gives null. The
        // B4A runtime raises an error when that flag is set.
        BA root = root();
        String name = event.toLowerCase(cul);
        if (!allowDuringPause && root.activityPaused) {
            Log.i("B4A", "Ignoring event while paused: " + name);
            return null;
        }
        ArrayList<WaitingSub> waiting = root.waitFor.remove(name);
        if (waiting != null) {
            root.sender = sender;
            for (WaitingSub w : waiting) {
                w.sub.resumeSafely(w.ba, params);
            }
            return null;
        }
        Method m = htSubs.get(name);
        if (m == null) {
            return null;
        }
        root.sender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            Log.e("B4A", "Error in sub " + name, cause);
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event after the current message has been handled. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        BA root = root();
        root.activityPaused = paused;
        if (!paused && !root.whenResumed.isEmpty()) {
            ArrayList<Runnable> list = new ArrayList<>(root.whenResumed);
            root.whenResumed.clear();
            for (Runnable r : list) {
                handler.post(r);
            }
        }
    }

    /** Resumes sub now, or when the activity of this BA resumes. */
    public void resumeWhenActive(final ResumableSub sub) {
        BA root = root();
        Runnable r = new Runnable() {
            public void run() {
                sub.resumeSafely(BA.this, null);
            }
        };
        if (root.activityPaused && activity != null) {
            root.whenResumed.add(r);
        } else {
            r.run();
        }
    }

    public void waitFor(String event, BA ba, ResumableSub sub) {
        BA root = root();
        String name = event.toLowerCase(cul);
        ArrayList<WaitingSub> list = root.waitFor.get(name);
        if (list == null) {
            list = new ArrayList<>();
            root.waitFor.put(name, list);
        }
        list.add(new WaitingSub(ba, sub));
    }

    public Object getSender() {
        return root().sender;
    }

    public void setLastException(Exception e) {
        root().lastException = e;
        Log.w("B4A", "Exception caught: " + e);
    }

    public Exception getLastException() {
        return root().lastException;
    }

    /**
     * Does nothing in this stub; the B4A runtime passes the result on to the listener that started
     * the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** The activity this BA or its process currently shows, for dialogs. */
    public Activity findActivity() {
        if (activity != null) {
            return activity;
        }
        WeakReference<BA> ref = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
        BA activityBA = ref == null ? null : ref.get();
        return activityBA == null ? null : activityBA.activity;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        String s = String.format(cul, "%.10f", value);
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        return Double.parseDouble(String.valueOf(o));
    }

    /** The index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) {
                    return i;
                }
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** The state machine of a sub that waits with Sleep or Wait For. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        void resumeSafely(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    private static class WaitingSub {
        final BA ba;
        final ResumableSub sub;

        WaitingSub(BA ba, ResumableSub sub) {
            this.ba = ba;
            this.sub = sub;
        }
    }
}
