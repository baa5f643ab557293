/*
 * A ScrollView whose scrolling can be switched off. The flag gates child-touch interception and
 * the first event of each gesture.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
  public boolean scrollingEnabled = true;

  public LockableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While scrolling is disabled, this returns false without asking ScrollView, so children keep
    // every touch.
    return this.scrollingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Only the down event is gated, and later events of a gesture go
    // straight to ScrollView.
    if (ev.getAction() != MotionEvent.ACTION_DOWN) {
      return super.onTouchEvent(ev);
    }
    // Returning false on the down event while disabled means this view is not sent the rest of
    // that gesture.
    return this.scrollingEnabled && super.onTouchEvent(ev);
  }

  public void setScrollingEnabled(boolean enabled) {
    this.scrollingEnabled = enabled;
  }
}
