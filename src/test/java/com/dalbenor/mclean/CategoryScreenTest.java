/*
 * Opens each category screen by tapping its home card and checks the folders, tab titles and file
 * rows it shows. It then checks that Delete changes both the disk and the home card size. Files
 * are made under external storage before the launch so the first scan sees them. Each page is
 * reached as the fragment at its tab index in the screen's fragment manager.
 */
package com.dalbenor.mclean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenor.mclean.tabs.TabLayoutActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dalbenor.mclean.HomeScreen.cardSize;
import static com.dalbenor.mclean.HomeScreen.file;
import static com.dalbenor.mclean.HomeScreen.launch;
import static com.dalbenor.mclean.HomeScreen.runScans;
import static com.dalbenor.mclean.HomeScreen.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The tall screen lets every card be laid out, which the getChildAt lookups in tapCard and
 * cardSize rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CategoryScreenTest {
    private static final String MEDIA = "WhatsApp/Media/";

    @Test
    public void eachCardListsItsTwoFoldersInTabs() throws Exception {
        String[][] cards = {
                // recycler, position, category, received folder, sent folder, tab titles
                {"top", "0", "image", "WhatsApp Images", "WhatsApp Images/Sent", "Received Sent"},
                {"top", "1", "document", "WhatsApp Documents", "WhatsApp Documents/Sent", "Received Sent"},
                {"top", "2", "video", "WhatsApp Video", "WhatsApp Video/Sent", "Received Sent"},
                {"top", "3", "Status", ".Statuses", ".Status Download", "Cache Download"},
                {"bottom", "0", "audio", "WhatsApp Audio", "WhatsApp Audio/Sent", "Received Sent"},
                {"bottom", "1", "status", "WhatsApp Voice Notes", "WhatsApp Voice Notes/Sent", "Received Sent"},
                {"bottom", "2", "wallpaper", "WallPaper", "WallPaper/Sent", "Received Sent"},
                {"bottom", "3", "gif", "WhatsApp Animated Gifs", "WhatsApp Animated Gifs/Sent", "Received Sent"}};
        for (String[] card : cards) {
            // There is one file per folder, named after the category, so each page's single row
            // shows which folder it was built from. The "Status" card reads .Statuses and .Status
            // Download.
            file(MEDIA + card[3] + "/received-" + card[2], 10);
            file(MEDIA + card[4] + "/sent-" + card[2], 10);
        }
        MainActivity home = launch(true).get();

        for (String[] card : cards) {
            // tapCard waits out the ad and builds whichever TabLayoutActivity subclass the card
            // starts, such as the statuses screen.
            TabLayoutActivity screen = tapCard(home, card[0].equals("top") ? R.id.recycler_view : R.id.recycle,
                    Integer.parseInt(card[1]));
            assertEquals(card[2], screen.getIntent().getStringExtra("category"));
            TabLayout tabs = screen.findViewById(R.id.tabs);
            assertEquals(card[5], tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
            assertEquals(List.of("received-" + card[2]), names(page(screen, 0)));
            assertEquals(List.of("sent-" + card[2]), names(page(screen, 1)));
        }
    }

    @Test
    public void deleteRemovesTheCheckedFilesAndTheHomeSizeDrops() throws Exception {
        File first = file(MEDIA + "WhatsApp Images/a.jpg", 100_000);
        File second = file(MEDIA + "WhatsApp Images/b.jpg", 20_000);
        File kept = file(MEDIA + "WhatsApp Images/c.jpg", 3_000);
        ActivityController<MainActivity> home = launch(true);
        TabLayoutActivity screen = tapCard(home.get(), R.id.recycler_view, 0);
        // Pausing home here makes the later resume start a rescan.
        home.pause();

        LinearLayout rows = page(screen, 0).requireView().findViewById(R.id.files);
        // performClick toggles each CheckBox, so every row except c.jpg ends up checked.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (!rows.getChildAt(i).getTag().equals(kept))
                rows.getChildAt(i).performClick();
        page(screen, 0).requireView().findViewById(R.id.delete).performClick();

        assertFalse(first.exists() || second.exists());
        assertEquals(List.of("c.jpg"), names(page(screen, 0)));
        // Of the 123,000 bytes, only c.jpg's 3,000 remain, and the rescan must show that on the
        // Images card.
        home.resume();
        runScans();
        assertEquals(HomeScreen.size(home.get(), 3_000), cardSize(home.get(), 0));
    }

    @Test
    public void emptyFolderShowsNoFiles() throws Exception {
        // Only the Sent file exists, so the received folder holds just a subfolder. isFile drops
        // it, and the Received page shows the empty text while Sent does not.
        file(MEDIA + "WhatsApp Video/Sent/a.mp4", 10);
        TabLayoutActivity screen = tapCard(launch(true).get(), R.id.recycler_view, 2);

        assertEquals(View.VISIBLE, page(screen, 0).requireView().findViewById(R.id.no_files).getVisibility());
        assertEquals(View.GONE, page(screen, 1).requireView().findViewById(R.id.no_files).getVisibility());
    }

    private static Fragment page(TabLayoutActivity screen, int position) {
        // This relies on both pages having been added, in tab order.
        return screen.getSupportFragmentManager().getFragments().get(position);
    }

    private static List<String> names(Fragment page) {
        LinearLayout rows = page.requireView().findViewById(R.id.files);
        List<String> names = new ArrayList<>();
        // The first line of a row's text is the file name.
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((CheckBox) rows.getChildAt(i)).getText().toString().split("\n")[0]);
        // The names are sorted because listFiles gives no fixed order.
        names.sort(null);
        return names;
    }
}
