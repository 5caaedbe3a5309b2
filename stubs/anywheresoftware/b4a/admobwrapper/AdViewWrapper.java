// Stand-in for the AdMob B4A wrapper (banner, rewarded video): no real ads; a placeholder banner and ad screen, always rewarded.
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    private BA ba;
    private String eventName;

    /**
     * adUnitId is ignored in this stub; the real AdMob wrapper uses it for the ad request.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        TextView banner = new TextView(ba.context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x60, 0x7d, 0x8b));
        setObject(banner);
    }

    public void LoadAd() {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(getObject(), eventName + "_receivead");
            }
        });
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class RewardedVideoAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /**
         * adUnitId is ignored, and the ad is marked ready at once; with real AdMob it is ready
         * only after an ad has loaded.
         */
        public void LoadAd(String adUnitId) {
            ready = true;
            BA.handler.post(new Runnable() {
                public void run() {
                    ba.raiseEvent(null, eventName + "_receivead");
                }
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            ready = false;
            BA.handler.post(new Runnable() {
                public void run() {
                    Activity activity = ba.findActivity();
                    if (activity == null) {
                        Log.w("AdMob", "No activity to show the ad on");
                        ba.raiseEvent(null, eventName + "_failedtoreceivead", "No activity to show the ad on");
                        return;
                    }
                    PlaceholderAdActivity.show(activity, new Runnable() {
                        public void run() {
                            // raised while the activity that shows the ad is paused under the ad screen
                            ba.raiseEvent2(null, true, eventName + "_rewarded", false, "reward");
                            ba.raiseEvent2(null, true, eventName + "_adclosed", false);
                        }
                    });
                    ba.raiseEvent(null, eventName + "_adopened");
                }
            });
        }
    }
}
