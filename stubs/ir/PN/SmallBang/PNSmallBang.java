// Stand-in for the PN SmallBang particle-burst library: a plain scale-up animation with the same events.
package ir.PN.SmallBang;

import android.view.View;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class PNSmallBang {
    private BA ba;
    private String eventName;
    private long duration = 300;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Kept for the call; the plain animation has no particles to colour. */
    public void SetColors(int[] colors) {
    }

    /** Kept for the call; the plain animation has no particles. */
    public void SetDotNumber(int number) {
    }

    public void SetDuration(long duration) {
        this.duration = duration;
    }

    /** Kept for the call; the plain animation has no particles. */
    public void SetRadiusRange(float radius) {
    }

    /** Raises eventName_onanimationstart(data), scales the view up and raises eventName_onanimationend(data) after the duration. */
    public void StartAnimation(View view, final Object data) {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(null, eventName + "_onanimationstart", new Object[]{data});
            }
        });
        ScaleAnimation scale = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        view.startAnimation(scale);
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.raiseEvent(null, eventName + "_onanimationend", new Object[]{data});
            }
        }, duration);
    }
}
