package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerView2;

/**
 * One handler per sticker control. Each method gets the view and event for one gesture phase.
 */
public interface StickerTouchListener {
     void onDown(StickerView2 stickerView, MotionEvent event);

     void onMove(StickerView2 stickerView, MotionEvent event);

     void onUp(StickerView2 stickerView, MotionEvent event);
}
