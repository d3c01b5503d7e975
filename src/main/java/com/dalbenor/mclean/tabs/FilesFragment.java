/*
 * Builds its rows from the "path" and "type" arguments stored by withArguments. showFiles reads
 * the folder, makes one checkbox row per file and keeps the File in the row's tag.
 * deleteCheckedFiles walks those rows, deletes the checked files and calls showFiles again, so the
 * list matches the disk. The rows container and the empty-state text are looked up once in
 * onCreateView and reused by both methods.
 */
package com.dalbenor.mclean.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalbenor.mclean.R;

import java.io.File;

import static android.text.format.Formatter.formatShortFileSize;

/**
 * Lists the files directly in one folder, each one checkable, and removes the checked ones when
 * Delete is pressed.
 */
public class FilesFragment extends Fragment {

    private LinearLayout filesView;
    private TextView noFilesView;

    public static FilesFragment newInstance(String type, String path) {
        return withArguments(new FilesFragment(), type, path);
    }

    /**
     * The method is generic so subclasses such as CacheFilesFragment get their own type back while
     * sharing the argument keys that showFiles reads.
     */
    static <T extends FilesFragment> T withArguments(T fragment, String type, String path) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        filesView = view.findViewById(R.id.files);
        noFilesView = view.findViewById(R.id.no_files);
        view.findViewById(R.id.delete).setOnClickListener(v -> deleteCheckedFiles());
        showFiles();
        return view;
    }

    // One row per file, folders left out. A missing or empty folder shows the "no files" text.
    private void showFiles() {
        // Clearing first lets the same method rebuild the list after a delete without duplicating
        // rows.
        filesView.removeAllViews();
        // listFiles gives null for a missing or unreadable folder, and the isFile filter drops
        // subfolders. A folder holding only a Sent subfolder therefore yields an empty array.
        File[] files = new File(requireArguments().getString("path")).listFiles(File::isFile);
        int icon = iconFor(requireArguments().getString("type"));
        for (File file : files == null ? new File[0] : files) {
            CheckBox row = (CheckBox) getLayoutInflater().inflate(R.layout.file_row, filesView, false);
            // The name comes first, then the size on a new line, and readers of the row take the
            // part before the newline as the file name.
            row.setText(file.getName() + "\n" + formatShortFileSize(requireContext(), file.length()));
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            row.setTag(file);
            filesView.addView(row);
        }
        noFilesView.setVisibility(files == null || files.length == 0 ? View.VISIBLE : View.GONE);
    }

    private void deleteCheckedFiles() {
        // A file whose delete fails stays on disk and reappears when showFiles rebuilds the rows.
        for (int i = 0; i < filesView.getChildCount(); i++) {
            CheckBox row = (CheckBox) filesView.getChildAt(i);
            if (row.isChecked())
                ((File) row.getTag()).delete();
        }
        showFiles();
    }

    // The icon of the home card that opens this type of file.
    private static int iconFor(String type) {
        // Matching is case-sensitive, so "status" and "Status" get different icons. A null type
        // throws.
        switch (type) {
            case "document":
                return R.drawable.ic_folder;
            case "video":
                return R.drawable.ic_video;
            case "audio":
                return R.drawable.ic_library_music_black;
            case "status":
                return R.drawable.ic_queue_music_black;
            case "gif":
                return R.drawable.camera_iris;
            case "Status":
                return R.drawable.ic_status;
            default:
                // image and wallpaper
                return R.drawable.ic_image;
        }
    }
}
