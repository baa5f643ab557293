/*
 * Handlers for the down, move and up phases of a touch; each one reads and writes fields of the
 * given canvas view.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;

public interface StickerTouchListener {
     void onDown(StickerCanvasView stickerView, MotionEvent event);

     void onMove(StickerCanvasView stickerView, MotionEvent event);

     void onUp(StickerCanvasView stickerView, MotionEvent event);
}
