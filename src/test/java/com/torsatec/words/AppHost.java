/*
 * Tests drive the app through these static helpers. newProcess wipes static state. launch and run
 * advance the main looper in 50 ms steps and create and start every service the app asked for.
 * openAd and closedAd replay the activity transitions around an ad screen. Service controllers are
 * kept per class in services, so a second start request reaches the same service instance.
 */
package com.torsatec.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import anywheresoftware.b4a.admobwrapper.PlaceholderAdActivity;

/**
 * Plays the host's part in tests: Android starts the activities and services the app asks for and
 * runs its main looper. Static state of the modules is reset before each test, as a new process would.
 */
final class AppHost {
    /**
     * Every module whose static fields are reset; a module left out keeps its values from the
     * previous test.
     */
    private static final String[] MODULES = {"main", "actbycoin", "actsky", "actgameshow", "actgameshow3", "actgameshowtable",
            "starter", "mycod", "service_music", "actshow1", "firebasemessaging", "pushejsonservice", "downloadapp",
            "actselect", "serviceupdate", "nb6"};
    /**
     * Runtime classes whose static state must also start fresh, for example the starter helper's
     * wait queue.
     */
    private static final String[] RUNTIME = {"anywheresoftware.b4a.objects.ServiceHelper$StarterHelper",
            "anywheresoftware.b4a.Msgbox", "anywheresoftware.b4a.inappbilling3.BillingManager3"};
    /**
     * One controller per service class, so repeated starts go to the instance that is already
     * created, as on Android; cleared by newProcess.
     */
    static final HashMap<Class<?>, ServiceController<?>> services = new HashMap<>();

    private AppHost() {
    }

    /** A new process: every module's static fields back to their start values. */
    static void newProcess() throws Exception {
        services.clear();
        for (String m : MODULES) {
            reset(Class.forName("com.torsatec.words." + m));
        }
        for (String c : RUNTIME) {
            reset(Class.forName(c));
        }
    }

    private static void reset(Class<?> c) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            // Instance fields and synthetic fields are left alone.
            if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            // Final fields cannot be reassigned, so a final collection is emptied in place and any
            // other final keeps its value.
            if (Modifier.isFinal(f.getModifiers())) {
                if (f.get(null) instanceof Collection) {
                    ((Collection<?>) f.get(null)).clear();
                }
            } else if (f.getType() == boolean.class) {
                // Booleans become false, except a field named isFirst, which starts true.
                f.setBoolean(null, f.getName().equals("isFirst"));
            } else if (f.getType().isPrimitive()) {
                f.set(null, f.getType() == int.class ? (Object) 0 : f.getType() == long.class ? (Object) 0L
                        : f.getType() == float.class ? (Object) 0f : (Object) 0d);
            } else {
                // Objects become null; a null processBA makes each service's next onCreate build a
                // fresh BA and rerun the process setup.
                f.set(null, null);
            }
        }
    }

    /** Launches the activity, main by its launcher intent as a launcher does, and runs what it starts for ms milliseconds. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls, long ms) {
        // main gets the package's launcher intent; any other activity gets an explicit intent for
        // its class.
        Intent i = cls == main.class ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torsatec.words")
                : new Intent(RuntimeEnvironment.getApplication(), cls);
        // setup() runs create, start and resume before any looper time passes.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        run(ms);
        return c;
    }

    /** Runs the main looper for ms milliseconds, creating and starting each service the app starts. */
    static void run(long ms) {
        long step = 50;
        // Time moves in whole 50 ms steps: ms = 120 runs steps at t = 0, 50 and 100, so the clock
        // advances 150 ms.
        for (long t = 0; t < ms; t += step) {
            // Before each step, services requested during the previous step are created and
            // started, so their work shares the same clock.
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        startServices();
        // One last pass runs work already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static void startServices() {
        Intent i;
        // getNextStartedService removes each request, so the loop drains the queue, including
        // starts made by the services it starts.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                ServiceController<?> sc = services.get(cls);
                if (sc == null) {
                    // Only the first start of a class creates the service; later ones skip
                    // straight to startCommand.
                    sc = Robolectric.buildService(cls, i).create();
                    services.put(cls, sc);
                }
                // Every start uses flags 0 and start id 1.
                sc.withIntent(i).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the ad screen that the app started, as Android does: the covered activity pauses and stops under it. */
    static ActivityController<PlaceholderAdActivity> openAd(ActivityController<?> covered) {
        // The covered activity pauses before the ad opens and stops once the ad is shown, in the
        // order Android uses.
        covered.pause();
        ActivityController<PlaceholderAdActivity> ad = Ui.open(PlaceholderAdActivity.class, 100);
        covered.stop();
        return ad;
    }

    /** The ad screen has finished: Android brings the covered activity back to the front and destroys the ad screen. */
    static void closedAd(ActivityController<PlaceholderAdActivity> ad, ActivityController<?> covered) {
        // Fails the test if the ad screen never called finish.
        if (!ad.get().isFinishing()) {
            throw new AssertionError("the ad screen did not finish");
        }
        ad.pause();
        covered.restart().resume();
        ad.stop().destroy();
        // Gives the resumed activity 300 ms to run its timers and any services it starts.
        run(300);
    }

    /** The next activity the app started, without removing it. */
    static Intent nextStartedActivity() {
        // Peeks without removing, so a later getNextStartedActivity still returns the same intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
