// Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common): sizes, bitmaps,
// dialogs, toasts, starting activities and services, and the Sleep and Wait For of resumable subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Bit Bit = new Bit();
    public static final B4AApplication Application = new B4AApplication();
    /**
     * Stays 1 unless set elsewhere; in B4A it holds the device's scale factor.
     */
    public static float Density = 1;
    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progress;

    private static int size(BA ba, boolean width) {
        BALayout vg = ba.vg;
        if (vg != null) {
            int s = vg.getLayoutParams() == null ? 0 : (width ? vg.getLayoutParams().width : vg.getLayoutParams().height);
            if (s <= 0) {
                s = width ? vg.getWidth() : vg.getHeight();
            }
            if (s > 0) {
                return s;
            }
        }
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, false));
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double Ceil(double n) {
        return Math.ceil(n);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    /** A random integer from min to max - 1. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The format is ignored in this stub, so numbers come out through String.valueOf; B4A applies
     * the smart string's number format.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** Decodes an image, sampled down to about width x height, from the assets or a folder. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = File.open(dir, fileName)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int sample = 1;
        while (width > 0 && height > 0 && o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bmp;
        try (InputStream in = File.open(dir, fileName)) {
            bmp = BitmapFactory.decodeStream(in, null, o);
        }
        if (bmp == null) {
            throw new IOException("Cannot decode " + fileName);
        }
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(bmp);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence message) {
        ProgressDialogShow2(ba, message, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence message, boolean cancelable) {
        ProgressDialogHide();
        Activity a = ba.findActivity();
        if (a == null) {
            return;
        }
        ProgressDialog d = new ProgressDialog(a);
        d.setMessage(message);
        d.setCancelable(cancelable);
        d.show();
        progress = new WeakReference<>(d);
    }

    public static void ProgressDialogHide() {
        ProgressDialog d = progress == null ? null : progress.get();
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
        progress = null;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog and raises msgbox_result with the DialogResponse of the pressed button. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity a = ba.findActivity();
        final int[] answer = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive.length() > 0) {
            b.setPositiveButton(positive, click);
        }
        if (cancel.length() > 0) {
            b.setNeutralButton(cancel, click);
        }
        if (negative.length() > 0) {
            b.setNegativeButton(negative, click);
        }
        AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                ba.raiseEvent2(null, true, "msgbox_result", false, answer[0]);
            }
        });
        d.show();
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        anywheresoftware.b4a.Msgbox.visible = new WeakReference<android.app.Dialog>(d);
        return d;
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.resumeWhenActive(sub);
            }
        }, milliseconds);
    }

    /**
     * senderFilter is ignored in this stub, so any sender of the event resumes the sub; B4A
     * resumes only for the matching sender.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.waitFor(event, ba, sub);
    }

    /** Calls the sub of the given module after the current message. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                moduleBA(component).raiseEvent(null, sub);
            }
        });
    }

    private static BA moduleBA(Object component) {
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Context startingContext(BA ba) {
        Activity a = ba.findActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = startingContext(ba);
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Stops the given service; "" stops the service whose BA this is. */
    public static void StopService(BA ba, Object service) {
        if (service == null || "".equals(service)) {
            ba.service.stopSelf();
        } else {
            BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
        }
    }

    /** Starts the service at the given time (ticks), or now when that time has passed. */
    public static void StartServiceAt(final BA ba, final Object service, long time, boolean duringSleep) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                StartService(ba, service);
            }
        }, Math.max(0, time - System.currentTimeMillis()));
    }
}
