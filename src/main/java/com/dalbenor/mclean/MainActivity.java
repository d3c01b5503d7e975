/*
 * Shows how much storage eight media categories of a messaging app's folders take up, and opens a
 * per-category browser when a card is tapped. onCreate sets up ads, launch bookkeeping and two
 * card grids, asks for storage permission, shows a blocking progress dialog, and then points
 * StoragePaths at one folder set and starts StorageSizeTask. That task measures each directory off
 * the main thread, rebuilds topCards and bottomCards on the main thread, and then updates the
 * total label, refreshes both adapters and dismisses the dialog. A card tap shows that category's
 * interstitial if one is loaded and opens the category once the ad closes, or else opens it at
 * once. The bottom navigation swaps the folder set and measures again, and onResume measures again
 * whenever both storage permissions are held.
 */
package com.dalbenor.mclean;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import static android.text.format.Formatter.formatShortFileSize;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalbenor.mclean.cards.MainCardAdapter;
import com.dalbenor.mclean.cards.SecondaryCardAdapter;
import com.dalbenor.mclean.model.CardItem;
import com.dalbenor.mclean.tabs.TabLayoutActivity;
import com.dalbenor.mclean.tabs.TabLayoutActivity_test;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.io.FileUtils;

/**
 * Implements both card-adapter listener interfaces, so each adapter is built with this activity as
 * its callback and calls the on*Action methods on a tap. Sizes and card lists are instance fields
 * that a static AsyncTask writes through a reference to this activity.
 */
public class MainActivity extends AppCompatActivity
        implements MainCardAdapter.MainActionListener, SecondaryCardAdapter.SecondaryActionListener {

    //GUI
    private MainCardAdapter topAdapter;
    /**
     * Bottom grid adapter over bottomCards (audio, voice, wallpapers, gifs). Like topAdapter, it
     * is only told to refresh in StorageSizeTask.onPostExecute.
     */
    private SecondaryCardAdapter bottomAdapter;
    /**
     * Created and shown, non-cancelable, in onCreate. It is dismissed by every
     * StorageSizeTask.onPostExecute, so the screen stays blocked until the first measurement
     * finishes.
     */
    private ProgressDialog progressDialog;
    /**
     * Banner views; each gets one ad request in loadInterstitialAds and is never reloaded in this
     * class.
     */
    private AdView smallAdView, largeAdView;
    /**
     * Receives totalSizeText as the result of StorageSizeTask.
     */
    private TextView totalSizeView;

    /**
     * One interstitial per category. Each is created, given its unit id and loaded in
     * loadInterstitialAds, and loaded again from its own onAdClosed once it no longer reports
     * loaded.
     */
    private InterstitialAd imagesAd, documentsAd, audioAd, voiceAd,
            videosAd, wallpapersAd, gifAd, statusAd;
    /**
     * Boxed flags, null until the matching card tap shows its ad and sets them true. Each ad's
     * onAdClosed reads its flag, clears it and then opens the category, so a closed ad leads to
     * exactly one navigation.
     */
    private Boolean
            imagesAdPending,
            documentsAdPending,
            audioAdPending,
            voiceAdPending,
            videosAdPending,
            wallpapersAdPending,
            gifAdPending,
            statusAdPending;

    /**
     * Backing list for topAdapter, in the order images, documents, video, statuses. It is cleared
     * and refilled only on the main thread so the adapter never sees it change mid-layout.
     */
    private ArrayList<CardItem> topCards = new ArrayList<>();
    /**
     * Backing list for bottomAdapter, in the order audio, voice, wallpapers, gifs; it follows the
     * same main-thread refill rule as topCards.
     */
    private ArrayList<CardItem> bottomCards = new ArrayList<>();
    /**
     * Formatted form of totalBytes, also returned by doInBackground for onPostExecute to show.
     */
    private String totalSizeText;

    /**
     * Sum of the eight category byte counts below, recomputed on every StorageSizeTask run; each
     * part is 0 when its directory could not be measured.
     */
    private long totalBytes;
    /**
     * Each category count is written from the task's background thread and then read on the main
     * thread when the cards are built.
     */
    private long imageBytes;
    private long documentBytes;
    private long videoBytes;
    private long audioBytes;
    private long voiceBytes;
    private long wallpaperBytes;
    private long gifBytes;
    private long statusBytes;
    /**
     * Display strings made with formatShortFileSize from the matching byte counts, so they follow
     * the device's locale and unit style.
     */
    private String imageSizeText;
    private String documentSizeText;
    private String videoSizeText;
    private String audioSizeText;
    private String voiceSizeText;
    private String wallpaperSizeText;
    private String gifSizeText;
    private String statusSizeText;

    //Checking for last run
    private SharedPreferences prefs = null;
    /**
     * Reused by enableNotification and saveLastRunTime; each of them replaces it with a fresh
     * editor before writing.
     */
    private SharedPreferences.Editor prefsEditor = null;

    /**
     * Inflates the menu and also restyles the action bar, so the custom bar appears only once the
     * options menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // requireNonNull makes this throw NullPointerException if the theme provides no support
        // action bar, instead of failing later on the next calls.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0.0F);
        // Setting DISPLAY_SHOW_CUSTOM alone clears the title and home flags, so only the custom
        // view set on the next line is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Replaces the standard title area with the actionbar layout; this has no visible effect
        // without the DISPLAY_SHOW_CUSTOM flag set just above.
        getSupportActionBar().setCustomView(R.layout.actionbar);
        // Draws dividers between the menu groups defined in menu_main.
        MenuCompat.setGroupDividerEnabled(menu, true);
        // Returning true makes the menu show; the exit item is handled in onOptionsItemSelected.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the ads SDK before any AdView or InterstitialAd below makes a request.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        setContentView(R.layout.activity_main);
        //Getting references to GUI items
        totalSizeView = findViewById(R.id.data);
        // Top grid holding the four categories listed first in topCards.
        RecyclerView topRecycler = findViewById(R.id.recycler_view);
        RecyclerView bottomRecycler = findViewById(R.id.recycle);
        smallAdView = findViewById(R.id.adView_small);
        largeAdView = findViewById(R.id.adView_large);

        // Delegates to AppRater, which decides on its own whether a rating prompt is shown on this
        // launch.
        AppRater.showIfDue(this);

        /*
         * Check the shared preferences for last run time and start CheckRecentRun service
         * */
        prefs = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // The first launch has no lastRun key, so enableNotification writes both lastRun and
        // enabled=true. Later launches only refresh lastRun, which leaves any stored enabled value
        // as it is.
        if (!prefs.contains("lastRun"))
            enableNotification(null);
        else
            saveLastRunTime();

        Log.v("MainActivity", "Starting CheckRecentRun service...");
        // Started on every onCreate, after lastRun has been written in the step above.
        startService(new Intent(this, CheckRecentRun.class));

/** Firebase analytic for logging every time MainActivity is called**/
        FirebaseAnalytics mFirebaseAnalytics;
        // Logs one SELECT_CONTENT event for each creation of this activity; the id and name fields
        // hold the string form of the top RecyclerView.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(topRecycler));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(topRecycler));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "name");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        //Get screen height

        DisplayMetrics metrics = new DisplayMetrics();
        // Measures the default display in pixels; the height is handed to loadInterstitialAds.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;

        //Take note of network check
        final SharedPreferences sharedPreferences = MainActivity.this.getApplicationContext()
                .getSharedPreferences("Network", Context.MODE_PRIVATE);

        // Records connectivity at launch under key Status in the Network preferences file, written
        // asynchronously by apply. This class never refreshes it later.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        boolean networkStatus = isNetworkAvailable();
        editor.putBoolean("Status", networkStatus);
        editor.apply();

        // Must run after setContentView, because it reads the two AdViews that findViewById
        // returned above.
        loadInterstitialAds(height);

        //Initialize main card adapter and recyclerview
        topAdapter = new MainCardAdapter(this, topCards, this);
        // Both adapters share the same list instances as the fields, so the task's later clear and
        // add calls are what the adapters display after notifyDataSetChanged.
        bottomAdapter = new SecondaryCardAdapter(this, bottomCards, this);

        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        topRecycler.setHasFixedSize(true);
        topRecycler.setAdapter(topAdapter);

        bottomRecycler.setHasFixedSize(true);
        bottomRecycler.setAdapter(bottomAdapter);
        // Both grids use two columns, so four cards each form a 2 by 2 block.
        bottomRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        topRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        //Check storage permissions
        requestStoragePermissions();

        //Show progress dialog
        progressDialog = new ProgressDialog(this);
        // Non-cancelable, so the user cannot dismiss it; only StorageSizeTask.onPostExecute closes
        // it.
        progressDialog.setMessage(getString(R.string.please_wait));
        // Shown before the first measurement starts, so the grids are hidden behind it until sizes
        // arrive.
        progressDialog.setCancelable(false);
        progressDialog.show();

        //Load sizes for each file types in async process, starting with the WhatsApp folders
        selectWhatsAppFolders();

        //Initialize bottom navigation bar
        setupBottomNavigation();
    }

    /**
     * Measures the directories currently in StoragePaths on a background thread and writes the
     * results into the activity's fields. The activity is held through a SoftReference and every
     * access goes through get().
     */
    private static class StorageSizeTask extends AsyncTask<Void, Void, String> {
        /**
         * The SoftReference means this static task does not hold the activity strongly while the
         * directory walk runs.
         */
        private SoftReference<MainActivity> activityRef;

        StorageSizeTask(MainActivity activity) {
            this.activityRef = new SoftReference<>(activity);
        }

        /**
         * Runs on a worker thread. The eight measurements are independent: each either stores a
         * byte count and its text, or stores 0 and the formatted text for zero.
         */
        @Override
        protected String doInBackground(Void... voids) {

            //Long and heavy tasks
            try {
                // sizeOfDirectory walks the tree recursively. A missing path or a path that is not
                // a directory makes it throw, which the catch below turns into 0, so one absent
                // category never stops the others from being measured.
                activityRef.get().imageBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.imagesPath));
                activityRef.get().imageSizeText = formatShortFileSize(activityRef.get(), activityRef.get().imageBytes);
            } catch (Exception e) {
                // Keeps the sum below meaningful: an unmeasurable category contributes 0 bytes and
                // still gets a display string.
                activityRef.get().imageBytes = 0;
                activityRef.get().imageSizeText = formatShortFileSize(activityRef.get(), activityRef.get().imageBytes);
            }

            try {
                // Same pattern for documents. In the folder sets that reuse one path for several
                // categories, those categories report identical sizes and are counted once each in
                // the total.
                activityRef.get().documentBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.documentsPath));
                activityRef.get().documentSizeText = formatShortFileSize(activityRef.get(), activityRef.get().documentBytes);
            } catch (Exception e) {
                activityRef.get().documentBytes = 0;
                activityRef.get().documentSizeText = formatShortFileSize(activityRef.get(), activityRef.get().documentBytes);
            }
            try {
                activityRef.get().videoBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.videoPath));
                activityRef.get().videoSizeText = formatShortFileSize(activityRef.get(), activityRef.get().videoBytes);
            } catch (Exception e) {
                activityRef.get().videoBytes = 0;
                activityRef.get().videoSizeText = formatShortFileSize(activityRef.get(), activityRef.get().videoBytes);
            }
            try {
                activityRef.get().audioBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.audioPath));
                activityRef.get().audioSizeText = formatShortFileSize(activityRef.get(), activityRef.get().audioBytes);
            } catch (Exception e) {
                activityRef.get().audioBytes = 0;
                activityRef.get().audioSizeText = formatShortFileSize(activityRef.get(), activityRef.get().audioBytes);
            }
            try {
                activityRef.get().wallpaperBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.wallpaperPath));
                activityRef.get().wallpaperSizeText = formatShortFileSize(activityRef.get(), activityRef.get().wallpaperBytes);
            } catch (Exception e) {
                activityRef.get().wallpaperBytes = 0;
                activityRef.get().wallpaperSizeText = formatShortFileSize(activityRef.get(), activityRef.get().wallpaperBytes);
            }
            try {
                activityRef.get().gifBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.gifPath));
                activityRef.get().gifSizeText = formatShortFileSize(activityRef.get(), activityRef.get().gifBytes);
            } catch (Exception e) {
                activityRef.get().gifBytes = 0;
                activityRef.get().gifSizeText = formatShortFileSize(activityRef.get(), activityRef.get().gifBytes);
            }
            try {
                activityRef.get().voiceBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.voicePath));
                activityRef.get().voiceSizeText = formatShortFileSize(activityRef.get(), activityRef.get().voiceBytes);
            } catch (Exception e) {
                activityRef.get().voiceBytes = 0;
                activityRef.get().voiceSizeText = formatShortFileSize(activityRef.get(), activityRef.get().voiceBytes);
            }
            try {
                // Statuses are measured from statusPath only; statusDownloadPath is not included
                // in this sum.
                activityRef.get().statusBytes = FileUtils.sizeOfDirectory(new File(StoragePaths.statusPath));
                activityRef.get().statusSizeText = formatShortFileSize(activityRef.get(), activityRef.get().statusBytes);
            } catch (Exception e) {
                activityRef.get().statusBytes = 0;
                activityRef.get().statusSizeText = formatShortFileSize(activityRef.get(), activityRef.get().statusBytes);
            }
            // Plain long addition of the eight parts. For example, images 3,000,000, video
            // 5,000,000 and the other six at 0 give 8,000,000 bytes, which is then formatted once
            // for the total label.
            activityRef.get().totalBytes = activityRef.get().imageBytes + activityRef.get().documentBytes +
                    activityRef.get().videoBytes + activityRef.get().voiceBytes +
                    activityRef.get().wallpaperBytes + activityRef.get().audioBytes
                    + activityRef.get().gifBytes + activityRef.get().statusBytes;

            // formatShortFileSize needs a Context for its locale and resources, so the activity
            // itself is passed.
            activityRef.get().totalSizeText = formatShortFileSize(activityRef.get(), activityRef.get().totalBytes);

            //Building cards for each category, on the main thread, where the adapters read the lists
            activityRef.get().runOnUiThread(() -> {
                // Runs on the main thread, and the lists are cleared first, so repeated runs
                // replace the four cards instead of appending duplicates. This runnable is posted
                // before doInBackground returns, so it is queued ahead of onPostExecute's adapter
                // refresh.
                activityRef.get().topCards.clear();
                // The top cards follow the order images, documents, video, statuses; the
                // on*Action2 callbacks rely on this same order.
                activityRef.get().topCards.add(new CardItem(activityRef.get().getString(R.string.card_images),
                        activityRef.get().imageSizeText, R.drawable.ic_image, R.color.blue));
                activityRef.get().topCards.add(new CardItem(activityRef.get().getString(R.string.card_documents),
                        activityRef.get().documentSizeText, R.drawable.ic_folder, R.color.green));
                activityRef.get().topCards.add(new CardItem(activityRef.get().getString(R.string.card_video),
                        activityRef.get().videoSizeText, R.drawable.ic_video, R.color.red));
                activityRef.get().topCards.add(new CardItem(activityRef.get().getString(R.string.card_statuses),
                        activityRef.get().statusSizeText, R.drawable.ic_status, R.color.orange));

                // The bottom cards follow the order audio, voice, wallpapers, gifs, matching
                // onFirstAction through onFourthAction.
                activityRef.get().bottomCards.clear();
                activityRef.get().bottomCards.add(new CardItem(activityRef.get().getString(R.string.card_audio),
                        activityRef.get().audioSizeText, R.drawable.ic_library_music_black, R.color.lightblue));
                activityRef.get().bottomCards.add(new CardItem(activityRef.get().getString(R.string.card_voice),
                        activityRef.get().voiceSizeText, R.drawable.ic_queue_music_black, R.color.lightpink));
                activityRef.get().bottomCards.add(new CardItem(activityRef.get().getString(R.string.card_wallpapers),
                        activityRef.get().wallpaperSizeText, R.drawable.ic_image, R.color.colorPrimary));
                activityRef.get().bottomCards.add(new CardItem(activityRef.get().getString(R.string.card_gifs),
                        activityRef.get().gifSizeText, R.drawable.camera_iris, R.color.colorAccent));
            });

            // This value becomes the argument of onPostExecute.
            return activityRef.get().totalSizeText;
        }

        /**
         * Runs on the main thread after doInBackground. It shows the total, tells both adapters to
         * redraw from the refilled lists, and releases the progress dialog.
         */
        @Override
        protected void onPostExecute(String s) {
            activityRef.get().totalSizeView.setText(s);
            activityRef.get().topAdapter.notifyDataSetChanged();
            activityRef.get().bottomAdapter.notifyDataSetChanged();
            // Called once per task run. A second run after the dialog is already closed only
            // dismisses it again.
            activityRef.get().progressDialog.dismiss();
        }

    }

    /**
     * Loads both banners, then creates the eight interstitials. Each interstitial is given its
     * unit id, an initial load and a listener whose onAdClosed opens the category if a tap is
     * pending, then requests a new ad if the current one no longer reports loaded. The height
     * parameter is not used in this method.
     */
    public void loadInterstitialAds(final int height) {
        // Create an ad request.
        smallAdView.loadAd(new AdRequest.Builder().build());
        // Start loading the ad in the background.
        largeAdView.loadAd(new AdRequest.Builder().build());


        // Each category gets its own InterstitialAd instance, so showing one leaves the other
        // seven ready.
        documentsAd = new InterstitialAd(this);
        imagesAd = new InterstitialAd(this);
        videosAd = new InterstitialAd(this);
        audioAd = new InterstitialAd(this);
        voiceAd = new InterstitialAd(this);
        wallpapersAd = new InterstitialAd(this);
        gifAd = new InterstitialAd(this);
        statusAd = new InterstitialAd(this);


        documentsAd.setAdUnitId("YOUR_DOCUMENTS_AD_UNIT_ID");

        // The listener is attached after loadAd is called; it is set synchronously in this same
        // method, before the request's callbacks are delivered.
        documentsAd.loadAd(new AdRequest.Builder().build());

        documentsAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_doc", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_doc", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // documentsAdPending is true only if onSecondAction2 showed this ad. Clearing it
                // before opening means a later close of another instance will not navigate again.
                if (documentsAdPending) {
                    documentsAdPending = false;
                    openDocuments();
                }
                // Once an interstitial has been shown it no longer reports loaded, so this queues
                // a fresh request for the next documents tap.
                if (!documentsAd.isLoaded())
                    documentsAd.loadAd(new AdRequest.Builder().build());

            }
        });

        imagesAd.setAdUnitId("YOUR_IMAGES_AD_UNIT_ID");

        imagesAd.loadAd(new AdRequest.Builder().build());

        imagesAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_images", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_images", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // Same rule for images: open only if onFirstAction2 showed this ad, then reload
                // for the next tap.
                if (imagesAdPending) {
                    imagesAdPending = false;
                    openImages();
                }
                if (!imagesAd.isLoaded())
                    imagesAd.loadAd(new AdRequest.Builder().build());

            }
        });

        videosAd.setAdUnitId("YOUR_VIDEOS_AD_UNIT_ID");

        videosAd.loadAd(new AdRequest.Builder().build());

        videosAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_videos", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_videos", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // Opens videos only when onThirdAction2 set the flag, then refills the ad slot.
                if (videosAdPending) {
                    videosAdPending = false;
                    openVideos();
                }
                if (!videosAd.isLoaded())
                    videosAd.loadAd(new AdRequest.Builder().build());

            }
        });

        audioAd.setAdUnitId("YOUR_AUDIO_AD_UNIT_ID");

        audioAd.loadAd(new AdRequest.Builder().build());
        audioAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_audio", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_audio", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // The audio ad belongs to onFirstAction; the flag ensures openAudio runs only
                // after that ad was shown.
                if (audioAdPending) {
                    audioAdPending = false;
                    openAudio();
                }
                if (!audioAd.isLoaded())
                    audioAd.loadAd(new AdRequest.Builder().build());
            }
        });

        voiceAd.setAdUnitId("YOUR_VOICE_AD_UNIT_ID");

        voiceAd.loadAd(new AdRequest.Builder().build());

        voiceAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_voice", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_voice", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // Paired with onSecondAction, which sets voiceAdPending right after showing the
                // ad.
                if (voiceAdPending) {
                    voiceAdPending = false;
                    openVoiceNotes();
                }
                if (!voiceAd.isLoaded())
                    voiceAd.loadAd(new AdRequest.Builder().build());
            }
        });

        wallpapersAd.setAdUnitId("YOUR_WALLPAPERS_AD_UNIT_ID");

        wallpapersAd.loadAd(new AdRequest.Builder().build());

        wallpapersAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_wall", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_wall", "Loaded");
            }


            @Override
            public void onAdClosed() {
                // Paired with onThirdAction; after opening, the slot is reloaded if it was
                // consumed.
                if (wallpapersAdPending) {
                    wallpapersAdPending = false;
                    openWallpapers();
                }
                if (!wallpapersAd.isLoaded())
                    wallpapersAd.loadAd(new AdRequest.Builder().build());
            }
        });

        gifAd.setAdUnitId("YOUR_GIF_AD_UNIT_ID");

        gifAd.loadAd(new AdRequest.Builder().build());

        gifAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_gif", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_gif", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // Paired with onFourthAction for the gif card.
                if (gifAdPending) {
                    gifAdPending = false;
                    openGifs();
                }
                if (!gifAd.isLoaded())
                    gifAd.loadAd(new AdRequest.Builder().build());
            }
        });

        statusAd.setAdUnitId("YOUR_STATUS_AD_UNIT_ID");

        statusAd.loadAd(new AdRequest.Builder().build());

        statusAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Interstitial_gif", String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                Log.e("Interstitial_gif", "Loaded");
            }

            @Override
            public void onAdClosed() {
                // Paired with onFourthAction2; it opens the status screen through
                // openStatusesTest.
                if (statusAdPending) {
                    statusAdPending = false;
                    openStatusesTest();
                }
                if (!statusAd.isLoaded())
                    statusAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The exit item only finishes this activity; any other item goes to the default handling.
        if (item.getItemId() == R.id.exit) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Points every StoragePaths entry at folders under external storage and then starts a
     * measurement. Several categories share one directory here, so their cards show the same size.
     */
    private void selectTelegramFolders() {
        // The received and sent variants use the same directory in this set, unlike the set chosen
        // by selectWhatsAppFolders, which uses a Sent subfolder.
        String imagesPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Images";
        String imagesSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Images";
        String documentsPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Documents";
        String documentsSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Documents";
        String videoPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Video";
        String videoSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Video";
        String audioPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Audio";
        String audioSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Audio";
        String gifPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String gifSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String wallpaperPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String wallpaperSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String voicePath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String voiceSentPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String statusPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";
        String statusDownloadPath = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Animated Gifs";

        //Keeping the path in StoragePaths so it can be accessed everywhere
        StoragePaths.imagesPath = imagesPath;
        // StoragePaths is static, so these assignments replace the paths that every other reader
        // of StoragePaths will see from now on.
        StoragePaths.imagesSentPath = imagesSentPath;
        StoragePaths.documentsPath = documentsPath;
        StoragePaths.documentsSentPath = documentsSentPath;
        StoragePaths.videoPath = videoPath;
        StoragePaths.videoSentPath = videoSentPath;
        StoragePaths.audioPath = audioPath;
        StoragePaths.audioSentPath = audioSentPath;
        StoragePaths.gifPath = gifPath;
        StoragePaths.gifSentPath = gifSentPath;
        StoragePaths.wallpaperPath = wallpaperPath;
        StoragePaths.wallpaperSentPath = wallpaperSentPath;
        StoragePaths.voicePath = voicePath;
        StoragePaths.voiceSentPath = voiceSentPath;
        StoragePaths.statusPath = statusPath;
        StoragePaths.statusDownloadPath = statusDownloadPath;

        //Load data from selected storage
        loadStorageSizes();
    }

    /**
     * Same structure as selectTelegramFolders, with folders under the VK directory; several
     * categories again share a path.
     */
    private void selectVkFolders() {

        // Missing folders are fine: StorageSizeTask reports them as 0 bytes.
        String imagesPath = Environment.getExternalStorageDirectory().toString() + "/VK/Photos";
        String imagesSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Photos";
        String documentsPath = Environment.getExternalStorageDirectory().toString() + "/VK/Downloads";
        String documentsSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Downloads";
        String videoPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Video";
        String videoSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Video";
        String audioPath = Environment.getExternalStorageDirectory().toString() + "/VK/Music";
        String audioSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Music";
        String gifPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String gifSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String wallpaperPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String wallpaperSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String voicePath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String voiceSentPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String statusPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";
        String statusDownloadPath = Environment.getExternalStorageDirectory().toString() + "/VK/Telegram Animated Gifs";

        //Keeping the path in StoragePaths so it can be accessed everywhere
        StoragePaths.imagesPath = imagesPath;
        StoragePaths.imagesSentPath = imagesSentPath;
        StoragePaths.documentsPath = documentsPath;
        StoragePaths.documentsSentPath = documentsSentPath;
        StoragePaths.videoPath = videoPath;
        StoragePaths.videoSentPath = videoSentPath;
        StoragePaths.audioPath = audioPath;
        StoragePaths.audioSentPath = audioSentPath;
        StoragePaths.gifPath = gifPath;
        StoragePaths.gifSentPath = gifSentPath;
        StoragePaths.wallpaperPath = wallpaperPath;
        StoragePaths.wallpaperSentPath = wallpaperSentPath;
        StoragePaths.voicePath = voicePath;
        StoragePaths.voiceSentPath = voiceSentPath;
        StoragePaths.statusPath = statusPath;
        StoragePaths.statusDownloadPath = statusDownloadPath;

        //Load data from selected storage
        loadStorageSizes();
    }

    /**
     * Same structure, with folders under viber/media. The categories from gif onward all share one
     * directory.
     */
    private void selectViberFolders() {
        // Each path is built from Environment.getExternalStorageDirectory, the shared external
        // storage root.
        String imagesPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Images";
        String imagesSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Images";
        String documentsPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Documents";
        String documentsSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Documents";
        String videoPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Video";
        String videoSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Video";
        String audioPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Audio";
        String audioSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Audio";
        String gifPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String gifSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String wallpaperPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String wallpaperSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String voicePath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String voiceSentPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String statusPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";
        String statusDownloadPath = Environment.getExternalStorageDirectory().toString() + "/viber/media/Viber Animated Gifs";

        //Keeping the path in StoragePaths so it can be accessed everywhere
        StoragePaths.imagesPath = imagesPath;
        StoragePaths.imagesSentPath = imagesSentPath;
        StoragePaths.documentsPath = documentsPath;
        StoragePaths.documentsSentPath = documentsSentPath;
        StoragePaths.videoPath = videoPath;
        StoragePaths.videoSentPath = videoSentPath;
        StoragePaths.audioPath = audioPath;
        StoragePaths.audioSentPath = audioSentPath;
        StoragePaths.gifPath = gifPath;
        StoragePaths.gifSentPath = gifSentPath;
        StoragePaths.wallpaperPath = wallpaperPath;
        StoragePaths.wallpaperSentPath = wallpaperSentPath;
        StoragePaths.voicePath = voicePath;
        StoragePaths.voiceSentPath = voiceSentPath;
        StoragePaths.statusPath = statusPath;
        StoragePaths.statusDownloadPath = statusDownloadPath;

        //Load data from selected storage
        loadStorageSizes();
    }

    /**
     * The default folder set, chosen in onCreate before any navigation tap. It is the only set
     * here that uses distinct folders per category and Sent subfolders.
     */
    private void selectWhatsAppFolders() {

        //WhatsApp Paths
        String imagesPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Images";
        // Sent subfolders sit inside their parent, so the recursive size of the parent folder
        // already includes them.
        String imagesSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Images/Sent";
        String documentsPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents";
        String documentsSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents/Sent";
        String videoPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Video";
        String videoSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Video/Sent";
        String audioPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Audio";
        String audioSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Audio/Sent";
        String gifPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs";
        String gifSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/Sent";
        String wallpaperPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WallPaper";
        String wallpaperSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WallPaper/Sent";
        String voicePath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Voice Notes";
        String voiceSentPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Voice Notes/Sent";
        // Statuses and status downloads are separate hidden folders; only statusPath is measured.
        String statusPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";
        String statusDownloadPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Status Download";

        //Keeping the path in StoragePaths so it can be accessed everywhere
        StoragePaths.imagesPath = imagesPath;
        StoragePaths.imagesSentPath = imagesSentPath;
        StoragePaths.documentsPath = documentsPath;
        StoragePaths.documentsSentPath = documentsSentPath;
        StoragePaths.videoPath = videoPath;
        StoragePaths.videoSentPath = videoSentPath;
        StoragePaths.audioPath = audioPath;
        StoragePaths.audioSentPath = audioSentPath;
        StoragePaths.gifPath = gifPath;
        StoragePaths.gifSentPath = gifSentPath;
        StoragePaths.wallpaperPath = wallpaperPath;
        StoragePaths.wallpaperSentPath = wallpaperSentPath;
        StoragePaths.voicePath = voicePath;
        StoragePaths.voiceSentPath = voiceSentPath;
        StoragePaths.statusPath = statusPath;
        StoragePaths.statusDownloadPath = statusDownloadPath;

        //Load data from selected storage
        loadStorageSizes();
    }

    /**
     * Wires the bottom bar so that choosing a messaging app rewrites StoragePaths and triggers a
     * new measurement through the select method.
     */
    private void setupBottomNavigation() {
        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            // Each known item runs its select method, which both swaps the paths and starts a
            // StorageSizeTask. The progress dialog is not shown again for these runs.
            switch (item.getItemId()) {
                case R.id.whatsApp_nav:
                    selectWhatsAppFolders();
                    break;
                case R.id.telegram_nav:
                    selectTelegramFolders();
                    break;
                case R.id.vk_nav:
                    selectVkFolders();
                    break;
                case R.id.viber_nav:
                    selectViberFolders();
                    break;
                default:
                    // Unknown ids leave the paths and the measurement untouched.
                    return false;
            }
            // The item is marked checked by hand, while the listener itself returns false.
            item.setChecked(true);
            return false;
        });
    }

    /**
     * Does nothing if both permissions are held. If the system says a rationale is due for either
     * permission, a dialog explains the request before asking. Otherwise it asks directly. Runtime
     * requests exist only from Android M, so older versions skip them.
     */
    private void requestStoragePermissions() {

        // The rationale test is an OR here, so a rationale due for either permission is enough to
        // show the dialog.
        if (!hasStoragePermissions())
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Non-cancelable: the user must choose OK, which re-requests, or cancel, which
                // finishes the activity.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle(getString(R.string.perm_need));
                alertBuilder.setMessage(getString(R.string.storage_perm));
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton("OK", (dialog, which) -> {
                    // requestPermissions on Activity exists only from API 23, hence the version
                    // guard inside the button handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                },
                                1002);
                    }
                });

                // Declining closes the screen, because nothing here can be measured without
                // storage access.
                alertBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                AlertDialog alert = alertBuilder.create();
                alert.show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1002 is the only code that onRequestPermissionsResult handles.
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        1002);
            }
    }

    /**
     * Handles the answer to request 1002. If both permissions were granted it measures at once. If
     * not, it either explains and asks again or sends the user to the app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code falls through the switch and is ignored.
        switch (requestCode) {
            case 1002:
                // grantResults follows the order of the requested array, so index 0 is
                // WRITE_EXTERNAL_STORAGE and index 1 is READ_EXTERNAL_STORAGE. An empty array,
                // which the system can send when a request is interrupted, takes the else branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //Initiate folder listing
                    loadStorageSizes();
                } else {
                    // Both rationale flags must be true here to ask again in-app. If either is
                    // false, for instance after the user chose not to be asked again, the settings
                    // route below is used.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        //Show rationale
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                        // Same non-cancelable dialog as in requestStoragePermissions, with OK
                        // re-requesting under code 1002 and cancel finishing.
                        alertBuilder.setTitle(getString(R.string.perm_need));
                        alertBuilder.setMessage(getString(R.string.storage_perm));
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("OK", (dialog, which) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        },
                                        1002);
                            }
                        });
                        // Cancel here also closes the activity.
                        alertBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        //Show Settings dialog
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                        // Runtime prompts can no longer help on this path, so OK opens the app's
                        // settings page instead.
                        alertBuilder.setTitle(getString(R.string.perm_need));
                        alertBuilder.setMessage(getString(R.string.storage_perm));
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("OK", (dialog, which) -> {
                            // The package URI makes the settings screen open on this app's own
                            // details page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // The result is not handled in this class. On return, onResume checks
                            // the permissions again and measures if they are now held.
                            startActivityForResult(intent, 1002);
                        });
                        // Refusing to open settings finishes the activity as in the other dialogs.
                        alertBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    }
                }
                break;
        }
    }

    //Load file categories sizes after permission is granted
    private void loadStorageSizes() {
        // A new task instance is created on each call, because an AsyncTask can only be executed
        // once.
        new StorageSizeTask(this).execute();

    }

    /**
     * True only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted; every open
     * and measure path checks this same pair.
     */
    private boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and after returning from any category screen or from settings,
        // so sizes are measured again, for example after files were deleted.
        if (hasStoragePermissions()) {
            loadStorageSizes();
        }

    }


    /**
     * Queries the active network through ConnectivityManager, which needs the network-state
     * permission in the manifest.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network (null) counts as offline, and so does a network that exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();

    }


    //Listener
    @Override
    public void onFirstAction() {
        // If the audio interstitial is ready it is shown, and navigation waits for its onAdClosed.
        // If not, the screen opens immediately when both storage permissions are held, or the
        // permission flow starts instead.
        if (audioAd.isLoaded() && audioAd != null) {
            audioAd.show();
            // Set after show so the matching onAdClosed knows this close came from a card tap and
            // should open audio.
            audioAdPending = true;
        } else {
            Log.e("TAG", "Not loaded");
            // The ad-less path checks permissions itself, while the ad path opens the category
            // after the close without a permission check.
            if (hasStoragePermissions()) {
                openAudio();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Voice card: same flow as onFirstAction, using voiceAd, voiceAdPending and openVoiceNotes.
     */
    @Override
    public void onSecondAction() {
        if (voiceAd.isLoaded() && voiceAd != null) {
            voiceAd.show();
            voiceAdPending = true;
        } else {
            Log.e("TAG", "Not loaded");
            if (hasStoragePermissions()) {
                openVoiceNotes();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Wallpapers card: same ad-then-open flow, using wallpapersAd.
     */
    @Override
    public void onThirdAction() {
        if (wallpapersAd.isLoaded() && wallpapersAd != null) {
            wallpapersAd.show();
            wallpapersAdPending = true;
        } else {
            Log.e("TAG", "Not loaded");
            if (hasStoragePermissions()) {
                openWallpapers();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Gif card: same flow, using gifAd and openGifs.
     */
    @Override
    public void onFourthAction() {
        if (gifAd.isLoaded() && gifAd != null) {
            gifAd.show();
            gifAdPending = true;
        } else {
            Log.e("Tag", "NotLoaded");
            if (hasStoragePermissions()) {
                openGifs();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * The Action2 callbacks map to the top cards in list order; this first one opens images.
     */
    @Override
    public void onFirstAction2() {
        if (imagesAd.isLoaded() && imagesAd != null) {
            imagesAd.show();
            imagesAdPending = true;
        } else {
            Log.e("TAG", "Not loaded");
            if (hasStoragePermissions()) {
                openImages();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Second top card, documents: same ad-or-open decision, using documentsAd.
     */
    @Override
    public void onSecondAction2() {
        if (documentsAd.isLoaded() && documentsAd != null) {
            documentsAd.show();
            documentsAdPending = true;
        } else {
            Log.e("Tag", "Not Loaded");
            if (hasStoragePermissions()) {
                openDocuments();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Third top card, video: same decision, using videosAd.
     */
    @Override
    public void onThirdAction2() {
        if (videosAd.isLoaded() && videosAd != null) {
            videosAd.show();
            videosAdPending = true;
        } else {
            Log.e("TAG", "Not Loaded");
            if (hasStoragePermissions()) {
                openVideos();
            } else
                requestStoragePermissions();
        }
    }

    /**
     * Fourth top card, statuses: same decision, using statusAd and openStatusesTest.
     */
    @Override
    public void onFourthAction2() {
        if (statusAd.isLoaded() && statusAd != null) {
            statusAd.show();
            statusAdPending = true;
        } else {
            Log.e("TAG", "Not loaded");
            if (hasStoragePermissions()) {
                openStatusesTest();
            } else
                requestStoragePermissions();
        }
    }

    //Activities
    public void openImages() {
        // Every category screen is the same TabLayoutActivity, told which category to show through
        // the category string extra. Apart from openStatusesTest, which uses
        // TabLayoutActivity_test, only the extra differs between these methods.
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        // The extra key is category; the receiving activity must recognise this exact value.
        categoryIntent.putExtra("category", "image");
        startActivity(categoryIntent);
    }

    public void openDocuments() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "document");
        startActivity(categoryIntent);
    }

    public void openVideos() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "video");
        startActivity(categoryIntent);
    }

    public void openAudio() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "audio");
        startActivity(categoryIntent);
    }

    /**
     * Uses the same target class as the other category screens, with its own category value.
     */
    public void openVoiceNotes() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "status");
        startActivity(categoryIntent);
    }

    public void openWallpapers() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "wallpaper");
        startActivity(categoryIntent);
    }

    /**
     * Opens the separate TabLayoutActivity_test screen instead of TabLayoutActivity, with a
     * capitalised category value.
     */
    public void openStatusesTest() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity_test.class);
        categoryIntent.putExtra("category", "Status");
        startActivity(categoryIntent);
    }

    /**
     * Gif category through the shared tab screen.
     */
    public void openGifs() {
        Intent categoryIntent = new Intent(this, TabLayoutActivity.class);
        categoryIntent.putExtra("category", "gif");
        startActivity(categoryIntent);
    }

    /**
     * Takes a View parameter so it can also serve as a click handler. onCreate passes null on
     * first launch. It stores the current time as lastRun and sets enabled to true.
     */
    public void enableNotification(View v) {
        prefsEditor = prefs.edit();
        // Milliseconds since the epoch, the same unit saveLastRunTime writes, so both writers
        // leave a comparable value.
        prefsEditor.putLong("lastRun", System.currentTimeMillis());
        prefsEditor.putBoolean("enabled", true);
        // apply writes asynchronously, so onCreate continues at once to start CheckRecentRun.
        prefsEditor.apply();
        Log.v("MainActivity", "Notifications enabled");
    }

    /**
     * Refreshes only lastRun on every launch after the first, leaving the enabled flag untouched.
     */
    public void saveLastRunTime() {
        prefsEditor = prefs.edit();
        // Overwrites the previous timestamp, so only the most recent launch time is kept.
        prefsEditor.putLong("lastRun", System.currentTimeMillis());
        prefsEditor.apply();
    }
}
