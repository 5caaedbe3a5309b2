/*
 * Launches main the way the app normally starts and prints every non-empty TextView shown on its
 * screen. It then renders the whole window into a bitmap saved as target/main-menu.png. NATIVE
 * graphics mode is what lets draw produce real pixels instead of a blank image.
 */
package com.torsatec.words;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: main through the launcher intent, the starter service it waits
 * for, and the main looper past main's create. Prints the menu's texts and saves a picture of the
 * screen to target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.newProcess();
        View screen = AppHost.launch(main.class, 3000).get().getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size. FileOutputStream throws if the target
        // folder does not exist.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/main-menu.png");
    }

    /**
     * Walks the view tree depth first and prints only TextViews that are shown and hold some text.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("Menu shows: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
