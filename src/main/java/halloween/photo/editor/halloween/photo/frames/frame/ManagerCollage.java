package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.technozer.framemasking.MainActivity;

import app.config.RemoteConfig;
import app.editor.callbacks.EditorMode;
import app.editor.callbacks.FrameShape;
import app.editor.callbacks.ImageUtils;
import app.editor.callbacks.CanvasSize;
import app.editor.callbacks.SegmentLayout;
import app.editor.callbacks.ShapeLayout;
import app.editor.callbacks.SplitLayout;
import app.editor.callbacks.CollageCell;
import app.editor.callbacks.TangramLevel;
import app.editor.callbacks.TileLayout;

import java.util.ArrayList;

/**
 * The collage canvas of PhotoEditorActivity: N photo cells (CollageItemContainer) laid out by
 * template number {@link #count} of the template class for N photos (ShapeLayout for 3,
 * TileLayout 4, TangramLevel 5, SplitLayout 8, SegmentLayout 9), on a canvas of viewWidth x
 * viewHeight, with a corner radius, a space between cells, a background and a ViewBorder on top.
 * Counts without a template (1, 2, 6, 7) and unknown template numbers use an even grid.
 * rebuildLayout only computes the cells and may run on a background thread; updateItems applies
 * them to the views on the UI thread.
 */
public class ManagerCollage extends FrameLayout {
    public PhotoEditorActivity activity;
    public EditorMode mode = EditorMode.PHOTO_COLLAGE;
    public ArrayList<String> paths = new ArrayList<>();
    public float viewWidth;
    public float viewHeight;
    public CanvasSize canvasSize;
    /** Template number in use, the argument of rebuildLayout. */
    public int count = 1;
    /** Number of photo cells. */
    public int itemCount = 1;
    /** 1 for a one-photo collage, whose corner is never applied; the cell count otherwise. */
    public int collageType;
    public int corner = 0;
    public int space = 6;
    public int currentSize = 100;
    public ViewBorder border;
    public CollageItemContainer selectedItem;
    public final ArrayList<CollageItemContainer> items = new ArrayList<>();
    public volatile ArrayList<CollageCell> cells = new ArrayList<>();
    public volatile RectF maskWindow;
    public int backgroundColor = 0;
    public Bitmap backgroundBitmap;

    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Lays out gridStyle cells (or one per path when gridStyle is 0) in template imageIndex on a
     * width x width canvas, filling them from paths. setFrameBitmap resizes the canvas later.
     */
    public void setupCollage(PhotoEditorActivity activity, int width, ArrayList<String> paths, int gridStyle,
                             int imageIndex, EditorMode mode, PhotoEditorActivity listener) {
        this.activity = listener;
        this.mode = mode;
        this.paths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        itemCount = gridStyle > 0 ? gridStyle : Math.max(1, this.paths.size());
        collageType = itemCount == 1 ? 1 : itemCount;
        count = imageIndex > 0 ? imageIndex : 1;
        viewWidth = width;
        viewHeight = width;
        canvasSize = new CanvasSize(width, width);
        rebuildLayout(count);
    }

    /** The number of templates there are for the given cell count (1 where none exists). */
    public static int getLayoutCount(int itemCount) {
        int n = 0;
        while (n < 100 && getTemplateCells(itemCount, n + 1, 100.0F, 100.0F) != null) {
            n++;
        }
        return Math.max(1, n);
    }

    /** A copy of the cells of template layout for itemCount photos, or null where there is none. */
    public static ArrayList<CollageCell> getTemplateCells(int itemCount, int layout, float width, float height) {
        ArrayList<CollageCell> list;
        if (itemCount == 3) {
            list = new ShapeLayout(width, height).buildShapes(layout);
        } else if (itemCount == 4) {
            list = new TileLayout(width, height).buildCells(layout);
        } else if (itemCount == 5) {
            list = new TangramLevel(width, height).buildLayout(layout);
        } else if (itemCount == 8) {
            list = new SplitLayout(width, height).buildTiles(layout);
        } else if (itemCount == 9) {
            list = new SegmentLayout(width, height).buildSegments(layout);
        } else {
            list = null;
        }
        return list == null ? null : new ArrayList<>(list);
    }

    /** itemCount equal cells in rows of ceil(sqrt(itemCount)) columns. */
    public static ArrayList<CollageCell> getGridCells(int itemCount, float width, float height) {
        ArrayList<CollageCell> list = new ArrayList<>();
        int columns = (int) Math.ceil(Math.sqrt(itemCount));
        int rows = (int) Math.ceil(itemCount / (double) columns);
        float cellWidth = width / columns;
        float cellHeight = height / rows;
        for (int i = 0; i < itemCount; i++) {
            list.add(new CollageCell(i, (i % columns) * cellWidth, (i / columns) * cellHeight, cellWidth, cellHeight));
        }
        return list;
    }

    /** Computes the cells of template layout on the current canvas; updateItems shows them. */
    public void rebuildLayout(int layout) {
        count = layout;
        float width = canvasSize != null ? canvasSize.width : viewWidth;
        float height = canvasSize != null ? canvasSize.height : viewHeight;
        RectF window = null;
        if (mode == EditorMode.PHOTO_FRAME && isMasking() && MainActivity.mask != null) {
            Rect source = MainActivity.window;
            float scaleX = width / MainActivity.mask.getWidth();
            float scaleY = height / MainActivity.mask.getHeight();
            window = new RectF(source.left * scaleX, source.top * scaleY, source.right * scaleX, source.bottom * scaleY);
        }
        ArrayList<CollageCell> list;
        if (window != null) {
            list = new ArrayList<>();
            list.add(new CollageCell(0, window.left, window.top, window.width(), window.height()));
        } else {
            list = getTemplateCells(itemCount, layout, width, height);
            if (list == null) {
                list = getGridCells(itemCount, width, height);
            }
        }
        maskWindow = window;
        cells = list;
        post(new Runnable() {
            @Override
            public void run() {
                updateItems();
            }
        });
    }

    public boolean isMasking() {
        return "True".equals(RemoteConfig.getString("is_masking", ""));
    }

    /** Makes one cell view per computed cell and places it; call on the UI thread. */
    public void updateItems() {
        ArrayList<CollageCell> list = cells;
        while (items.size() > list.size()) {
            CollageItemContainer item = items.remove(items.size() - 1);
            if (item == selectedItem) {
                selectedItem = null;
            }
            removeView(item);
        }
        while (items.size() < list.size()) {
            CollageItemContainer item = new CollageItemContainer(getContext(), this, items.size());
            items.add(item);
            addView(item, items.size() - 1);
        }
        if (border == null) {
            border = new ViewBorder(getContext());
            addView(border, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        border.setCorner(collageType == 1 ? 0 : corner);
        border.setSpace(space);
        border.setSize(currentSize);
        RectF window = maskWindow;
        for (int i = 0; i < list.size(); i++) {
            CollageCell cell = list.get(i);
            CollageItemContainer item = items.get(i);
            LayoutParams params = new LayoutParams(Math.round(cell.getWidth()), Math.round(cell.getHeight()));
            params.leftMargin = Math.round(cell.getPositionX());
            params.topMargin = Math.round(cell.getPositionY());
            item.setLayoutParams(params);
            item.shape = cell.shape;
            item.setVisibility(cell.visible ? View.VISIBLE : View.GONE);
            if (window != null) {
                item.mask = MainActivity.mask;
                float scaleX = MainActivity.mask.getWidth() / (canvasSize != null ? canvasSize.width : viewWidth);
                float scaleY = MainActivity.mask.getHeight() / (canvasSize != null ? canvasSize.height : viewHeight);
                item.maskSource = new Rect(Math.round(window.left * scaleX), Math.round(window.top * scaleY),
                        Math.round(window.right * scaleX), Math.round(window.bottom * scaleY));
            } else {
                item.mask = null;
            }
            if (item.bitmap == null && i < paths.size()) {
                item.setImageBitmap(loadBitmap(paths.get(i)));
            }
            item.invalidate();
        }
        border.refresh();
        invalidate();
    }

    /** Decodes a photo no larger than about the canvas, turned upright by its EXIF tag. */
    public Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float target = Math.max(1.0F, Math.max(viewWidth, viewHeight));
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : ImageUtils.rotateByExif(bitmap, path);
    }

    public View getViewBorder() {
        return border;
    }

    public int getCorner() {
        return corner;
    }

    public int getSpace() {
        return space;
    }

    public int getMaxProgressCorner() {
        return 100;
    }

    public int getMaxProgressSpace() {
        return 50;
    }

    /** A new cell count (and template) for the frame's photos; cells keep their photos by index. */
    public void changeItemCount(int gridStyle, int imageIndex) {
        itemCount = Math.max(1, gridStyle);
        collageType = itemCount == 1 ? 1 : itemCount;
        rebuildLayout(imageIndex > 0 ? imageIndex : 1);
    }

    public void applyLayout(int imageIndex) {
        rebuildLayout(imageIndex > 0 ? imageIndex : 1);
    }

    public void setCornerAllViewItemCollage(int corner) {
        this.corner = corner;
        for (CollageItemContainer item : items) {
            item.invalidate();
        }
    }

    public void setSpaceAllViewItemCollage(int space) {
        this.space = space;
        for (CollageItemContainer item : items) {
            item.invalidate();
        }
    }

    public void setBackgroundColorCollage(int color) {
        backgroundColor = color;
        backgroundBitmap = null;
        invalidate();
    }

    public void setBackgroundBitmapCollage(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }

    public void updateSelection(boolean selected) {
        if (selectedItem != null) {
            selectedItem.selected = selected;
            selectedItem.invalidate();
        }
    }

    public void setCollageItemContainerIsSelected(CollageItemContainer item) {
        selectedItem = item;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, new RectF(0.0F, 0.0F, getWidth(), getHeight()), null);
        } else if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
    }
}
