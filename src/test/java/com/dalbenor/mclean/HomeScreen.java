package com.dalbenor.mclean;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbenor.mclean.tabs.TabLayoutActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static android.text.format.Formatter.formatShortFileSize;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: makes files in the emulated storage, launches the home screen as a user would and
 * reads what it shows. Size scans wait in a paused executor until runScans.
 */
public class HomeScreen {
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    static PausedExecutorService scans;

    static File file(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Launches MainActivity; with granted, the user allows storage at the prompt. */
    static ActivityController<MainActivity> launch(boolean granted) {
        scans = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(scans);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            home.get().onRequestPermissionsResult(1002, STORAGE,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        runScans();
        return home;
    }

    static void runScans() {
        scans.runAll();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String size(MainActivity activity, long bytes) {
        return formatShortFileSize(activity, bytes);
    }

    /** The size shown on a top card. */
    static String cardSize(MainActivity home, int position) {
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        return ((TextView) cards.getChildAt(position).findViewById(R.id.data)).getText().toString();
    }

    /** Taps a home card, lets its interstitial close and opens the category screen it starts. */
    static TabLayoutActivity tapCard(MainActivity home, int recycler, int position) throws Exception {
        RecyclerView cards = home.findViewById(recycler);
        cards.getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(TabLayoutActivity.class), intent).setup().get();
    }

    /** Presses a dialog's button: android.R.id.button1 positive, button2 negative, button3 neutral. */
    static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The total, then each card's title and size, one a line. */
    static String screen(MainActivity activity) {
        StringBuilder text = new StringBuilder(
                ((TextView) activity.findViewById(R.id.data)).getText() + "\n");
        for (int recycler : new int[]{R.id.recycler_view, R.id.recycle}) {
            RecyclerView cards = activity.findViewById(recycler);
            for (int i = 0; i < cards.getChildCount(); i++)
                text.append(((TextView) cards.getChildAt(i).findViewById(R.id.title)).getText()).append(' ')
                        .append(((TextView) cards.getChildAt(i).findViewById(R.id.data)).getText()).append('\n');
        }
        return text.toString();
    }
}
