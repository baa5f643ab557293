/*
 * Keeps a list of canvas stickers drawn over the child views, plus one handled sticker whose
 * border and corner icons are drawn last. A down touch is intercepted only when it lands on an
 * icon or a sticker. onTouchEvent then records the down point, the distance and angle from the
 * centre, and a copy of the sticker's matrix, so each move is computed from that copy. Icons
 * receive down, move and up through their own events, a touch elsewhere on a sticker drags it, and
 * locked turns all of this off.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.editor.callbacks.DrawableSticker;
import app.editor.callbacks.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer of the editor canvas (after the wuapnjie StickerView design): a FrameLayout
 * that holds the view stickers and draws canvas stickers (Sticker) with, for the handled
 * one, a border and the corner icons (DrawableSticker, whose events do close, zoom and flip). A
 * touch on an icon hands the gesture to its event; a touch on a sticker drags it.
 */
public class StickerView extends FrameLayout {
    /**
     * Later entries are drawn over earlier ones, and findSticker searches from the end, so the
     * topmost sticker wins a touch.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<DrawableSticker> icons = new ArrayList<>();
    /**
     * The selected sticker; it stays selected after the finger lifts and changes only on a down
     * that misses every icon.
     */
    public Sticker handlingSticker;
    public Sticker currentHandle;
    /**
     * The icon pressed in the current gesture; cleared on up.
     */
    public DrawableSticker currentIcon;
    public OperationListener operationListener;
    /**
     * When set, touches go to FrameLayout's own handling and no border or icons are drawn.
     */
    public boolean locked;
    public boolean constrained;
    public boolean showIcons = true;
    public boolean showBorder = true;
    public float zoomLayoutScale = 1.0F;
    public float minWidth;
    public float minHeight;
    /**
     * The distance and angle from the sticker's centre to the down point, measured again on each
     * down.
     */
    public float oldDistance;
    public float oldRotation;
    public float scaleX;
    public float scaleY;
    public float downX;
    public float downY;
    public final PointF center = new PointF();
    /**
     * A snapshot of the handled sticker's matrix at down; each move starts again from it instead
     * of adding to the last move.
     */
    public final Matrix currentMatrix = new Matrix();
    public final Matrix initialMatrix = new Matrix();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0F);
    }

    public void setIcons(List<DrawableSticker> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setMinScaleWidth(float minWidth) {
        this.minWidth = minWidth;
        this.minHeight = minWidth;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    /** The zoom of the enclosing ZoomLayout, so icons keep their screen size. */
    public void setZoomLayoutScale(float scale) {
        zoomLayoutScale = scale;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return operationListener;
    }

    public boolean hasNoStickers() {
        return stickers.isEmpty();
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /**
     * Degrees from the first point to the second, between -180 and 180; because y grows downward,
     * (0,0) to (0,10) gives 90.
     */
    public float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** The corners of a sticker as it is drawn: left-top, right-top, left-bottom, right-bottom. */
    public float[] getCorners(Sticker sticker) {
        float[] corners = new float[8];
        // The corners from fillCorners are mapped through the sticker's matrix into a new array,
        // so callers may keep the result.
        sticker.fillCorners(sticker.cornerBuffer);
        sticker.matrix.mapPoints(corners, sticker.cornerBuffer);
        return corners;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // super draws the child views first, so canvas stickers land on top of them, and the
        // border and icons land on top of everything.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = handlingSticker;
        if (sticker == null || locked) {
            return;
        }
        float[] c = getCorners(sticker);
        if (showBorder) {
            // The four lines join left-top to right-top, left-top to left-bottom, right-top to
            // right-bottom and right-bottom to left-bottom, which closes the outline even when the
            // sticker is rotated.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        }
        if (showIcons) {
            for (DrawableSticker icon : icons) {
                placeIcon(icon, c);
                icon.draw(canvas);
            }
        }
    }

    /** Puts the icon on its corner (tag 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom). */
    public void placeIcon(DrawableSticker icon, float[] corners) {
        // The tag is clamped to 0..3 and doubled into an index of the corner array: tag 1 gives 2,
        // the right-top x, and a tag of 7 falls back to 3, which gives index 6.
        int i = Math.max(0, Math.min(3, icon.stickerTag)) * 2;
        // The icon's centre is stored here because findIcon hit-tests against it.
        icon.offsetX = corners[i];
        icon.offsetY = corners[i + 1];
        icon.matrix.reset();
        // Scaling by 1/zoom keeps the icon's screen size fixed: an icon 60 wide at zoom 2 is drawn
        // 30 wide and shifted 15 left of the corner, so it is centred on the corner.
        icon.matrix.postScale(1.0F / zoomLayoutScale, 1.0F / zoomLayoutScale);
        icon.matrix.postTranslate(corners[i] - icon.getWidth() / 2.0F / zoomLayoutScale,
                corners[i + 1] - icon.getHeight() / 2.0F / zoomLayoutScale);
    }

    public DrawableSticker findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        for (DrawableSticker icon : icons) {
            // The hit area is a circle of half the icon width, scaled like the drawing, so width
            // 60 at zoom 2 gives radius 15; the first icon in list order that contains the point
            // wins.
            float radius = icon.getWidth() / 2.0F / zoomLayoutScale;
            if (distance(x, y, icon.offsetX, icon.offsetY) <= radius) {
                return icon;
            }
        }
        return null;
    }

    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // The touch is mapped through the inverse matrix into the sticker's own unrotated,
            // unscaled space, so a plain box test works for any rotation or scale; edges count as
            // inside.
            Matrix inverse = new Matrix();
            sticker.matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            // For example, a sticker 200 wide that is only translated by (100, 50) maps a touch at
            // (150, 60) to (50, 10), which lies inside.
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down on an icon or a sticker is taken from the children; every other touch still
        // reaches them.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                // A down on an icon keeps the current handled sticker, because the icon belongs to
                // it; any other down selects the sticker under the finger, or none.
                if (currentIcon == null) {
                    handlingSticker = findSticker(x, y);
                }
                currentHandle = handlingSticker;
                if (handlingSticker == null) {
                    invalidate();
                    // With nothing handled, returning false declines the gesture, and the
                    // invalidate clears the old border and icons.
                    return false;
                }
                // oldDistance and oldRotation are measured from the centre set here to the down
                // point.
                handlingSticker.mapPoint(center, new float[2], new float[2]);
                oldDistance = distance(center.x, center.y, x, y);
                oldRotation = angle(center.x, center.y, x, y);
                initialMatrix.set(handlingSticker.matrix);
                if (currentIcon != null) {
                    currentIcon.onStickerDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onStickerScale(this, event);
                } else if (handlingSticker != null) {
                    // The drag applies the total offset since down to the snapshot: a down at
                    // (10,10) and a move to (30,15) shift the sticker by (20,5) from
                    // initialMatrix, not from the previous move.
                    currentMatrix.set(initialMatrix);
                    currentMatrix.postTranslate(x - downX, y - downY);
                    handlingSticker.matrix.set(currentMatrix);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    // An icon's click fires on up, whatever the finger did between down and up.
                    currentIcon.onStickerClick(this, event);
                }
                currentIcon = null;
                break;
            // Cancel and extra-pointer actions change nothing here.
            default:
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** What the editor listens to on this view; declares nothing. */
    public interface OnStickerOperationListener {
    }

    public interface OperationListener extends OnStickerOperationListener {
    }
}
