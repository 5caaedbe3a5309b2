// Stand-in for the AdMob B4A wrapper (banner, rewarded video): no real ads; placeholders, always rewarded.
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    private BA ba;
    private String eventName;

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

    /** Shows the placeholder ad screen: a full-screen "Ad" text with a Close button; onClose runs when it closes. */
    public static Dialog showPlaceholder(Activity activity, DialogInterface.OnDismissListener onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(onClose);
        dialog.show();
        return dialog;
    }

    public static class RewardedVideoAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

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
                    showPlaceholder(activity, new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface d) {
                            ba.raiseEvent(null, eventName + "_rewarded", (Object) "reward");
                            ba.raiseEvent(null, eventName + "_adclosed");
                        }
                    });
                    ba.raiseEvent(null, eventName + "_adopened");
                }
            });
        }
    }
}
