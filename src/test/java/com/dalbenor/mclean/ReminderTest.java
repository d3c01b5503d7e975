/*
 * Checks both ends of the reminder. A launch of MainActivity must write the PrefsFile values and
 * start CheckRecentRun. The service, driven by idling the main looper a day at a time, must post
 * only once lastRun is old enough.
 */
package com.dalbenor.mclean;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void startUpRecordsTheRunAndStartsTheReminder() {
        // This is taken before the launch, so any lastRun the launch writes is at least this
        // value.
        long start = System.currentTimeMillis();
        MainActivity home = HomeScreen.launch(false).get();
        SharedPreferences prefs = home.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        assertTrue(prefs.getLong("lastRun", 0) >= start);
        assertTrue(prefs.getBoolean("enabled", false));
        // The launch also sets the Network "Status" flag and logs a select_content analytics
        // event.
        assertTrue(home.getSharedPreferences("Network", 0).getBoolean("Status", false));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("select_content"));
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(CheckRecentRun.class.getName(), service.getComponent().getClassName());

        // A later run keeps the user's choice and only refreshes lastRun.
        prefs.edit().putBoolean("enabled", false).putLong("lastRun", 0).commit();
        HomeScreen.launch(false);
        assertFalse(prefs.getBoolean("enabled", true));
        assertTrue(prefs.getLong("lastRun", 0) >= start);
    }

    @Test
    public void aStaleLastRunGivesTheReminderAfterADay() {
        MainActivity home = HomeScreen.launch(false).get();
        // Starting the service arms its first check one day ahead.
        Robolectric.buildService(CheckRecentRun.class, shadowOf(home).getNextStartedService())
                .create().startCommand(0, 1);
        NotificationManager notifications = home.getSystemService(NotificationManager.class);

        // On day one, lastRun was written just now by the launch, so no reminder is posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(0, shadowOf(notifications).size());

        // Four days back, plus the day idled next, makes lastRun five days old, past the three-day
        // limit.
        home.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis() - Duration.ofDays(4).toMillis()).commit();
        shadowOf(getMainLooper()).idleFor(Duration.ofDays(1));
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(home.getString(R.string.reminder_text), shadowOf(reminder).getContentText());
        // Tapping the reminder must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
