package com.dalbenor.mclean;

/**
 * The folders of the messenger picked in the bottom bar, written by MainActivity's select*Folders
 * and read by the size scan and the category screens.
 */
public class StoragePaths {
    public static String imagesPath, imagesSentPath;
    public static String documentsPath, documentsSentPath;
    public static String videoPath, videoSentPath;
    public static String audioPath, audioSentPath;
    public static String gifPath, gifSentPath;
    public static String wallpaperPath, wallpaperSentPath;
    public static String voicePath, voiceSentPath;
    public static String statusPath, statusDownloadPath;
}
