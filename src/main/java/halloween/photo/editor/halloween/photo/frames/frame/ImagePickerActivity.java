/*
 * Reads an ImagePickerConfig from the intent and builds the grid adapter, the folder adapter and
 * the selected strip. It then asks ImagePickerPresenter to load images through MediaImageLoader.
 * The presenter calls back through the ImagePickerView methods: setLoading and onLoadingStarted
 * switch the progress, grid and empty views, onDataLoaded shows folders or a flat list, and
 * onItemsLoaded returns the result. PickerGridController is given both adapters, and showImages
 * and showFolders go through it. Back steps from a folder's images to the folder list before it
 * leaves.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.FolderAdapter;
import app.editor.callbacks.FolderSelectListener;
import app.editor.callbacks.ImagePickerConfig;
import app.editor.callbacks.ImageHolder;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.ImageLoader;
import app.editor.callbacks.ImagePickerAdapter;
import app.editor.callbacks.LayoutCallbackWrapper;
import app.editor.callbacks.MediaImageLoader;
import app.editor.callbacks.PhotoFolder;
import app.editor.callbacks.PickerSelectionListener;
import app.editor.callbacks.PickerHost;
import app.editor.callbacks.SelectedImageAdapter;
import app.editor.callbacks.PickerGridController;
import app.editor.callbacks.ImagePickerPresenter;
import app.editor.callbacks.ImagePickerView;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks gallery images, by folder or from one list, one at a time or up to a limit (the extra
 * "ImagePickerConfig", an ImagePickerConfig, whose selectedImages are the preselection). The
 * picked images go back as the ArrayList<ImageItem> extra "ImagePickerImages" with RESULT_OK; in
 * single mode the first tap completes. In multiple mode the picked images show in a strip with
 * "n/limit".
 */
public class ImagePickerActivity extends AppCompatActivity implements ImagePickerView {
    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    public ImagePickerConfig config;
    public List<ImageItem> selectedImages;
    public ImagePickerAdapter imageAdapter;
    public FolderAdapter folderAdapter;
    public SelectedImageAdapter selectedAdapter;
    public PickerGridController selectionPolicy;
    public ImagePickerPresenter presenter;
    public RecyclerView recyclerView;
    public RecyclerView selectedRecyclerView;
    public TextView titleText;
    public TextView doneText;
    public TextView countText;
    public TextView emptyText;
    public ProgressBar progressBar;
    /** The folder whose images are shown (folder mode), or null while the folders show. */
    public PhotoFolder openFolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no config the screen closes before any layout is set, and onDestroy then skips the
        // presenter because it is still null.
        config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            finish();
            return;
        }
        if (config.keepScreenOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.imagepicker_activity_picker);
        recyclerView = findViewById(R.id.recycler_picker);
        selectedRecyclerView = findViewById(R.id.recycler_selected);
        titleText = findViewById(R.id.text_picker_title);
        doneText = findViewById(R.id.text_picker_done);
        countText = findViewById(R.id.text_picker_count);
        emptyText = findViewById(R.id.text_picker_empty);
        progressBar = findViewById(R.id.progress_picker);
        // A null doneTitle keeps the layout's own label.
        if (config.doneTitle != null) {
            doneText.setText(config.doneTitle);
        }
        findViewById(R.id.image_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeSelection();
            }
        });

        ImageLoader loader = new ImageLoader();
        selectionPolicy = new PickerGridController(recyclerView, config, getResources().getConfiguration().orientation);
        imageAdapter = new ImagePickerAdapter(this, loader, config.selectedImages, new PickerCallback(this), config);
        imageAdapter.selectionListener = new PickerSelectionListener(this);
        // The controller gets the image adapter here and the folder adapter below, and showImages
        // and showFolders use both through it, so both must be set before loading starts.
        selectionPolicy.selection = imageAdapter;
        folderAdapter = new FolderAdapter(this, loader, new LayoutCallbackWrapper(selectionPolicy, new FolderSelectListener() {
            @Override
            public void onFolderSelected(PhotoFolder folder) {
                showImages(folder, folder.photos);
            }
        }));
        selectionPolicy.adapter = folderAdapter;
        // The grid adapter, the strip and this screen share one selection list.
        selectedImages = imageAdapter.selectedItems;
        selectedAdapter = new SelectedImageAdapter(this, loader, selectedImages, new SelectionListener(this));
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecyclerView.setAdapter(selectedAdapter);
        int strip = config.multipleMode ? View.VISIBLE : View.GONE;
        selectedRecyclerView.setVisibility(strip);
        countText.setVisibility(strip);
        // The count is written here from the preselection: 2 preselected with a limit of 5 shows
        // "2/5".
        countText.setText(selectedImages.size() + "/" + config.limit);
        // Sets Done's visibility for the preselection before any image loads.
        onSelectionUpdated();

        presenter = new ImagePickerPresenter(new MediaImageLoader(this));
        presenter.attachView(this);
        // Loading starts last, after every view and adapter that the callbacks touch already
        // exists.
        presenter.loadImages(config.folderMode);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Any load still running is aborted before the view is detached.
            presenter.imageLoader.abortLoadImages();
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Shows one folder's images (or all images when folder is null) in the grid.
     */
    public void showImages(PhotoFolder folder, List<ImageItem> images) {
        openFolder = folder;
        // The adapter's own list is cleared and refilled rather than replaced, then the grid gets
        // the column count and the image adapter again.
        imageAdapter.items.clear();
        imageAdapter.items.addAll(images);
        imageAdapter.notifyDataSetChanged();
        selectionPolicy.applySpanCount(selectionPolicy.columnCount);
        recyclerView.setAdapter(imageAdapter);
        selectionPolicy.showingFolders = false;
        // A null folder means the flat list, titled from config.imageTitle.
        titleText.setText(folder != null ? folder.name : config.imageTitle);
    }

    public void showFolders(List<PhotoFolder> folders) {
        openFolder = null;
        selectionPolicy.setItems(folders);
        titleText.setText(config.folderTitle);
    }

    @Override
    public void onBackPressed() {
        // In folder mode, back from a folder's images returns to the folder list. Only from the
        // folder list, or in flat mode, does it cancel and close.
        if (config.folderMode && openFolder != null) {
            showFolders(null);
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * The selection changed: Done shows while something is picked, or always when asked to.
     */
    public void onSelectionUpdated() {
        boolean show = config.alwaysShowDone || !imageAdapter.selectedItems.isEmpty();
        doneText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the picked images to the caller; with nothing picked it does nothing.
     */
    public void completeSelection() {
        List<ImageItem> images = imageAdapter.selectedItems;
        // Done can show with nothing picked when alwaysShowDone is set; this check then keeps the
        // screen open and returns nothing.
        if (images.isEmpty()) {
            return;
        }
        onItemsLoaded(images);
    }

    @Override
    public void onItemsLoaded(List<ImageItem> list) {
        Intent data = new Intent();
        // The extra is given a new ArrayList built from the list, as putParcelableArrayListExtra
        // requires an ArrayList.
        data.putParcelableArrayListExtra(EXTRA_IMAGES, new ArrayList<>(list));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemsUpdated(List<ImageItem> list) {
        // The updated items are appended to the current selection without a duplicate check, then
        // the adapter is told the selection changed.
        imageAdapter.selectedItems.addAll(list);
        imageAdapter.notifySelectionChanged();
    }

    @Override
    public void onError(Throwable error) {
        // An error only hides the progress and shows a toast; the grid and empty text keep their
        // state.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.image_picker_error_unknown, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadingStarted() {
        // Hides the progress and the grid and shows the empty message.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        // The grid and the progress are never shown together, and the empty text is always hidden.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded(List<ImageItem> images, List<PhotoFolder> folders) {
        // Folder mode uses only the folder list; otherwise only the flat image list is shown, with
        // no folder.
        if (config.folderMode) {
            showFolders(folders);
        } else {
            showImages(null, images);
        }
    }

    /**
     * The grid adapter's host: its selection policy is this screen's.
     */
    public static class PickerCallback implements PickerHost {
        public final ImagePickerActivity activity;

        public PickerCallback(ImagePickerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The selected strip's listener: removals reach this screen's strip adapter.
     */
    public static class SelectionListener implements ImageHolder.ItemListener {
        public final ImagePickerActivity activity;

        public SelectionListener(ImagePickerActivity activity) {
            this.activity = activity;
        }
    }
}
