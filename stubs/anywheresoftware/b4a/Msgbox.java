// Stand-in for the B4A runtime's modal dialog state.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;
    public static WeakReference<Dialog> visible;

    /** Closes the dialogs that the app shows, the progress dialog too, as the activity goes to the background. */
    public static void dismiss(boolean onlyIfNotOwned) {
        Common.ProgressDialogHide();
        Dialog d = visible == null ? null : visible.get();
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
        visible = null;
    }
}
