/*
 * Reads the "category" extra once in onCreate and has createAdapter pick the received and sent
 * folders for it from StoragePaths. Both folders go to a MediaPagerAdapter, which the TabLayout
 * then mirrors as tabs. createAdapter is the one hook a subclass overrides to put other folders
 * and tab titles under the same layout.
 */
package com.dalbenor.mclean.tabs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalbenor.mclean.R;
import com.dalbenor.mclean.StoragePaths;
import com.google.android.material.tabs.TabLayout;

/**
 * Category screen: the files of the category given in the "category" extra, in two tabs, Received
 * and Sent, over the category's two folders in StoragePaths.
 */
public class TabLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The tabs are linked only after the adapter is set, so they can take its page titles.
        viewPager.setAdapter(createAdapter(getIntent().getStringExtra("category")));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    FragmentPagerAdapter createAdapter(String category) {
        // A missing extra makes this switch on null throw, so every launching intent needs
        // "category".
        switch (category) {
            case "document":
                return mediaAdapter(category, StoragePaths.documentsPath, StoragePaths.documentsSentPath);
            case "video":
                return mediaAdapter(category, StoragePaths.videoPath, StoragePaths.videoSentPath);
            case "audio":
                return mediaAdapter(category, StoragePaths.audioPath, StoragePaths.audioSentPath);
            case "gif":
                return mediaAdapter(category, StoragePaths.gifPath, StoragePaths.gifSentPath);
            case "wallpaper":
                return mediaAdapter(category, StoragePaths.wallpaperPath, StoragePaths.wallpaperSentPath);
            case "status":
                // The Voice card opens "status"; the statuses have their own screen.
                return mediaAdapter(category, StoragePaths.voicePath, StoragePaths.voiceSentPath);
            default:
                // This branch covers "image" and any other unmatched value.
                return mediaAdapter(category, StoragePaths.imagesPath, StoragePaths.imagesSentPath);
        }
    }

    private FragmentPagerAdapter mediaAdapter(String category, String firstPath, String secondPath) {
        // Paths are read when the screen is created, so a later change in StoragePaths does not
        // reach a screen that is already open.
        return new MediaPagerAdapter(getSupportFragmentManager(), category, firstPath, secondPath, this);
    }
}
