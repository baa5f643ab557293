/*
 * Builds and edits a collage from the photo paths in the launching intent, and exits at once if
 * there are none. onCreate offers the layouts for that many photos (capped at MAX_IMAGES), shows
 * the first one, wires the tabs and buttons, and posts ImageLoadTask. The CollageImageTargets in
 * imageTargets deliver the bitmaps, and onImagesLoaded hands them to collageView. The filter and
 * save actions work on collageView's grids and its handlingIndex, the selected photo.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;
import app.editor.filters.FilterNames;
import app.editor.fragments.FilterFragment;
import app.halloween.photo.editor.frames.core.collage.grid.GridItem;
import app.halloween.photo.editor.frames.core.collage.grid.PhotoItem;
import app.ui.listeners.CollageGridClickListener;
import app.ui.listeners.CollageImageTarget;
import app.ui.listeners.ImageLoadTask;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.CollageTemplate;
import halloween.photo.editor.halloween.photo.frames.editor.CustomGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The collage of the photos picked in GridPickerActivity: layouts (first tab), spacing (second
 * tab), the photos (grid tab), a filter for the selected photo, and save.
 */
public class CollageActivity extends AppCompatActivity implements FilterFragment.FilterHost {
    public CustomGridView collageView;
    public RecyclerView gridRecycler;
    public View firstTabList;
    public View secondTabList;
    public TextView firstTabText;
    public TextView secondTabText;
    public TextView gridTabText;
    public View firstTabIndicator;
    public View secondTabIndicator;
    public View gridTabIndicator;
    public List<String> imagePaths;
    public List<CollageTemplate> layouts;
    public CollageTemplate selectedLayout;
    public int imageSize;
    public final List<CollageImageTarget> imageTargets = new ArrayList<>();
    public String savedPath;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        // The activity cannot work without paths, so a missing or empty list closes it before any
        // view is looked up.
        imagePaths = getIntent().getStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT);
        if (imagePaths == null || imagePaths.isEmpty()) {
            finish();
            return;
        }
        collageView = findViewById(R.id.collage_view);
        gridRecycler = findViewById(R.id.recycler_grid);
        firstTabList = findViewById(R.id.recycler_layout);
        secondTabList = findViewById(R.id.layout_border);
        firstTabText = findViewById(R.id.text_layout_tab);
        secondTabText = findViewById(R.id.text_border_tab);
        gridTabText = findViewById(R.id.text_grid_tab);
        firstTabIndicator = findViewById(R.id.indicator_layout_tab);
        secondTabIndicator = findViewById(R.id.indicator_border_tab);
        gridTabIndicator = findViewById(R.id.indicator_grid_tab);

        // Layouts hold at most MAX_IMAGES photos; ImageLoadTask loads no more than the layout holds.
        layouts = CollageTemplate.forCount(Math.min(imagePaths.size(), GridPickerActivity.MAX_IMAGES));
        selectedLayout = layouts.get(0);
        collageView.setTemplate(selectedLayout);
        // Screen width in pixels, kept as the size the photos are loaded at.
        imageSize = getResources().getDisplayMetrics().widthPixels;

        RecyclerView layoutList = (RecyclerView) firstTabList;
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(new LayoutAdapter());
        gridRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SeekBar) findViewById(R.id.seekbar_space)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar's progress is passed on unchanged as the spacing between photos.
                collageView.setSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.layout_layout_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(firstTabList, firstTabText, firstTabIndicator);
            }
        });
        findViewById(R.id.layout_border_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(secondTabList, secondTabText, secondTabIndicator);
            }
        });
        // The grid tab is handled by its own listener, because showTab always hides gridRecycler.
        findViewById(R.id.layout_grid_tab).setOnClickListener(new CollageGridClickListener(this));
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
        findViewById(R.id.image_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCollage();
            }
        });
        // Posting defers the load until onCreate has returned.
        handler.post(new ImageLoadTask(this));
    }

    /**
     * Called by the last CollageImageTarget; the photos go into the collage in the order picked.
     */
    public void onImagesLoaded() {
        // Deferred through the handler so it runs after the current target callback has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> bitmaps = new ArrayList<>();
                // Bitmaps are taken in imageTargets order, not arrival order, so each photo lines
                // up with its path; a failed load adds a null entry.
                for (CollageImageTarget target : imageTargets) {
                    bitmaps.add(target.bitmap);
                }
                collageView.addPieces(bitmaps, imagePaths);
            }
        });
    }

    public void showTab(View list, TextView text, View indicator) {
        firstTabList.setVisibility(list == firstTabList ? View.VISIBLE : View.GONE);
        secondTabList.setVisibility(list == secondTabList ? View.VISIBLE : View.GONE);
        // Neither layout tab shows the photo strip.
        gridRecycler.setVisibility(View.GONE);
        for (TextView tab : new TextView[]{firstTabText, secondTabText, gridTabText}) {
            tab.setTextColor(ContextCompat.getColor(this, tab == text ? R.color.white : R.color.grayText));
        }
        for (View tab : new View[]{firstTabIndicator, secondTabIndicator, gridTabIndicator}) {
            // INVISIBLE rather than GONE, so the hidden indicators still take up their space in
            // the layout.
            tab.setVisibility(tab == indicator ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void selectLayout(CollageTemplate layout) {
        selectedLayout = layout;
        collageView.setTemplate(layout);
    }

    /**
     * Opens the filter screen for the selected photo (the first one when none is selected).
     */
    public void openFilter() {
        List<GridItem> grids = collageView.getQueShotGrids();
        if (grids.isEmpty()) {
            return;
        }
        // With nothing selected, the first photo is selected, and that is the one the filter
        // applies to.
        if (collageView.handlingIndex < 0) {
            collageView.setHandlingIndex(0);
        }
        // Each grid's drawable must be a BitmapDrawable, or this cast throws.
        Bitmap source = ((BitmapDrawable) collageView.getHandlingGrid().drawable).getBitmap();
        int thumbSize = 120;
        // Width 120 with the height keeping the aspect ratio, e.g. a 1080x1440 photo gives
        // 120x160; Math.max guards against a zero width.
        Bitmap thumb = Bitmap.createScaledBitmap(source, thumbSize, thumbSize * source.getHeight() / Math.max(1, source.getWidth()), true);
        List<Bitmap> thumbnails = new ArrayList<>();
        // Makes one preview per filter name, in FilterNames order, so the preview list lines up
        // with the names.
        for (String name : FilterNames.filterNames) {
            thumbnails.add(ImageUtils.applyFilter(thumb, name));
        }
        FilterFragment fragment = new FilterFragment();
        fragment.host = this;
        fragment.sourceBitmap = source;
        fragment.filterBitmaps = thumbnails;
        fragment.show(getSupportFragmentManager(), "FilterFragment");
    }

    /**
     * Draws the collage without the selection mark and saves it as Picture<millis>.jpg in the
     * save folder.
     */
    public void saveCollage() {
        // Before layout the view has no size, and a zero-sized bitmap cannot be created.
        if (collageView.getWidth() == 0 || collageView.getHeight() == 0) {
            return;
        }
        int selected = collageView.handlingIndex;
        // Clearing the selection only for this draw keeps the selection mark out of the saved
        // picture; the next line restores it for the screen.
        collageView.handlingIndex = -1;
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(bitmap));
        collageView.handlingIndex = selected;
        // The millisecond timestamp gives each save its own file name.
        String path = AppConstants.saveFolder + "Picture" + System.currentTimeMillis() + ".jpg";
        // savedPath is updated and the toast shown only when the write succeeds; a failed save
        // gives no message.
        if (ImageUtils.saveBitmap(bitmap, path)) {
            savedPath = path;
            // Asks the media scanner to index the new file, so it appears in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            Toast.makeText(this, R.string.collage_saved, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The layout tab: a drawing of each layout offered for this number of photos.
     */
    public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_collage_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            CollageTemplate layout = layouts.get(position);
            // Each preview is a 96 px square; each area is drawn inset by 3 px, so a left edge of
            // 0 and a right edge of 0.5 give x from 3 to 45, leaving gaps between areas.
            int size = 96;
            Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(preview);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            // The selected layout is drawn in orange and the others in gray.
            paint.setColor(layout == selectedLayout ? Color.rgb(255, 140, 0) : Color.GRAY);
            for (PhotoItem area : layout.areas) {
                canvas.drawRect(area.left * size + 3, area.top * size + 3, area.right * size - 3, area.bottom * size - 3, paint);
            }
            holder.image.setImageBitmap(preview);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time, as the position passed to
                    // onBindViewHolder can be out of date by then.
                    selectLayout(layouts.get(holder.getAdapterPosition()));
                    // Rebinds every row so the orange highlight moves from the old layout to the
                    // new one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image_grid);
            }
        }
    }
}
