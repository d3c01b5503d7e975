/*
 * Checks the home screen end to end under Robolectric. It covers the folder sizes on the cards
 * after a scan, when a rescan reaches the cards, the bottom bar's messenger switch, the
 * interstitial before a category screen, the storage permission flow and the menu. Every test
 * starts from HomeScreen.launch, whose scans wait in a paused executor until runScans. A test can
 * therefore control exactly when sizes are computed and posted.
 */
package com.dalbenor.mclean;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.os.Looper.getMainLooper;
import static com.dalbenor.mclean.HomeScreen.STORAGE;
import static com.dalbenor.mclean.HomeScreen.cardSize;
import static com.dalbenor.mclean.HomeScreen.file;
import static com.dalbenor.mclean.HomeScreen.launch;
import static com.dalbenor.mclean.HomeScreen.press;
import static com.dalbenor.mclean.HomeScreen.runScans;
import static com.dalbenor.mclean.HomeScreen.size;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeScreenTest {

    @Test
    public void cardsShowTheWhatsAppFolderSizes() throws Exception {
        // There are four WhatsApp files and one Telegram file. WhatsApp is the messenger at
        // launch, so the Telegram file must count nowhere.
        file("WhatsApp/Media/WhatsApp Images/a.jpg", 150_000);
        file("WhatsApp/Media/WhatsApp Images/Sent/b.jpg", 50_000);
        file("WhatsApp/Media/WhatsApp Video/c.mp4", 2_500_000);
        file("WhatsApp/Media/.Statuses/d.jpg", 30_000);
        file("Telegram/Telegram Images/e.jpg", 70_000);

        MainActivity activity = launch(true).get();

        // The total is 150,000 + 50,000 + 2,500,000 + 30,000 = 2,730,000, and Images adds its
        // received and Sent files for 200,000.
        assertEquals(size(activity, 2_730_000) + "\n"
                + "Images " + size(activity, 200_000) + "\n"
                + "Documents " + size(activity, 0) + "\n"
                + "Video " + size(activity, 2_500_000) + "\n"
                + "Statuses " + size(activity, 30_000) + "\n"
                + "Audio " + size(activity, 0) + "\n"
                + "Voice " + size(activity, 0) + "\n"
                + "Wallpapers " + size(activity, 0) + "\n"
                + "GIFs " + size(activity, 0) + "\n", HomeScreen.screen(activity));
        // After the grant, the last dialog shown has been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRescanChangesTheCardsOnlyWhenItPosts() throws Exception {
        file("WhatsApp/Media/WhatsApp Images/a.jpg", 100_000);
        ActivityController<MainActivity> home = launch(true);
        // This file is written after the first scan, so only a rescan can count it.
        file("WhatsApp/Media/WhatsApp Images/b.jpg", 100_000);
        // The resume queues a new scan in the paused executor.
        home.pause().resume();
        // The scan's work runs now, but its result is posted to the main looper, which stays
        // unidled until runScans.
        Thread scan = new Thread(HomeScreen.scans::runAll);
        scan.start();
        scan.join();

        // A card bound before the scan posts still shows the sizes that the adapter was told of.
        RecyclerView cards = home.get().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals(size(home.get(), 100_000), ((TextView) card.itemView.findViewById(R.id.data)).getText().toString());
        // Idling the main looper delivers the result, so the card now shows 200,000.
        runScans();
        assertEquals(size(home.get(), 200_000), cardSize(home.get(), 0));
    }

    @Test
    public void bottomBarRescansThePickedMessengersFolders() throws Exception {
        file("Telegram/Telegram Images/a.jpg", 70_000);
        file("VK/Photos/b.jpg", 80_000);
        file("viber/media/Viber Images/c.jpg", 90_000);
        MainActivity home = launch(true).get();
        BottomNavigationView bottomBar = home.findViewById(R.id.bottom_navigation);
        // WhatsApp is selected at launch.
        assertEquals(R.id.whatsApp_nav, bottomBar.getSelectedItemId());

        int[] items = {R.id.telegram_nav, R.id.vk_nav, R.id.viber_nav};
        // Each messenger has one images file of its own size, so card 0 shows which folders were
        // scanned.
        int[] sizes = {70_000, 80_000, 90_000};
        for (int i = 0; i < items.length; i++) {
            bottomBar.findViewById(items[i]).performClick();
            runScans();
            assertEquals(size(home, sizes[i]), cardSize(home, 0));
            assertEquals(items[i], bottomBar.getSelectedItemId());
        }
    }

    @Test
    public void aLoadedAdIsShownFirstAndTheScreenOpensOnceItCloses() {
        MainActivity home = launch(true).get();
        ShadowActivity screen = shadowOf(home);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // This drops the activities started during launch, so the next read sees only the tap's.
        screen.clearNextStartedActivities();

        cards.getChildAt(0).performClick();
        // Nothing starts while the ad is up.
        assertNull(screen.getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        // Idling lets the ad close, and only then does the Images screen open, exactly once.
        assertEquals("image", screen.getNextStartedActivity().getStringExtra("category"));
        assertNull(screen.getNextStartedActivity());

        // The ad loaded again, so the next tap shows it first too.
        cards.getChildAt(0).performClick();
        assertNull(screen.getNextStartedActivity());
        // A second tap while it shows finds no loaded ad and, with storage granted, opens at once.
        cards.getChildAt(0).performClick();
        assertEquals("image", screen.getNextStartedActivity().getStringExtra("category"));
    }

    @Test
    public void withoutALoadedAdOrStorageATapRequestsThePermission() {
        // Without storage, the launch itself asks for both permissions with request code 1002.
        MainActivity home = launch(false).get();
        ShadowActivity.PermissionsRequest atStart = shadowOf(home).getLastRequestedPermission();
        assertEquals(1002, atStart.requestCode);
        assertArrayEquals(STORAGE, atStart.requestedPermissions);
        RecyclerView cards = home.findViewById(R.id.recycle);
        shadowOf(home).clearNextStartedActivities();

        // The first tap shows the ad. The second finds none loaded and, with storage denied, asks
        // for it again instead of opening a screen.
        cards.getChildAt(3).performClick();
        cards.getChildAt(3).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // A new request object shows that the tap asked again.
        assertNotSame(atStart, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void refusalsShowTheirDialogsAndAGrantLoadsTheSizes() throws Exception {
        MainActivity home = launch(false).get();
        int[] refused = {PERMISSION_DENIED, PERMISSION_DENIED};
        // With the rationale allowed, the refusal dialog's negative button closes the app.
        for (String permission : STORAGE)
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        home.onRequestPermissionsResult(1002, STORAGE, refused);
        press(ShadowDialog.getLatestDialog(), android.R.id.button2);
        assertTrue(home.isFinishing());

        home = launch(false).get();
        // Without the rationale, the refusal dialog's positive button sends the user to this app's
        // settings page.
        for (String permission : STORAGE)
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        home.onRequestPermissionsResult(1002, STORAGE, refused);
        press(ShadowDialog.getLatestDialog(), android.R.id.button1);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.dalbenor.mclean"), settings.getData());

        file("WhatsApp/Media/WhatsApp Images/a.jpg", 5_000);
        // 0 is PERMISSION_GRANTED, and this grant result alone starts a scan that finds the new
        // 5,000-byte file.
        home.onRequestPermissionsResult(1002, STORAGE, new int[]{0, 0});
        runScans();
        assertEquals(size(home, 5_000), cardSize(home, 0));
    }

    @Test
    public void menuShowsTheCustomBarAndExitCloses() {
        MainActivity home = launch(true).get();
        ActionBar bar = home.getSupportActionBar();
        // Only the custom view is shown in the action bar, with no title or home icon.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions());
        assertNotNull(bar.getCustomView());

        shadowOf(home).clickMenuItem(R.id.exit);
        assertTrue(home.isFinishing());
    }
}
