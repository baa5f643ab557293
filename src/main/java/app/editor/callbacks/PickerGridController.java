/*
 * Sets up and switches the grid of a RecyclerView-based picker. Folders use spanCount columns and
 * images use columnCount, both chosen from the orientation. configureLayout builds a fresh
 * GridLayoutManager, and applySpanCount swaps the spacing decoration and span count. setItems
 * loads folders into the adapter, switches to folder view and restores any saved layout state, and
 * canSelect enforces the selection limit before an item is picked.
 */
package app.editor.callbacks;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PickerGridController {

    /**
     * The decoration currently attached, kept so applySpanCount can remove it before adding its
     * replacement.
     */
    public GridSpacingItemDecoration itemDecoration;
    public GridLayoutManager layoutManager;
    public FolderAdapter adapter;
    public ImagePickerAdapter selection;
    public String label;
    public RecyclerView recyclerView;
    public Context context;

    public ImagePickerConfig config;
    public ImageLoader imageLoader = new ImageLoader();
    public int spanCount;
    public int columnCount;

    /**
     * True while the folder grid is shown; configureLayout reads it to choose spanCount over
     * columnCount.
     */
    public boolean showingFolders;
    public Parcelable savedLayoutState;

    public PickerGridController(RecyclerView recyclerView, ImagePickerConfig config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        this.context = recyclerView.getContext();
        // This runs before showingFolders is read from the config, so the first layout always
        // uses columnCount rather than spanCount.
        configureLayout(orientation);
        this.showingFolders = config.folderMode;
    }

    public boolean canSelect(boolean skipToast) {
        if (config.multipleMode) {
            // When config.multipleMode is set, a new selection is refused once the selected count
            // reaches limit. limit is also the argument of the limitMessage format string.
            if (selection.selectedItems.size() >= config.limit) {
                String errorMsg = String.format(config.limitMessage, config.limit);
                if (!skipToast) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        } else if (selection.getItemCount() > 0 && selection.config.multipleMode) {
            selection.selectedItems.clear();
            selection.notifyDataSetChanged();
            selection.notifySelectionChanged();
        }
        return true;
    }

    /**
     * Null items keep the current folder list but still refresh it, switch to folder view and
     * restore saved state. The adapter field must be set before this is called.
     */
    public void setItems(List<PhotoFolder> items) {
        if (items != null) {
            this.adapter.folders.clear();
            this.adapter.folders.addAll(items);
        }
        this.adapter.notifyDataSetChanged();
        applySpanCount(this.spanCount);
        this.recyclerView.setAdapter(this.adapter);
        this.showingFolders = true;
        // The saved state is restored after the adapter is attached, so the layout manager has
        // items to restore its position against.
        if (this.savedLayoutState != null) {
            this.layoutManager.setSpanCount(this.spanCount);
            this.recyclerView.getLayoutManager().onRestoreInstanceState(this.savedLayoutState);
        }
    }

    public void configureLayout(int orientation) {

        // Portrait gives 3 image columns and 2 folder spans; any other orientation gives 5 and 4.
        this.columnCount = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
        this.spanCount = orientation == Configuration.ORIENTATION_PORTRAIT ?  2 : 4;
        int spanCount = this.showingFolders ? this.spanCount : this.columnCount;

        layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        applySpanCount(spanCount);

    }

    public final void applySpanCount(int spanCount) {
        // The old decoration is removed first, so repeated calls do not stack spacing.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }

        itemDecoration = new GridSpacingItemDecoration(spanCount, 1, false);
        recyclerView.addItemDecoration(itemDecoration);
        layoutManager.setSpanCount(spanCount);
    }

}
