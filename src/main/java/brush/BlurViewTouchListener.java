package brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.editor.BlurView;
import halloween.photo.editor.halloween.photo.frames.layout.BlurLayout;

import java.util.Objects;

/**
 * Routes touches on a BlurView: in modes 1 and 3 a single finger pans the image, otherwise the
 * finger paints a blur stroke into a screen-space path and a bitmap-space path at once.
 */
public class BlurViewTouchListener
        implements View.OnTouchListener {

    public final BlurView view;

    public BlurViewTouchListener(BlurView view) {
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {
        view.gestureDetector.onTouchEvent(event);

        // The touch point is shifted up by three pixels per seek-bar step, so progress 10 paints
        // 30 px above the finger.
        view.pointerCount = event.getPointerCount();

        // Get touching coordinates
        view.touchPoint = new PointF(event.getX(), event.getY() - BlurLayout.offsetSeekBar.getProgress() * 3);

        // ** Get touching coordinates position to bitmap coordinates
        view.bitmapX = (view.touchPoint.x - view.matrixValues[Matrix.MTRANS_X]) / view.matrixValues[Matrix.MSCALE_X];
        // Inverse of the stored image matrix, which this class refreshes only on ACTION_UP in modes
        // 1 and 3. With translate 100 and scale 2, screen x 300 maps to bitmap x 100.
        view.bitmapY = (view.touchPoint.y - view.matrixValues[Matrix.MTRANS_Y]) / view.matrixValues[Matrix.MSCALE_Y];

        switch (event.getActionMasked()) {


            case MotionEvent.ACTION_DOWN:
                // Width and blur radius are scaled for the on-screen preview. ACTION_UP resets
                // them to unscaled values for the bitmap path, e.g. brushSize 40 at scaleFactor 2
                // is 80 on screen and 40 in the bitmap.
                view.blurPaint.setStrokeWidth(view.brushSize * BlurView.scaleFactor);
                view.blurPaint.setMaskFilter(new BlurMaskFilter(BlurView.scaleFactor * 30, BlurMaskFilter.Blur.NORMAL));
                view.blurPaint.getShader().setLocalMatrix(view.drawMatrix);   // Map the shader to the current image matrix

                Objects.requireNonNull(view);
                view.lastPoint.set(view.touchPoint); // Save current coordinates
                view.startPoint.set(view.lastPoint);  // To calculate distance traveled
                if (view.mode != 1 && view.mode != 3)
                    view.isDrawing = true;      // Modes 1 and 3 only move the image
                view.circlePath.reset();
                view.circlePath.moveTo(view.touchPoint.x, view.touchPoint.y);
                view.circlePath.addCircle(view.touchPoint.x, view.touchPoint.y, view.brushSize * BlurView.scaleFactor / 2f, Path.Direction.CW);

                view.bitmapPath.moveTo(view.bitmapX, view.bitmapY); // Move position for drawing Path
                view.screenPath.moveTo(view.touchPoint.x, view.touchPoint.y);
                view.updateBlur();
                break;

            case MotionEvent.ACTION_MOVE:
                // Panning needs one pointer on both this event and the previous one, so a finger
                // lifting or landing does not make the image jump.
                if (view.mode == 1 || view.mode == 3 || !view.isDrawing) {
                    // Pan the image with a single finger
                    if (view.lastPointerCount == 1 && view.pointerCount == 1)
                        view.drawMatrix.postTranslate(view.touchPoint.x - view.lastPoint.x, view.touchPoint.y - view.lastPoint.y);
                    // Save current coordinates
                    view.lastPoint.set(view.touchPoint.x, view.touchPoint.y);
                } else {
                    view.circlePath.reset();
                    view.circlePath.moveTo(view.touchPoint.x, view.touchPoint.y);
                    view.circlePath.addCircle(view.touchPoint.x, view.touchPoint.y, view.brushSize * BlurView.scaleFactor / 2f, Path.Direction.CW);
                    view.bitmapPath.lineTo(view.bitmapX, view.bitmapY);
                    view.screenPath.lineTo(view.touchPoint.x, view.touchPoint.y); // Sets the destination for drawing Path
                    view.updateBlur();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (view.mode == 1 || view.mode == 3)
                    view.drawMatrix.getValues(view.matrixValues);

                // Movement under 3 px on both axes from the down point counts as a tap. The int
                // cast truncates, so 2.9 px still counts.
                if ((int) Math.abs(view.touchPoint.y - view.startPoint.y) < 3
                        && (int) Math.abs(view.touchPoint.x - view.startPoint.x) < 3) {
                    view.performClick();  // Treat a short tap as a click
                }

                // Composite the drawn Path lines into the bitmap when the mode is drawing
                if (view.isDrawing) {
                    // The bitmap path is in bitmap coordinates, so the shader goes back to the
                    // identity matrix.
                    view.blurPaint.setStrokeWidth(view.brushSize);
                    view.blurPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
                    view.blurPaint.getShader().setLocalMatrix(new Matrix());      // Reset Matrix to default

                    view.bitmapCanvas.drawPath(view.bitmapPath, view.blurPaint);

                }

                // Reset the paths
                view.circlePath.reset();
                view.bitmapPath.reset();
                view.screenPath.reset();
                // Cleared so the next ACTION_DOWN decides again from the mode.
                view.isDrawing = false;

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one of several fingers ends mode 2 and returns to mode 0.
                if (view.mode == 2)
                    view.mode = 0;
                break;
        }

        // Used by the next event's single-finger pan check.
        view.lastPointerCount = view.pointerCount;
        view.setImageMatrix(view.drawMatrix);

        view.invalidate();


        // Returning true keeps MOVE and UP events of this gesture coming here.
        return true;
    }
}
