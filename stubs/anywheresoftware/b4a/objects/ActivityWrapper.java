// Stand-in for the B4A runtime's Activity object: the activity's root layout.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
    private final BA ba;

    /**
     * eventName is ignored in this stub, so no Click or Touch event of the activity is raised,
     * unlike B4A's Activity object.
     */
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getWidth() {
        int w = ba.vg.getLayoutParams() == null ? -1 : ba.vg.getLayoutParams().width;
        return w > 0 ? w : ba.vg.getWidth();
    }

    public int getHeight() {
        int h = ba.vg.getLayoutParams() == null ? -1 : ba.vg.getLayoutParams().height;
        return h > 0 ? h : ba.vg.getHeight();
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        ba.vg.setBackground(new BitmapDrawable(ba.vg.getResources(), bitmap));
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }
}
