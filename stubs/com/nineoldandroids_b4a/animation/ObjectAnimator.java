// Stand-in for a third-party property-animation library, on Android's ObjectAnimator: raises
// eventname_end when the animation ends.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.BA;

public class ObjectAnimator {
    private android.animation.ObjectAnimator animator;

    public static Object INTERPOLATOR_DECELERATE() {
        return new DecelerateInterpolator();
    }

    public static Object INTERPOLATOR_LINEAR() {
        return new LinearInterpolator();
    }

    public void InitializeFloat(final BA ba, Object target, String property, float from, float to, String eventName) {
        animator = android.animation.ObjectAnimator.ofFloat(target, property, from, to);
        final String name = eventName.toLowerCase(BA.cul);
        if (name.length() > 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ba.raiseEvent(ObjectAnimator.this, name + "_end");
                }
            });
        }
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    /** 1 restarts, 2 reverses each repeat. */
    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public void setInterpolator(Object interpolator) {
        animator.setInterpolator((TimeInterpolator) interpolator);
    }

    public void Start() {
        animator.start();
    }
}
