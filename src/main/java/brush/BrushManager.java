/*
 * Wires a CustomView's brush drawing view and GL surface into one session. The config copies those
 * views out of the CustomView, and the constructor registers this manager as the brush view's
 * change listener. The other methods forward brush settings, wipe strokes, record applied filters,
 * and export the rendered view as a bitmap cropped to its non-transparent area. The brush-related
 * methods do nothing while brushView is null.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;

import app.callbacks.CropBitmapCallback;
import app.core.editing.BitmapCallback;
import app.core.editing.BrushDrawingView;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.CustomView;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

import listeners.ExportableMarker;
import listeners.UndoableMarker;

/**
 * Manages brush drawing, erasing and filters for an editing session.
 */

public class BrushManager
        implements ExportableMarker {

    public CustomView customView;
    public BrushDrawingView brushView;
    public ImageGLSurfaceView glView;

    public UndoableMarker listener;

    // ** For undo and redo
    public List<View> brushViews;
    /**
     * Holds views removed by undo; adding a new brush view discards the most recent one.
     */
    public List<View> undoneViews;

    public Context context;

    // Keeping track of applied filters
    public List<String> filterNames;
    /**
     * Index of the newest entry in filterNames: -1 while no filter is applied, and 0 after the
     * first applyFilter.
     */
    public int filterIndex = -1;

    public BrushManager(BrushManagerConfig config, NoOpBitmapCallback bitmapCallback) {
         context = config.context;
         customView = config.customView;
         brushView = config.brushView;
         glView = config.glView;
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // brush drawing views
        brushView.setBrushViewChangeListener(this);
        brushViews = new ArrayList<>();
        undoneViews = new ArrayList<>();

        filterNames = new ArrayList<>();
    }

    /**
     * Switches the brush view to erasing. The stroke width becomes the eraser size, and the CLEAR
     * transfer mode makes each stroke turn the pixels it covers transparent instead of painting
     * them.
     */
    public void enableEraser() {
        if (brushView != null) {
            brushView.eraserMode = true;
            brushView.drawMode = BrushDrawingView.MODE_ERASER;
            brushView.drawPaint.setStrokeWidth(brushView.eraserSize);
            brushView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }


    /**
     * Drops every stored stroke, redo entry and point, then clears the backing canvas to
     * transparent so the redraw shows nothing. The canvas step is skipped when no canvas exists
     * yet.
     */
    public void clearCanvas() {
        if (brushView != null) {
            // clear all canvas
            brushView.drawnPaths.clear();
            brushView.redoPaths.clear();
            brushView.points.clear();
            if (brushView.drawCanvas != null) {
                brushView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            brushView.invalidate();
        }
    }

    /**
     * Renders customView and hands its tightest non-transparent bounding box to the callback,
     * which must be a CropBitmapCallback or the cast throws ClassCastException.
     */
    public void saveBitmap(final BitmapCallback bitmapCallback) {
        // Crop to the non-transparent bounds

        Bitmap bitmap = getBitmapFromView(customView);
        int picw = bitmap.getWidth();
        int pich = bitmap.getHeight();
        // One int per pixel in row-major order, so pixel (x, y) sits at x + y * picw.
        int[] pix = new int[picw * pich];
        bitmap.getPixels(pix, 0, picw, 0, 0, picw, pich);


        // get bounds
        int y, left = 0, top = 0, right = picw, bottom = bitmap.getHeight();

        boolean found;

        found = false;
        // Left edge is the first column, scanning left to right, that holds any nonzero pixel.
        // Each later scan starts from edges already found.
        for (int j = 0; j < picw; j++, found = false) {
            for (int row = 0; row < pich; row++) {
                if (pix[j + row * picw] != 0) {
                    left = j;
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        found = false;
        // Top edge is the first row with a nonzero pixel at or right of left.
        for (y = 0; y < pich; y++, found = false) {
            for (int col = left; col < picw; col++) {
                if (pix[col + y * picw] != 0) {
                    top = y;
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        found = false;
        // Right edge, scanning columns from the right; it is stored as j + 1 so that right is
        // exclusive.
        for (int j = picw - 1; j >= left; j--, found = false) {
            for (int row = bitmap.getHeight() - 1; row >= top; row--) {
                if (pix[j + row * picw] != 0) {
                    right = j + 1;
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        found = false;
        // Bottom edge, also exclusive. Example: in a 10x10 bitmap whose only nonzero pixel is (3,
        // 5), this gives left 3, top 5, right 4 and bottom 6, a 1x1 crop.
        for (y = bitmap.getHeight() - 1; y >= top; y--, found = false) {
            for (int j = picw - 1; j >= left; j--) {
                if (pix[j + y * picw] != 0) {
                    bottom = y + 1;
                    found = true;
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        // When every pixel is zero no edge is found, and the default bounds keep the whole bitmap.
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        ((CropBitmapCallback) bitmapCallback).onBitmapReady(cropBitmap);

    }

    public Bitmap getBitmapFromView(View view) {
        // ARGB_8888 keeps alpha, so untouched areas stay transparent for cropping. createBitmap
        // throws IllegalArgumentException if the view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Records a new stroke view for undo.
     */
    public void addBrushView(BrushDrawingView brushView) {
        // check if deleted views size is greater, remove at last position then and add
        if (undoneViews.size() > 0) {
            undoneViews.remove(undoneViews.size() - 1);
        }

        // add in list
        brushViews.add(brushView);
        if (listener != null) {
            brushViews.size();
            EditorActivity activity = (EditorActivity) listener;
        }
    }

    public void setDrawingMode(boolean enable) {
        if (brushView != null)
            brushView.setBrushDrawingMode(enable);
    }

    public void setEraserSize(float eraserSize) {
        if (brushView != null)
            brushView.setBrushEraserSize(eraserSize);
    }

    public void setBrushSize(float brushSize) {
        if (brushView != null) {
            brushView.setBrushSize(brushSize);
        }
    }



    public void applyFilter(String filter) {
        customView.setFilterEffect(filter);

        filterNames.add(filter);
        ++filterIndex;
    }


    public static class BrushManagerConfig {
        public Context context;
        public CustomView customView;
        public BrushDrawingView brushView;
        public ImageGLSurfaceView glView;
        public boolean enabled = true;

        public BrushManagerConfig(Context context, CustomView customView) {
            this.context = context;
            this.customView = customView;
            this.brushView = customView.getBrushDrawingView();
            this.glView = customView.getGLSurfaceView();
        }
    }
}
