package com.dalbenor.mclean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.dalbenor.mclean.HomeScreen.size;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeScreenTest {

    @Test
    public void cardsShowTheWhatsAppFolderSizes() throws Exception {
        HomeScreen.file("WhatsApp/Media/WhatsApp Images/a.jpg", 150_000);
        HomeScreen.file("WhatsApp/Media/WhatsApp Images/Sent/b.jpg", 50_000);
        HomeScreen.file("WhatsApp/Media/WhatsApp Video/c.mp4", 2_500_000);
        HomeScreen.file("WhatsApp/Media/.Statuses/d.jpg", 30_000);
        HomeScreen.file("Telegram/Telegram Images/e.jpg", 70_000);

        MainActivity activity = HomeScreen.launch(true).get();

        assertEquals(size(activity, 2_730_000) + "\n"
                + "Images " + size(activity, 200_000) + "\n"
                + "Documents " + size(activity, 0) + "\n"
                + "Video " + size(activity, 2_500_000) + "\n"
                + "Statuses " + size(activity, 30_000) + "\n"
                + "Audio " + size(activity, 0) + "\n"
                + "Voice " + size(activity, 0) + "\n"
                + "Wallpapers " + size(activity, 0) + "\n"
                + "GIFs " + size(activity, 0) + "\n", HomeScreen.screen(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
