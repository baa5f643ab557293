/*
 * Lists the photo files in the app's DCIM folder in a three-column grid, shows the empty view when
 * there are none, and keeps the delete button and title in step with how many grid items are
 * selected. onCreate must build the adapter before loadFiles, because the file filter is an inner
 * class of that adapter. Opening a photo puts an ImagePagerFragment on the back stack inside the
 * preview container. Back first pops that preview, and asks to rate the app only when no preview
 * is open.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GalleryAdapter;
import app.editor.callbacks.CloseDialogListener;
import app.editor.callbacks.RateAppClickListener;
import app.ui.listeners.DeleteDialogClickListener;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.fragment.ImagePagerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The saved creations (DCIM/HalloWeenPhotoFrame/): a grid, an empty view, deleting the selected
 * photos, a photo opened full screen (ImagePagerFragment), and "rate the app" on leaving.
 */
public class MyCreationActivity extends AppCompatActivity {
    public GalleryAdapter galleryAdapter;
    public View emptyView;
    public View deleteButton;
    public View previewContainer;
    public RecyclerView recyclerView;
    public TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        emptyView = findViewById(R.id.empty_view);
        deleteButton = findViewById(R.id.image_delete);
        previewContainer = findViewById(R.id.container_preview);
        recyclerView = findViewById(R.id.recycler_creations);
        titleText = findViewById(R.id.text_title);
        // The adapter starts with an empty list because loadFiles needs galleryAdapter set to
        // build its filter; the real list replaces it on the next line.
        galleryAdapter = new GalleryAdapter(this, new ArrayList<File>());
        galleryAdapter.files = loadFiles();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(galleryAdapter);
        // The empty view is decided only here, from this first listing.
        emptyView.setVisibility(galleryAdapter.files.isEmpty() ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new DeleteDialogClickListener(this));
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Sets the delete button and title from the adapter's current selection before the first
        // tap.
        onSelectionChanged();
    }

    /**
     * The saved photos, listed the way DeleteConfirmListener reloads them after a delete.
     */
    public List<File> loadFiles() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/");
        // listFiles gives null when the folder is missing or can't be read, hence the empty list
        // below.
        File[] files = folder.listFiles(galleryAdapter.new ImageFilter());
        if (files == null) {
            return new ArrayList<>();
        }
        // Arrays.asList is a view backed by the array, so reversing it reverses files in place;
        // the copy made next is a resizable list.
        Collections.reverse(Arrays.asList(files));
        return new ArrayList<>(Arrays.asList(files));
    }

    public void onSelectionChanged() {
        // For example, 2 selected shows the delete button and the selected-count title formatted
        // with 2; 0 hides the button and shows the plain title.
        int selected = galleryAdapter.selectedItems.size();
        deleteButton.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
        titleText.setText(selected > 0 ? getString(R.string.creations_selected, selected) : getString(R.string.creations_title));
    }

    public void onFilesDeleted() {
        onSelectionChanged();
    }

    /**
     * Shows the saved photos full screen, starting at position.
     */
    public void openPhoto(int position) {
        // Paths are taken in the adapter's list order, so position points at the same photo in the
        // pager.
        String[] paths = new String[galleryAdapter.files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = galleryAdapter.files.get(i).getPath();
        }
        Bundle args = new Bundle();
        args.putStringArray("PATHS", paths);
        args.putInt("ARG_CURRENT_ITEM", position);
        ImagePagerFragment fragment = new ImagePagerFragment();
        fragment.setArguments(args);
        previewContainer.setVisibility(View.VISIBLE);
        // addToBackStack is what makes onBackPressed find a back stack entry and close the preview
        // instead of showing the dialog.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_preview, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is called on neither branch, so back never finishes this screen
        // directly.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            previewContainer.setVisibility(View.GONE);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.creations_rate_message)
                .setPositiveButton(R.string.creations_rate, new RateAppClickListener(this))
                .setNegativeButton(R.string.creations_close, new CloseDialogListener(this))
                .show();
    }
}
