// Stand-in for the B4A runtime's modal dialog state.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
    public static boolean isDismissing;
    public static WeakReference<Dialog> visible;

    /** Closes the dialog that the app shows, as the activity goes to the background. */
    public static void dismiss(boolean onlyIfNotOwned) {
        Dialog d = visible == null ? null : visible.get();
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
        visible = null;
    }
}
