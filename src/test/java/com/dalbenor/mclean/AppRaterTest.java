/*
 * Drives the rating prompt through real launches of MainActivity. It reads the state from the
 * "apprater" preferences and from the dialogs Robolectric records as shown. The first test ages
 * the first-launch date by hand instead of waiting. The second seeds the launch count so that the
 * very next launch is the third.
 */
package com.dalbenor.mclean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dalbenor.mclean.HomeScreen.launch;
import static com.dalbenor.mclean.HomeScreen.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @Test
    public void theRateDialogComesOnTheThirdLaunchAfterThreeDays() {
        launch(false);
        MainActivity home = launch(false).get();
        assertEquals(0, rateDialogs().size());
        SharedPreferences prefs = home.getSharedPreferences("apprater", 0);
        // Moving the first-launch date three days back puts the next launch, the third, past both
        // thresholds.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0)
                - Duration.ofDays(3).toMillis()).commit();

        launch(false);
        AlertDialog later = rateDialogs().get(0);
        // button3 is the neutral, later answer: it closes the dialog but lets the prompt come back
        // on the next launch.
        press(later, android.R.id.button3);
        assertFalse(later.isShowing());

        launch(false);
        // button2, the negative answer, stops the prompt, so the launch after it adds no third
        // dialog.
        press(rateDialogs().get(1), android.R.id.button2);
        launch(false);
        assertEquals(2, rateDialogs().size());
    }

    @Test
    public void afterRatingTheDialogComesNoMore() {
        MainActivity home = launch(false).get();
        home.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(3).toMillis()).commit();

        home = launch(false).get();
        press(rateDialogs().get(0), android.R.id.button1);
        assertEquals(Uri.parse("market://details?id=com.dalbenor.mclean"),
                shadowOf(home).getNextStartedActivity().getData());
        launch(false);
        assertEquals(1, rateDialogs().size());
    }

    private static List<AlertDialog> rateDialogs() {
        List<AlertDialog> rateDialogs = new ArrayList<>();
        // getShownDialogs keeps every dialog of the test, closed ones too, so indexes count
        // prompts in order. Only dialogs whose neutral button has text are counted.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL)
                    .getText().length() > 0)
                rateDialogs.add((AlertDialog) dialog);
        return rateDialogs;
    }
}
