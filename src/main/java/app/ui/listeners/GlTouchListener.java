package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;

import java.util.Objects;

public final class GlTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public GlTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    // Hides the GL surface while pressed and shows it again on release.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Objects.requireNonNull(activity);
        int action = motionEvent.getAction();
        // Moves and other actions are consumed without changing alpha.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
            return true;
        } else if (action != MotionEvent.ACTION_UP) {
            return true;
        } else {
            activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
            // Returns false on release, so the up event is not claimed by this listener.
            return false;
        }
    }
}
