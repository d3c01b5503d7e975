package com.dalbenor.mclean;

import android.os.Environment;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The app's start under Robolectric, skipped by the default test run: copies the folder named by
 * -Dfolder (if any) into the emulated storage, launches the home screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        String folder = System.getProperty("folder");
        if (folder != null)
            FileUtils.copyDirectory(new File(folder), Environment.getExternalStorageDirectory());
        System.out.println(HomeScreen.screen(HomeScreen.launch(true).get()));
    }
}
