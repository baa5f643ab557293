/*
 * Draws one collage cell in four steps: it clips to the shape path, draws the bitmap scaled to
 * cover the cell rectangle and centred, cuts it with the frame mask inside the same offscreen
 * layer, and outlines the cell when selected. getCellRect and getShapePath serve both the drawing
 * and the outline, so both follow the same geometry. The manager supplies space, corner and
 * collageType. A click changes the selection through the manager before asking its activity for an
 * image.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import app.editor.callbacks.FrameShape;

/**
 * One photo cell of ManagerCollage. It draws its bitmap centre-cropped, inset by half the collage
 * space on each side and clipped to its FrameShape (circle, heart, or a rectangle rounded by the
 * collage corner). In a masking frame the cell covers the frame's window and the photo is cut by
 * the frame mask. A tap selects the cell and opens the image picker for it.
 */
public class CollageItemContainer extends ImageView implements View.OnClickListener {
    public final ManagerCollage manager;
    public final int index;
    public Bitmap bitmap;
    public FrameShape shape = FrameShape.NONE;
    public Bitmap mask;
    public Rect maskSource;
    public boolean selected;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CollageItemContainer(Context context, ManagerCollage manager, int index) {
        super(context);
        this.manager = manager;
        this.index = index;
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4.0F);
        selectionPaint.setColor(Color.rgb(255, 137, 104));
        setOnClickListener(this);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public RectF getCellRect() {
        // collageType 1 and masked cells fill the whole view; otherwise every side is inset by
        // half the space, so space 10 on a 200×200 view gives the rect (5,5)–(195,195).
        float inset = manager.collageType == 1 || mask != null ? 0.0F : manager.space / 2.0F;
        return new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
    }

    public Path getShapePath(RectF rect) {
        Path path = new Path();
        if (shape == FrameShape.CIRCLE) {
            path.addOval(rect, Path.Direction.CW);
        } else if (shape == FrameShape.HEART) {
            float w = rect.width();
            float h = rect.height();
            // The heart starts at a dip 30% down the centre line. Two cubics bulge out to 25%
            // beyond the left and right edges, meet at the bottom-centre tip, and close back at
            // the dip.
            path.moveTo(rect.left + w / 2.0F, rect.top + h * 0.3F);
            path.cubicTo(rect.left + w * 0.15F, rect.top - h * 0.1F, rect.left - w * 0.25F, rect.top + h * 0.6F,
                    rect.left + w / 2.0F, rect.bottom);
            path.cubicTo(rect.right + w * 0.25F, rect.top + h * 0.6F, rect.right - w * 0.15F, rect.top - h * 0.1F,
                    rect.left + w / 2.0F, rect.top + h * 0.3F);
            path.close();
        } else {
            // collageType 1 gets square corners; the other types are rounded by the manager's
            // corner value.
            float radius = manager.collageType == 1 ? 0.0F : manager.corner;
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = getCellRect();
        // A space as large as the view leaves an empty rect, so there is nothing to draw.
        if (rect.width() <= 0.0F || rect.height() <= 0.0F) {
            return;
        }
        // The offscreen layer makes the DST_IN mask below cut only this cell's pixels, not
        // whatever the canvas already holds.
        int save = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null);
        canvas.clipPath(getShapePath(rect));
        if (bitmap != null) {
            // Centre-crop: the larger ratio makes the bitmap cover the rect. For example, 400×200
            // into a 100×100 rect at the origin gives max(0.25, 0.5) = 0.5, a 200×100 image
            // shifted 50 left so its middle shows.
            float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2.0F,
                    rect.centerY() - bitmap.getHeight() * scale / 2.0F);
            canvas.drawBitmap(bitmap, matrix, paint);
        } else {
            canvas.drawColor(Color.LTGRAY);
        }
        if (mask != null) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // DST_IN keeps the photo only where the mask is opaque; maskSource picks the mask's
            // region, which is stretched over the whole view.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, maskSource, new RectF(0.0F, 0.0F, getWidth(), getHeight()), maskPaint);
        }
        canvas.restoreToCount(save);
        // The outline is drawn after the layer is restored, so neither the clip nor the mask cuts
        // it.
        if (selected) {
            canvas.drawPath(getShapePath(rect), selectionPaint);
        }
    }

    @Override
    public void onClick(View view) {
        manager.updateSelection(false);
        manager.setCollageItemContainerIsSelected(this);
        manager.updateSelection(true);
        // Without an activity no picker opens, but the selection change above still happens.
        if (manager.activity != null) {
            manager.activity.openImagePicker(false, 101, 1);
        }
    }
}
