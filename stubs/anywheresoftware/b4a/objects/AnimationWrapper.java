// Stand-in for the B4A runtime's view Animation: plays an Android view animation and raises
// eventName_animationend when its time is over.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation animation;
    private BA ba;
    private String eventName;

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    private void init(BA ba, String eventName, Animation animation) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.animation = animation;
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    /** 1 restarts, 2 reverses each repeat. */
    public void setRepeatMode(int mode) {
        animation.setRepeatMode(mode);
    }

    public void Start(View view) {
        view.startAnimation(animation);
        if (eventName.length() == 0) {
            return;
        }
        // An infinite repeat count of -1 counts as zero here, so the event fires after one cycle
        // even though B4A would never raise it.
        long total = animation.getDuration() * (Math.max(0, animation.getRepeatCount()) + 1);
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
            }
        }, total);
    }
}
