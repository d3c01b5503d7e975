/*
 * Decides on each call whether to ask the user to rate the app, keeping its state in the private
 * "apprater" preferences. Each call counts a launch, stores the first-launch time once, and shows
 * a non-cancelable dialog once both thresholds are met. Rating (when a store app opens) or
 * declining sets dontshowagain, so later calls return at once; remind-me-later leaves it unset.
 */
package com.dalbenor.mclean;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;

public class AppRater {
    public static void showIfDue(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
        SharedPreferences.Editor editor = prefs.edit();
        // Counted on every call until dontshowagain is set, including calls that show the dialog.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet; the current time is saved once and then kept.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Wait at least 3 days before opening
        if (launch_count >= 3){
            // Both tests must pass. With a first call at time T and a third call at T+2 days,
            // nothing is shown; a later call at T+3 days or after shows the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch + (DateUtils.DAY_IN_MILLIS *  3)) {
                Log.e("launch", "Succes");
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.if_you_enjoy) + "MClean" + context.getString(R.string.few_monets))
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.rate_app_us), (dialog1, which) -> {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalbenor.mclean")));
                                editor.putBoolean("dontshowagain", true);
                                editor.apply();
                            } catch (ActivityNotFoundException e) {
                                // No app store to rate in: the dialog comes again on a later launch.
                            }
                        })
                        .setNegativeButton(context.getString(R.string.no_thanks), (dialog12, which) -> {
                            editor.putBoolean("dontshowagain", true);
                            editor.apply();
                            dialog12.dismiss();
                        })
                        .setNeutralButton(context.getString(R.string.remind_me_later), (dialog13, which) -> dialog13.dismiss())
                        .create();
                dialog.show();
            }
        }
        // show() does not block, so this commit runs as soon as the dialog appears and stores the
        // count and first-launch time before any button is pressed.
        editor.commit();
    }
}
