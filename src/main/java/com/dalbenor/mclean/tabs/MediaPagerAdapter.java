/*
 * Builds a two-page FragmentPagerAdapter that shows one media category in FilesFragment lists.
 * Page 0 is for firstPath and page 1 is for secondPath, and titles come from string resources
 * looked up through the stored Context. If mediaType is one of the seven recognised names, getItem
 * passes it through as the fragment's type; otherwise it uses "image". The fragments and titles
 * therefore depend only on the values given to the constructor.
 */
package com.dalbenor.mclean.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalbenor.mclean.R;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    Context context;
    private String mediaType;
    private String firstPath, secondPath;

    /**
     * The constructor is package-private, so only code in this package can create the adapter. It
     * keeps all four values as given, and this class never reassigns them.
     */
    MediaPagerAdapter(FragmentManager fragmentManager, String mediaType, String firstPath, String secondPath, Context context){
        super(fragmentManager);
        this.mediaType=mediaType;
        this.firstPath=firstPath;
        this.secondPath=secondPath;
        this.context = context;
    }

    // Fragment for the page at the given position
    @Override
    public Fragment getItem(int position) {
        // mediaType must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact and case-sensitive, so "Image" takes the default
        // branch.
        switch (mediaType){
            // The default label sits before the "image" case, so an unrecognised mediaType runs
            // the image block. Label order does not change which label matches, and every block
            // returns, so no case falls into the next.
            default:
            case "image": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("image", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("image", (secondPath));
                    // Unexpected positions reuse the firstPath page, and every media block below
                    // does the same.
                    default:
                        return FilesFragment.newInstance("image", (firstPath));
                }
            }
            case "video": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("video", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("video", (secondPath));
                    default:
                        return FilesFragment.newInstance("video", (firstPath));
                }
            }
            case "audio": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("audio", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("audio", (secondPath));
                    default:
                        return FilesFragment.newInstance("audio", (firstPath));
                }
            }
            case "gif": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("gif", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("gif", (secondPath));
                    default:
                        return FilesFragment.newInstance("gif", (firstPath));
                }
            }
            case "wallpaper": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("wallpaper", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("wallpaper", (secondPath));
                    default:
                        return FilesFragment.newInstance("wallpaper", (firstPath));
                }
            }
            case "document": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("document", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("document", (secondPath));
                    default:
                        return FilesFragment.newInstance("document", (firstPath));
                }
            }
            // This value is the lower-case "status", while CacheTabsAdapter passes "Status".
            case "status": {
                switch (position) {
                    case 0:
                        return FilesFragment.newInstance("status", (firstPath));
                    case 1:
                        return FilesFragment.newInstance("status", (secondPath));
                    default:
                        return FilesFragment.newInstance("status", (firstPath));
                }
            }
        }
    }

    // Number of pages
    @Override
    public int getCount() {
        // Must stay in step with the position cases in getItem and getPageTitle. Raising it without adding
        // cases repeats the firstPath page and gives blank titles.
        return 2;
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position, not on mediaType, so every category labels page 0 with
        // recieved_files and page 1 with sent_files.
        switch (position){
            case 0:
                return context.getString(R.string.recieved_files);
            case 1:
                return context.getString(R.string.sent_files);
        }
        return "";
    }
}
