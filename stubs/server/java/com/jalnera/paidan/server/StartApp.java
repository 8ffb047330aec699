package com.jalnera.paidan.server;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnera.paidan.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs MyApplication and the launcher MainActivity under Robolectric, with the server replacement
 * running and `api.server` pointing at it, prints the texts that the screen shows and draws it to
 * target/start-screen.png.
 * Run it with `mvn -q test -Dtest=StartApp` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer().start();
        System.setProperty("api.server", server.url());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
            print(activity.getWindow().getDecorView(), out);
            System.out.println(out);
            View root = activity.getWindow().getDecorView();
            Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(png));
            java.io.File file = new java.io.File("target/start-screen.png");
            try (java.io.FileOutputStream stream = new java.io.FileOutputStream(file)) {
                png.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    static void print(View v, StringBuilder out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
