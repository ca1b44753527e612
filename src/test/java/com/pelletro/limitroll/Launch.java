/*
 * Boots the app under Robolectric the way a device launcher would, then renders its first screen
 * to a PNG. The other test classes share start() as their entry point. launch() uses start() and
 * draws the decor view with native graphics, so the file holds real pixels.
 */
package com.pelletro.limitroll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The app's host: starts it as the manifest declares it (the application class, then the
 * launcher activity) and saves the first screen to target/launch.png.
 * Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Starts the launcher activity that the manifest names; R.raw.shock gets media info.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start() throws Exception {
        // Every MediaPlayer data source is reported as 100 ms long with no preparation delay, so
        // players created during setup can prepare instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is taken from the component of the manifest's launch intent, so tests
        // follow whatever activity the manifest marks as launcher.
        Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, resume and visible, so the returned activity is already
        // attached and laid out.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void launch() throws Exception {
        View screen = start().get().getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size, which is nonzero only because setup()
        // made the window visible.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in target under the directory Maven runs tests
        // from, and that directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
