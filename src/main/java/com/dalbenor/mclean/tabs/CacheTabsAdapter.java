/*
 * Builds a two-page FragmentPagerAdapter. Page 0 is a CacheFilesFragment for firstPath and page 1
 * is one for secondPath. Page titles come from string resources looked up through the stored
 * Context. The FragmentManager passed in hosts the pages. tabType is read in getItem, but both of
 * its branches build the same fragments.
 */
package com.dalbenor.mclean.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalbenor.mclean.R;

public class CacheTabsAdapter extends FragmentPagerAdapter {

    /**
     * Only getPageTitle uses this, to look up string resources, and the adapter keeps it for as
     * long as the adapter lives.
     */
    Context context;
    private String tabType;
    private String firstPath, secondPath;

    CacheTabsAdapter(FragmentManager fragmentManager, String tabType, String firstPath, String secondPath, Context context){
        super(fragmentManager);
        this.tabType = tabType;
        this.firstPath=firstPath;
        this.secondPath=secondPath;
        this.context = context;
    }

    // Fragment for the page at the given position; every tab type shows "Status" files
    @Override
    public Fragment getItem(int position) {
        // tabType must not be null, because a switch on a null String throws NullPointerException
        // before any case is tried.
        switch (tabType){
            case "Status": {
                switch (position) {
                    case 0:
                        return CacheFilesFragment.newInstance("Status", (firstPath));
                    case 1:
                        return CacheFilesFragment.newInstance("Status", (secondPath));
                    // Any position other than 0 or 1 falls back to the firstPath page. Since
                    // getCount is fixed at 2, the pager asks only for positions 0 and 1.
                    default:
                        return CacheFilesFragment.newInstance("Status", (firstPath));
                }
            }

            default: {
                switch (position) {
                    case 0:
                        return CacheFilesFragment.newInstance("Status", (firstPath));
                    case 1:
                        return CacheFilesFragment.newInstance("Status", (secondPath));
                    default:
                        return CacheFilesFragment.newInstance("Status", (firstPath));
                }
            }
        }

    }

    // Number of pages
    @Override
    public int getCount() {
        return 2;
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return context.getString(R.string.cache_files);
            case 1:
                return context.getString(R.string.download_files);
        }
        // Any position outside 0 and 1 reaches this line, so such a page would get an empty title.
        return "";
    }
}
