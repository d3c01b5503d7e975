package com.dalbenor.mclean.tabs;

/**
 * The files of one status folder, with FilesFragment's list and Delete.
 */
public class CacheFilesFragment extends FilesFragment {

    public static CacheFilesFragment newInstance(String type, String path) {
        return withArguments(new CacheFilesFragment(), type, path);
    }
}
