/*
 * Gives press feedback by scaling the view to 90% on down and back to full size on up or cancel.
 * Only up calls the TouchCallback, so a cancelled gesture never triggers the action.
 */
package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

public class ScaleTouchListener implements TouchEventListener {

    public final View targetView;
    public final TouchCallback callback;

    public ScaleTouchListener(AppHelper helper, View targetView, TouchCallback callback) {
        this.targetView = targetView;
        this.callback = callback;
    }

    /**
     * Applies the same factor to both axes around the view's pivot, which defaults to its center;
     * a 100 px view shows at 90 px.
     */
    public final void setScale(float scale) {
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
    }

    @Override
    public void onTouchCancel(View view, MotionEvent event) {
        setScale(1.0f);
    }

    @Override
    public void onTouchDown(View view, MotionEvent event) {
        setScale(0.9f);
    }

    @Override
    public void onTouchMove(View view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(View view, MotionEvent event) {
        setScale(1.0f);
        if (callback != null) {
            callback.onTouch(view, event);
        }
    }
}
