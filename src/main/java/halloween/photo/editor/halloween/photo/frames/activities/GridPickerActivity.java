/*
 * Reads every image row from MediaStore once in onCreate, groups the paths by parent directory
 * into folderImages, and keeps one ImageModel per directory in folders. Two GridViews use the same
 * adapter class: one lists folders, and the other lists shownImages, which showFolder points at
 * one folder's list. Each tap on a photo appends its path to selectedPaths and a thumbnail to
 * selectedList at the same index, and removals keep the two aligned. Done opens the collage only
 * once at least MIN_IMAGES paths are chosen.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ui.listeners.ImageModelSorter;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks 2 to 9 photos of the device, folder by folder, for a collage; Done opens CollageActivity
 * with their paths in KEY_DATA_RESULT.
 */
public class GridPickerActivity extends AppCompatActivity {
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";
    public static final int MIN_IMAGES = 2;
    public static final int MAX_IMAGES = 9;

    /**
     * One entry per directory, built the first time a path in it is seen.
     */
    public final List<ImageModel> folders = new ArrayList<>();
    /**
     * Keyed by parent directory path; insertion order is kept, and each list is newest first
     * because of the query's sort.
     */
    public final Map<String, List<String>> folderImages = new LinkedHashMap<>();
    /**
     * Parallel to selectedList's children, index for index; addImage does not check for repeats,
     * so the same path can appear twice.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Starts empty, so the image grid reports no cells before a folder is chosen; showFolder
     * replaces the reference rather than filling it.
     */
    public List<String> shownImages = new ArrayList<>();
    public GridView folderGrid;
    public GridView imageGrid;
    public LinearLayout selectedList;
    public TextView titleText;
    public TextView countText;

    /**
     * Date of the newest file in folder (the folder's own date when it has none).
     */
    public static long getLastModified(File folder) {
        // Starts from the folder's own date as the result for an empty or unlistable folder.
        long newest = folder.lastModified();
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            // Reset to 0 so the folder's own date cannot win; files dated 5 and 9 in a folder
            // dated 12 give 9.
            newest = 0;
            for (File file : files) {
                newest = Math.max(newest, file.lastModified());
            }
        }
        return newest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_picker);
        folderGrid = findViewById(R.id.grid_folders);
        imageGrid = findViewById(R.id.grid_images);
        selectedList = findViewById(R.id.layout_selected);
        titleText = findViewById(R.id.text_title);
        countText = findViewById(R.id.text_count);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCollage();
            }
        });
        // Loaded before the adapters are set, so their first getCount already sees the data.
        loadFolders();
        folderGrid.setAdapter(new ThumbAdapter(true));
        imageGrid.setAdapter(new ThumbAdapter(false));
        folderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index straight into folders, the same list the folder adapter
                // reads.
                showFolder(folders.get(position));
            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addImage(shownImages.get(position));
            }
        });
        // Shows the empty count before any tap.
        updateCount();
    }

    /**
     * Reads the device's photos from MediaStore and groups them by folder.
     */
    public void loadFolders() {
        folders.clear();
        folderImages.clear();
        // Column 0 is the file path and column 1 the folder's display name, as read below by
        // index.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor; a null cursor ends the loop at once.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String folder = new File(path).getParent();
                List<String> images = folderImages.get(folder);
                if (images == null) {
                    images = new ArrayList<>();
                    folderImages.put(folder, images);
                    // The bucket name is used when present, otherwise the directory's own name.
                    String name = cursor.getString(1);
                    // The path that creates the entry is the newest in that folder, so it serves
                    // as the cover.
                    folders.add(new ImageModel(name != null ? name : new File(folder).getName(), folder, path));
                }
                images.add(path);
            }
        }
        // Folder order in the grid is whatever ImageModelSorter leaves in the list.
        new ImageModelSorter().sort(folders);
    }

    public void showFolder(ImageModel folder) {
        // Every ImageModel was created together with its list, so this lookup finds one.
        shownImages = folderImages.get(folder.getPathFolder());
        titleText.setText(folder.getName());
        ((BaseAdapter) imageGrid.getAdapter()).notifyDataSetChanged();
        folderGrid.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
    }

    public void addImage(final String path) {
        // With 9 already chosen, a 10th tap only shows the limit toast.
        if (selectedPaths.size() >= MAX_IMAGES) {
            Toast.makeText(this, getString(R.string.grid_picker_limit, MAX_IMAGES), Toast.LENGTH_SHORT).show();
            return;
        }
        selectedPaths.add(path);
        // Inflated unattached so the click listener is set before addView.
        final ImageView thumb = (ImageView) getLayoutInflater().inflate(R.layout.item_picker_selected, selectedList, false);
        Glide.with(this).load(path).into(thumb);
        // A tap on a chosen photo takes it out again.
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time because earlier removals shift positions:
                // after A is removed from A, B, C, tapping C finds index 1.
                selectedPaths.remove(selectedList.indexOfChild(thumb));
                selectedList.removeView(thumb);
                updateCount();
            }
        });
        // Added after the path, keeping thumbnail index and list index equal.
        selectedList.addView(thumb);
        updateCount();
    }

    public void updateCount() {
        countText.setText(getString(R.string.grid_picker_count, selectedPaths.size(), MAX_IMAGES));
    }

    public void openCollage() {
        // A single chosen photo, for example, gets the minimum toast and no collage.
        if (selectedPaths.size() < MIN_IMAGES) {
            Toast.makeText(this, getString(R.string.grid_picker_min, MIN_IMAGES), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CollageActivity.class);
        // A new list, so later taps here do not change the list placed in the extra.
        intent.putStringArrayListExtra(KEY_DATA_RESULT, new ArrayList<>(selectedPaths));
        // This screen stays open, so Back from the collage returns here with the selection intact.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A visible image grid means a folder is open, so Back returns to the folders and resets
        // the title instead of leaving.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            folderGrid.setVisibility(View.VISIBLE);
            titleText.setText(R.string.grid_picker_title);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cells of the folder grid (cover and name) or of the photo grid of one folder.
     */
    public class ThumbAdapter extends BaseAdapter {
        /**
         * Chooses which list backs the count, items and cells.
         */
        public final boolean forFolders;

        public ThumbAdapter(boolean forFolders) {
            this.forFolders = forFolders;
        }

        @Override
        public int getCount() {
            // Reads shownImages at call time, so the current folder's list is always the one
            // counted.
            return forFolders ? folders.size() : shownImages.size();
        }

        @Override
        public Object getItem(int position) {
            return forFolders ? folders.get(position) : shownImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; both branches set the label's visibility every time, so a
            // reused cell never keeps the wrong state.
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_picker_cell, parent, false);
            ImageView image = view.findViewById(R.id.image_cell);
            TextView name = view.findViewById(R.id.text_cell);
            if (forFolders) {
                ImageModel folder = folders.get(position);
                name.setVisibility(View.VISIBLE);
                // The label shows the folder name with its photo count, for example "Camera (42)".
                name.setText(folder.getName() + " (" + folderImages.get(folder.getPathFolder()).size() + ")");
                // The cover is the newest photo, saved as the ImageModel's file path.
                Glide.with(GridPickerActivity.this).load(folder.getPathFile()).into(image);
            } else {
                name.setVisibility(View.GONE);
                Glide.with(GridPickerActivity.this).load(shownImages.get(position)).into(image);
            }
            return view;
        }
    }
}
