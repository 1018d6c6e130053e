/*
 * Robolectric test with native graphics that boots Main and creates the service Main asked to
 * start, if any. It then advances the paused main looper in step with real time and saves the
 * window as a PNG.
 */
package de.pelnevik.criticalmaps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import de.pelnevik.criticalmaps.service.ServerSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start of the app on this machine: Robolectric plays the host. It launches Main, creates
 * the service that Main starts, runs the main looper for launch.seconds (default 3) and writes
 * the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Robolectric records a startService call instead of running the service, so the test
        // builds the service itself from the recorded intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            // create() runs onCreate, which does injection, bus registration and the connectivity
            // start. startCommand passes flags 0 and start id 1.
            Robolectric.buildService(ServerSyncService.class, service).create().startCommand(0, 1);
        }
        // The run time is a system property in seconds. For example, -Dlaunch.seconds=10 gives
        // 10000 ms, and the default of 3 gives 3000 ms.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("launch.seconds", 3);
        while (System.currentTimeMillis() < end) {
            // Each idleFor moves the looper's clock 100 ms and runs whatever has come due, such as
            // the service's 12 s pull timer. The sleep keeps the loop roughly in real time for
            // work on other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View screen = main.getWindow().getDecorView();
        // The size comes from the decor view's layout. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
