/*
 * Keeps one GridItem per filled area of the current CollageTemplate, lays the areas out to the
 * view size and spacing, draws the items, and turns touches into selection, dragging and swapping.
 * setTemplate, addPieces and setSpacing all end in relayout, which also runs when the view size
 * changes, so items are fitted to areas in real pixels. handlingIndex holds the selection, while
 * touchMode and downIndex carry one gesture from down to up.
 */
package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.halloween.photo.editor.frames.core.collage.grid.GridItem;
import app.halloween.photo.editor.frames.core.collage.grid.PhotoItem;

import brush.GridSwapRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage: one photo per area of the current template. A tap selects a photo, a drag moves it
 * inside its area, and a long press followed by a drag onto another area swaps the two photos.
 */
public class CustomGridView extends View {

    /**
     * The mode stays NONE until the finger passes the touch slop, then becomes DRAG. SWAP is
     * checked on draw and on up, but onTouchEvent never sets it.
     */
    public enum TouchMode {
        NONE, DRAG, SWAP
    }

    public boolean swapEnabled;
    public TouchMode touchMode = TouchMode.NONE;
    public CollageTemplate template;
    public final List<GridItem> grids = new ArrayList<>();
    /**
     * Index into grids of the selected item, or -1 for none.
     */
    public int handlingIndex = -1;
    public float spacing;
    /**
     * The item under the finger at ACTION_DOWN, or -1; the whole gesture acts on this item.
     */
    private int downIndex = -1;
    private float downX, downY, lastX, lastY;
    private final GridSwapRunnable swapRunnable = new GridSwapRunnable(this);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance in pixels a touch may move before it counts as a drag.
     */
    private final int touchSlop;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(6f);
        selectPaint.setColor(Color.rgb(255, 140, 0));
    }

    public List<GridItem> getQueShotGrids() {
        return grids;
    }

    /**
     * Lays the photos already shown into the areas of template, in order; photos beyond its area
     * count are dropped.
     */
    public void setTemplate(CollageTemplate template) {
        this.template = template;
        // The old list is copied first because grids is cleared before the new items are built
        // from it. Each item keeps its drawable and path but takes area i of the new template.
        List<GridItem> old = new ArrayList<>(grids);
        grids.clear();
        for (int i = 0; i < old.size() && i < template.getAreaCount(); i++) {
            grids.add(new GridItem(old.get(i).drawable, template.areas.get(i), old.get(i).path));
        }
        // Drops a selection that points past the shortened list, so getHandlingGrid and
        // replaceBitmap stay in range.
        if (handlingIndex >= grids.size()) {
            handlingIndex = -1;
        }
        relayout();
    }

    /**
     * Adds one photo per free area of the template, leaving out the photos that failed to load (null).
     */
    public void addPieces(List<Bitmap> bitmaps, List<String> paths) {
        // template must be set before this is called. Areas are filled from the first free one. A
        // null bitmap is skipped but still uses up its index, so paths.get(i) stays paired with
        // bitmaps.get(i).
        for (int i = 0; i < bitmaps.size() && grids.size() < template.getAreaCount(); i++) {
            if (bitmaps.get(i) == null) {
                continue;
            }
            PhotoItem area = template.areas.get(grids.size());
            grids.add(new GridItem(new BitmapDrawable(getResources(), bitmaps.get(i)), area, i < paths.size() ? paths.get(i) : null));
        }
        relayout();
    }

    /**
     * Replaces the photo of the selected area (the first one when none is selected).
     */
    public void replaceBitmap(Bitmap bitmap, String path) {
        if (grids.isEmpty()) {
            return;
        }
        // A negative handlingIndex falls back to item 0.
        GridItem item = grids.get(handlingIndex < 0 ? 0 : handlingIndex);
        item.setDrawable(new BitmapDrawable(getResources(), bitmap));
        item.path = path;
        invalidate();
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        relayout();
    }

    public void setHandlingIndex(int index) {
        handlingIndex = index;
        invalidate();
    }

    public GridItem getHandlingGrid() {
        return handlingIndex < 0 || handlingIndex >= grids.size() ? null : grids.get(handlingIndex);
    }

    /**
     * Checks items in list order and returns the first whose photo contains the point, or -1 when
     * none does.
     */
    public int indexAt(float x, float y) {
        for (int i = 0; i < grids.size(); i++) {
            if (grids.get(i).photo.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void relayout() {
        if (template != null) {
            // Each area is laid out with the view's current size and half the spacing.
            for (PhotoItem area : template.areas) {
                area.layout(getWidth(), getHeight(), spacing / 2f);
            }
        }
        // Items are fitted only after all areas have their new bounds.
        for (GridItem item : grids) {
            item.fit();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Areas depend on the view size, which is 0 before the first layout, so they are laid out
        // again here.
        relayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (GridItem item : grids) {
            item.draw(canvas);
        }
        GridItem selected = getHandlingGrid();
        if (selected != null) {
            canvas.drawRect(selected.photo.getRect(), selectPaint);
        }
        // While swapping, also outlines the area under the finger as the drop target.
        if (touchMode == TouchMode.SWAP) {
            int target = indexAt(lastX, lastY);
            if (target >= 0) {
                canvas.drawRect(grids.get(target).photo.getRect(), selectPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downIndex = indexAt(x, y);
                downX = lastX = x;
                downY = lastY = y;
                touchMode = TouchMode.NONE;
                swapEnabled = downIndex >= 0;
                postDelayed(swapRunnable, ViewConfiguration.getLongPressTimeout());
                // A touch that misses every photo returns false, so the view gets no more events
                // from that gesture.
                return downIndex >= 0;
            case MotionEvent.ACTION_MOVE:
                // Passing the slop turns the gesture into a drag and gives up the swap. With a
                // slop of 8 px, a move of 6 px across and 6 px down is about 8.49 px and counts as
                // a drag.
                if (touchMode == TouchMode.NONE && Math.hypot(x - downX, y - downY) > touchSlop) {
                    swapEnabled = false;
                    touchMode = TouchMode.DRAG;
                }
                if (touchMode == TouchMode.DRAG && downIndex >= 0) {
                    // Moves the photo by the step since the last event, not by the distance from
                    // the down point.
                    grids.get(downIndex).matrix.postTranslate(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The pending swapRunnable is cancelled so it cannot fire after the gesture ends.
                removeCallbacks(swapRunnable);
                // On up, a swap goes to the area under the finger; over empty space or over the
                // same area nothing changes. A gesture that never passed the slop selects its item
                // and reports a click.
                if (touchMode == TouchMode.SWAP) {
                    swap(downIndex, indexAt(x, y));
                } else if (touchMode == TouchMode.NONE) {
                    setHandlingIndex(downIndex);
                    performClick();
                }
                touchMode = TouchMode.NONE;
                swapEnabled = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(swapRunnable);
                touchMode = TouchMode.NONE;
                swapEnabled = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Swaps the photos of two areas; each is fitted anew to its new area.
     */
    public void swap(int from, int to) {
        // A negative index (no item) or two equal indices leave everything as it is.
        if (from < 0 || to < 0 || from == to) {
            return;
        }
        GridItem a = grids.get(from), b = grids.get(to);
        android.graphics.drawable.Drawable drawable = a.drawable;
        String path = a.path;
        a.setDrawable(b.drawable);
        a.path = b.path;
        b.setDrawable(drawable);
        b.path = path;
        // The selection follows the photo to its new area. This method does not redraw;
        // onTouchEvent invalidates after calling it.
        handlingIndex = to;
    }
}
