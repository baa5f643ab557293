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

/**
 * Pinch-zoom container that scales and pans its first child, and also serves as its own scale
 * listener.
 */
public class ZoomLayout extends FrameLayout
  implements ScaleGestureDetector.OnScaleGestureListener
{
  public float dx = 0.0F;
  public float dy = 0.0F;
  public boolean enableTouch = true;
  /**
   * 0 means there is no previous factor, so the next factor is accepted.
   */
  public float lastScaleFactor = 0.0F;
  public ZoomListener listener;
  public float prevDx = 0.0F;
  public float prevDy = 0.0F;
  /**
   * 1 means unzoomed. onScale keeps the value between 1 and 8.
   */
  public float scale = 1.0F;
  public TouchMode touchMode = TouchMode.NONE;
  public float startX = 0.0F;
  public float startY = 0.0F;
  
  public ZoomLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    ScaleGestureDetector localScaleGestureDetector = new ScaleGestureDetector(paramContext, this);
    // The detector reports to this layout, and the touch listener receives both the layout and the
    // detector.
    setOnTouchListener(new ZoomTouchListener(this, localScaleGestureDetector));
  }
  
  /**
   * With a null listener this does nothing. Otherwise the listener must be a
   * PhotoEditorActivity.ZoomChangeListener, or the cast throws. Value 1 hides the sticker tools if
   * they are showing and shows the main tools if not. Value 2 only casts, and other values are
   * ignored.
   */
  private void setTouch(int paramInt)
  {
    ZoomListener localExtraMarker4 = this.listener;
    if (localExtraMarker4 == null) {
      return;
    }
    if (paramInt == 1)
    {
      PhotoEditorActivity.ZoomChangeListener localListener = (PhotoEditorActivity.ZoomChangeListener)localExtraMarker4;
      ToolsSticker localToolsSticker = localListener.activity.toolsSticker;
      if (localToolsSticker != null) {
        if (localToolsSticker.isShowing()) {
          localListener.activity.setStickerSelected(false);
        } else {
          localListener.activity.setTopToolsVisible(true);
        }
      }
    }
    else if (paramInt == 2)
    {
      Objects.requireNonNull((PhotoEditorActivity.ZoomChangeListener)localExtraMarker4);
    }
  }
  
  public void applyTransform()
  {
    // Keeps the parent from intercepting the following touches, so a pan is not taken over.
    // getParent() is null when the view is detached, and the call would throw.
    getParent().requestDisallowInterceptTouchEvent(true);
    float f1 = MathUtils.maxOffset(getContentView().getWidth(), this.scale, getContentView().getWidth(), 2.0F, this.scale);
    float f2 = MathUtils.maxOffset(getContentView().getHeight(), this.scale, getContentView().getHeight(), 2.0F, this.scale);
    // Clamps each offset to between minus and plus its maximum. setDx and setDy store unclamped
    // values until this runs.
    this.dx = Math.min(Math.max(this.dx, -f1), f1);
    this.dy = Math.min(Math.max(this.dy, -f2), f2);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Width: ");
    localStringBuilder.append(getContentView().getWidth());
    localStringBuilder.append(", scale ");
    localStringBuilder.append(this.scale);
    localStringBuilder.append(", dx ");
    localStringBuilder.append(this.dx);
    localStringBuilder.append(", max ");
    localStringBuilder.append(f1);
    AdLog.debug("ZoomLayout", localStringBuilder.toString());
    View localView = getContentView();
    localView.setScaleX(this.scale);
    localView.setScaleY(this.scale);
    localView.setTranslationX(this.dx);
    localView.setTranslationY(this.dy);
  }
  
  public static void notifyTouch(ZoomLayout paramZoomLayout, int paramInt)
  {
    paramZoomLayout.setTouch(paramInt);
  }
  
  /**
   * Child 0 is the zoomed content. getChildAt returns null when there are no children, so
   * applyTransform needs one.
   */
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
  public boolean onScale(ScaleGestureDetector paramScaleGestureDetector)
  {
    float f1 = paramScaleGestureDetector.getScaleFactor();
    AdLog.debug("ZoomLayout", "onScale" + f1);
    // A factor whose sign differs from the last accepted one is dropped and clears
    // lastScaleFactor, so the factor after it is accepted.
    if (this.lastScaleFactor != 0.0F && Math.signum(f1) != Math.signum(this.lastScaleFactor))
    {
      this.lastScaleFactor = 0.0F;
    }
    else
    {
      // For example, scale 6 with factor 1.5 gives 9, clamped to 8. Scale 1 with factor 0.5 stays
      // at 1.
      this.scale = Math.max(1.0F, Math.min(this.scale * f1, 8.0F));
      ZoomListener localExtraMarker4 = this.listener;
      if (localExtraMarker4 != null) {
        ((PhotoEditorActivity.ZoomChangeListener)localExtraMarker4).activity.stickerView.setZoomLayoutScale(this.scale);
      }
      this.lastScaleFactor = f1;
    }
    ZoomListener localExtraMarker4 = this.listener;
    if (localExtraMarker4 != null) {
      Objects.requireNonNull((PhotoEditorActivity.ZoomChangeListener)localExtraMarker4);
    }
    // Returning true marks the event handled, so the detector's next factor is relative to this
    // event. That is why scale is multiplied by it.
    return true;
  }
  
  @Override
  public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector)
  {
    AdLog.debug("ZoomLayout", "onScaleBegin");
    // Returning false here would make the detector ignore the whole gesture.
    return true;
  }
  
  @Override
  public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector)
  {
    AdLog.debug("ZoomLayout", "onScaleEnd");
    ZoomListener localExtraMarker4 = this.listener;
    if (localExtraMarker4 != null) {
      // Hands over lastScaleFactor, the factor from the last accepted event (0 after a sign
      // reset), not the cumulative scale.
      float f = this.lastScaleFactor;
      PhotoEditorActivity.ZoomChangeListener localListener = (PhotoEditorActivity.ZoomChangeListener)localExtraMarker4;
      localListener.activity.layoutZoom.getPrevDx();
      localListener.activity.layoutZoom.getPrevDy();
      localListener.activity.lastZoomScale = f;
    }
  }
  
  public void setDx(float paramFloat)
  {
    this.dx = paramFloat;
  }
  
  public void setDy(float paramFloat)
  {
    this.dy = paramFloat;
  }
  
  public void setEnableTouch(boolean paramBoolean)
  {
    this.enableTouch = paramBoolean;
  }
  
  /**
   * Sets scale with no clamping and without applying the transform.
   */
  public void setLastScale(float paramFloat)
  {
    this.scale = paramFloat;
  }
  
  public void setListener(ZoomListener paramExtraMarker4)
  {
    this.listener = paramExtraMarker4;
  }
  
  public enum TouchMode
  {
    NONE,  DRAG,  ZOOM;
    
    TouchMode() {}
  }
}
