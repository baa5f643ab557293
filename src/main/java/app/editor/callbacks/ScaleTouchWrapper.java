package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

/**
 * A View.OnTouchListener that splits the events into the phases of a TouchEventListener
 * (AppHelper.attachScaleTouch wraps a ScaleTouchListener in it). It consumes every event.
 */
public class ScaleTouchWrapper implements View.OnTouchListener {
    public final TouchEventListener listener;

    public ScaleTouchWrapper(AppHelper helper, TouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(view, event);
                break;
            case MotionEvent.ACTION_UP:
                listener.onTouchUp(view, event);
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchCancel(view, event);
                break;
            default:
                break;
        }
        return true;
    }
}
