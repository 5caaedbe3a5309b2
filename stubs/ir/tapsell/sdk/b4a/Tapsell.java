// Stand-in for the Tapsell ad SDK's B4A wrapper: no real ads; a placeholder ad screen, reported as rewarded.
package ir.tapsell.sdk.b4a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.PlaceholderAdActivity;

public class Tapsell {
    private static int lastAdId;
    private BA ba;
    /** The zone each generated ad id was requested for. */
    private final HashMap<String, String> zones = new HashMap<>();

    public void initialize(BA ba, String appKey) {
        // appKey is ignored; the Tapsell SDK starts with this key.
        this.ba = ba;
    }

    public void requestAd(final String zoneId, boolean cached) {
        final boolean online = isOnline(ba.context);
        final String adId = newAdId(zoneId);
        BA.handler.post(new Runnable() {
            public void run() {
                if (online) {
                    // An online request always gets an ad; the SDK can instead report that the
                    // zone has no ad or raise an error.
                    ba.raiseEvent(null, "tapsell_onadavailable", zoneId, adId);
                } else {
                    ba.raiseEvent(null, "tapsell_onnonetwork", zoneId);
                }
            }
        });
    }

    public void showAd(final String adId, boolean backDisabled, boolean immersive, int rotationMode, boolean showExitDialog) {
        final String zoneId = zones.containsKey(adId) ? zones.get(adId) : "";
        BA.handler.post(new Runnable() {
            public void run() {
                Activity activity = ba.findActivity();
                if (activity == null) {
                    Log.w("Tapsell", "No activity to show the ad on");
                    ba.raiseEvent(null, "tapsell_onerror", zoneId, adId);
                    return;
                }
                PlaceholderAdActivity.show(activity, new Runnable() {
                    public void run() {
                        // raised while the activity that shows the ad is paused under the ad screen
                        ba.raiseEvent2(null, true, "tapsell_onadshowfinished", false, zoneId, adId, true, true);
                        ba.raiseEvent2(null, true, "tapsell_onclosed", false, zoneId, adId);
                    }
                });
                ba.raiseEvent(null, "tapsell_onopened", zoneId, adId);
            }
        });
    }

    public void fillNativeBannerAd(final String zoneId, Object title, Object description, Object banner, Object logo,
                                   Object callToAction, Object sponsored, Object container) {
        setText(title, "Sample ad");
        setText(description, "A placeholder ad: no ad network is connected.");
        setText(callToAction, "Install");
        setText(sponsored, "Sponsored");
        if (banner instanceof ImageView) {
            ((ImageView) banner).setImageDrawable(new ColorDrawable(Color.rgb(0x3f, 0x51, 0xb5)));
        }
        if (logo instanceof ImageView) {
            ((ImageView) logo).setImageDrawable(new ColorDrawable(Color.rgb(0xff, 0x98, 0x00)));
        }
        final String adId = newAdId(zoneId);
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(null, "tapsell_onnativebanneradavailable", zoneId, adId);
            }
        });
    }

    private String newAdId(String zoneId) {
        String adId = "tapsell-ad-" + (++lastAdId);
        zones.put(adId, zoneId);
        return adId;
    }

    private static void setText(Object view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
