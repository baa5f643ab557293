/*
 * Pinch-zooms and pans its first child view. A ScaleGestureDetector feeds onScale, which keeps a
 * zoom between 1 and 8, and applyTransform clamps the dx/dy offsets and writes scale and
 * translation onto that child. Touch events reach the detector through a ZoomTouchListener
 * installed in the constructor, and notifyTouch lets outside code run the tap handling in
 * setTouch. A listener, once set, must be a PhotoEditorActivity.ZoomChangeListener, since the
 * scale and touch callbacks cast to it to reach the activity's sticker view and tool bars. Scale
 * changes show on screen only after applyTransform runs.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.editor.callbacks.ZoomListener;
import app.editor.callbacks.ZoomTouchListener;

import ads.log.AdLog;
import support.math.calc.util.MathUtils;

import java.util.Objects;

public class ZoomLayout extends FrameLayout
  implements ScaleGestureDetector.OnScaleGestureListener
{
  public float dx = 0.0F;
  public float dy = 0.0F;
  public boolean enableTouch = true;
  /**
   * Holds the per-event factor from the previous onScale call. A value of 0 means there is none,
   * which turns off the sign check.
   */
  public float lastScaleFactor = 0.0F;
  public ZoomListener listener;
  public float prevDx = 0.0F;
  public float prevDy = 0.0F;
  /**
   * The accumulated zoom, which onScale keeps within [1, 8]. setLastScale writes it without that
   * bound.
   */
  public float scale = 1.0F;
  public TouchMode touchMode = TouchMode.NONE;
  public float startX = 0.0F;
  public float startY = 0.0F;
  
  public ZoomLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);
    // The detector is held only by the touch listener, which receives the touch events dispatched
    // to this layout.
    setOnTouchListener(new ZoomTouchListener(this, scaleDetector));
  }
  
  private void setTouch(int touchType)
  {
    ZoomListener zoomListener = this.listener;
    if (zoomListener == null) {
      return;
    }
    // For type 1, a showing sticker tool gets its sticker deselected; otherwise the top tools are
    // shown. If there is no sticker tool object, nothing happens.
    if (touchType == 1)
    {
      PhotoEditorActivity.ZoomChangeListener changeListener = (PhotoEditorActivity.ZoomChangeListener)zoomListener;
      ToolsSticker toolsSticker = changeListener.activity.toolsSticker;
      if (toolsSticker != null) {
        if (toolsSticker.isShowing()) {
          changeListener.activity.setStickerSelected(false);
        } else {
          changeListener.activity.setTopToolsVisible(true);
        }
      }
    }
    else if (touchType == 2)
    {
      // Type 2 only casts and null-checks the listener and changes no state. Any other type does
      // nothing.
      Objects.requireNonNull((PhotoEditorActivity.ZoomChangeListener)zoomListener);
    }
  }
  
  public void applyTransform()
  {
    // Stops the parent from intercepting the rest of this gesture, so an enclosing scroll
    // container does not take over the pan or pinch.
    getParent().requestDisallowInterceptTouchEvent(true);
    float maxDx = MathUtils.maxOffset(getContentView().getWidth(), this.scale, getContentView().getWidth(), 2.0F, this.scale);
    float maxDy = MathUtils.maxOffset(getContentView().getHeight(), this.scale, getContentView().getHeight(), 2.0F, this.scale);
    // Clamps the offset to [-maxDx, maxDx]. For example, with maxDx 100, dx 150 becomes 100 and dx
    // -30 stays -30.
    this.dx = Math.min(Math.max(this.dx, -maxDx), maxDx);
    this.dy = Math.min(Math.max(this.dy, -maxDy), maxDy);
    StringBuilder message = new StringBuilder();
    message.append("Width: ");
    message.append(getContentView().getWidth());
    message.append(", scale ");
    message.append(this.scale);
    message.append(", dx ");
    message.append(this.dx);
    message.append(", max ");
    message.append(maxDx);
    AdLog.debug("ZoomLayout", message.toString());
    // getContentView returns child 0, so the layout needs a child before this runs, and only that
    // child is transformed.
    View contentView = getContentView();
    contentView.setScaleX(this.scale);
    contentView.setScaleY(this.scale);
    contentView.setTranslationX(this.dx);
    contentView.setTranslationY(this.dy);
  }
  
  /**
   * A static entry to the private setTouch, so code outside the class can report a touch type of 1
   * or 2.
   */
  public static void notifyTouch(ZoomLayout zoomLayout, int touchType)
  {
    zoomLayout.setTouch(touchType);
  }
  
  public View getContentView()
  {
    return getChildAt(0);
  }
  
  public float getDx()
  {
    return this.dx;
  }
  
  public float getDy()
  {
    return this.dy;
  }
  
  public float getPrevDx()
  {
    return this.prevDx;
  }
  
  public float getPrevDy()
  {
    return this.prevDy;
  }
  
  @Override
  public boolean onScale(ScaleGestureDetector detector)
  {
    float scaleFactor = detector.getScaleFactor();
    AdLog.debug("ZoomLayout", "onScale" + scaleFactor);
    // A factor whose sign differs from the previous nonzero one is dropped. lastScaleFactor resets
    // to 0 and the scale is left alone for this event.
    if (this.lastScaleFactor != 0.0F && Math.signum(scaleFactor) != Math.signum(this.lastScaleFactor))
    {
      this.lastScaleFactor = 0.0F;
    }
    else
    {
      // Returning true below makes the detector's factor relative to the last event, so
      // multiplying accumulates the zoom. For example, scale 6 times 2 gives 12, capped to 8, and
      // 1.2 times 0.5 gives 0.6, raised to 1.
      this.scale = Math.max(1.0F, Math.min(this.scale * scaleFactor, 8.0F));
      ZoomListener zoomListener = this.listener;
      if (zoomListener != null) {
        ((PhotoEditorActivity.ZoomChangeListener)zoomListener).activity.stickerView.setZoomLayoutScale(this.scale);
      }
      this.lastScaleFactor = scaleFactor;
    }
    ZoomListener zoomListener = this.listener;
    if (zoomListener != null) {
      Objects.requireNonNull((PhotoEditorActivity.ZoomChangeListener)zoomListener);
    }
    return true;
  }
  
  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector)
  {
    AdLog.debug("ZoomLayout", "onScaleBegin");
    // Returning true lets the detector go on to report onScale for this gesture.
    return true;
  }
  
  @Override
  public void onScaleEnd(ScaleGestureDetector detector)
  {
    AdLog.debug("ZoomLayout", "onScaleEnd");
    ZoomListener zoomListener = this.listener;
    if (zoomListener != null) {
      PhotoEditorActivity.ZoomChangeListener changeListener = (PhotoEditorActivity.ZoomChangeListener)zoomListener;
      changeListener.activity.layoutZoom.getPrevDx();
      changeListener.activity.layoutZoom.getPrevDy();
      // The activity receives the last per-event factor, not the accumulated scale.
      changeListener.activity.lastZoomScale = this.lastScaleFactor;
    }
  }
  
  /**
   * Stores the offset unclamped. It is bounded only when applyTransform next runs.
   */
  public void setDx(float dx)
  {
    this.dx = dx;
  }
  
  public void setDy(float dy)
  {
    this.dy = dy;
  }
  
  public void setEnableTouch(boolean enableTouch)
  {
    this.enableTouch = enableTouch;
  }
  
  public void setLastScale(float scale)
  {
    this.scale = scale;
  }
  
  public void setListener(ZoomListener listener)
  {
    this.listener = listener;
  }
  
  public enum TouchMode
  {
    NONE,  DRAG,  ZOOM;
    
    TouchMode() {}
  }
}
