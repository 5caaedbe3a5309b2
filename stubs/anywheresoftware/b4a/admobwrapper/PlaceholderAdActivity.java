// Stand-in for the full-screen activity in which an ad SDK (Tapsell, AdMob) shows a rewarded video: no
// real ad, only "Ad" and a Close button. Declared in the manifest, as an ad SDK declares its own, so
// the activity that shows the ad pauses under it and resumes when it closes.
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlaceholderAdActivity extends Activity {
    /** Reports the finished view to the stand-in that started the screen; runs once, on close. */
    private static Runnable onClose;

    /** Starts the ad screen over activity; onClose runs when the user closes it, before activity resumes. */
    public static void show(Activity activity, Runnable onClose) {
        PlaceholderAdActivity.onClose = onClose;
        activity.startActivity(new Intent(activity, PlaceholderAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(this);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        Runnable report = onClose;
        onClose = null;
        if (report != null) {
            report.run();
        }
        finish();
    }
}
