/*
 * Runs a self-rescheduling check on a Handler bound to the main looper. onStartCommand arms it one
 * interval ahead, and each run reads PrefsFile afresh, posts the notification when the rule holds
 * and arms itself again. onDestroy disarms it, and a change to "enabled" or "lastRun" takes effect
 * at the next daily run without a restart.
 */
package com.dalbenor.mclean;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

/**
 * Reminds the user to come back and clean: once a day, while it runs, it posts a notification when
 * notifications are enabled and the app has not been opened for three days.
 */
public class CheckRecentRun extends Service {

    private static final long CHECK_INTERVAL = DateUtils.DAY_IN_MILLIS;
    // The same wait as AppRater's: three days.
    private static final long REMIND_AFTER = DateUtils.DAY_IN_MILLIS * 3;
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "reminder";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            SharedPreferences prefs = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
            // A missing "enabled" reads as false, so no reminder is posted. A missing "lastRun"
            // reads as 0, which makes the elapsed time huge, so the reminder fires whenever it is
            // enabled. A lastRun five days old also passes, since 5 days ≥ 3 days.
            if (prefs.getBoolean("enabled", false)
                    && System.currentTimeMillis() - prefs.getLong("lastRun", 0) >= REMIND_AFTER)
                showReminder();
            // This re-arms after every run, reminder or not, so there is one check per day.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from stacking several daily checks, and each start
        // pushes the next check a full day out.
        handler.removeCallbacks(check);
        handler.postDelayed(check, CHECK_INTERVAL);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, the pending check would keep running on the main looper after the service
        // is gone.
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showReminder() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent openApp = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // A fixed id makes a new reminder replace any reminder still shown instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_folder)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.reminder_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
