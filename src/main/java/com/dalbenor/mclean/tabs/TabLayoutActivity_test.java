package com.dalbenor.mclean.tabs;

import androidx.fragment.app.FragmentPagerAdapter;

import com.dalbenor.mclean.StoragePaths;

/**
 * Statuses screen: TabLayoutActivity's layout with two tabs, Cache and Download, over the two
 * status folders.
 */
public class TabLayoutActivity_test extends TabLayoutActivity {

    @Override
    FragmentPagerAdapter createAdapter(String category) {
        return new CacheTabsAdapter(getSupportFragmentManager(), category, StoragePaths.statusPath,
                StoragePaths.statusDownloadPath, this);
    }
}
