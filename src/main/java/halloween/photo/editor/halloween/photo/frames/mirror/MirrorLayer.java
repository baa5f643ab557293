package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of a mirror template: a frame around an ImageView of the photo. A pinch zooms the
 * photo (scale 1..MAX_SCALE) and a drag moves it within the zoomed bounds; the linked pieces
 * (partners) take the same transform mirrored by their own flip, so the template stays symmetric.
 */
public class MirrorLayer extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public static final float MAX_SCALE = 6f;

    public enum TouchMode { NONE, DRAG, ZOOM }

    public float scale = 1f;
    public float startX, startY, lastTranslateX, lastTranslateY, translateX, translateY;
    public TouchMode mode = TouchMode.NONE;
    public List<MirrorLayer> partners = new ArrayList<>();
    public ScaleGestureDetector scaleDetector;

    public MirrorLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void link(Context context, MirrorLayer... others) {
        partners.clear();
        for (MirrorLayer other : others) partners.add(other);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public ImageView getImageView() {
        return (ImageView) getChildAt(0);
    }

    /** Resets the piece to the whole photo, unzoomed. */
    public void initMirror() {
        scale = 1f;
        translateX = translateY = lastTranslateX = lastTranslateY = 0;
        mode = TouchMode.NONE;
    }

    public static float sign(float value) {
        return value < 0 ? -1f : 1f;
    }

    /** Applies scale and translation to this piece's photo and, mirrored, to the partners'. */
    public void applyTransform() {
        ImageView own = getImageView();
        float sx = sign(own.getScaleX()), sy = sign(own.getScaleY());
        own.setScaleX(sx * scale);
        own.setScaleY(sy * scale);
        own.setTranslationX(translateX);
        own.setTranslationY(translateY);
        for (MirrorLayer partner : partners) {
            ImageView other = partner.getImageView();
            float px = sign(other.getScaleX()), py = sign(other.getScaleY());
            other.setScaleX(px * scale);
            other.setScaleY(py * scale);
            other.setTranslationX(translateX * px * sx);
            other.setTranslationY(translateY * py * sy);
            partner.scale = scale;
            partner.translateX = partner.lastTranslateX = translateX * px * sx;
            partner.translateY = partner.lastTranslateY = translateY * py * sy;
        }
    }

    /** Keeps the translation inside the part of the zoomed photo that overflows the piece. */
    public void clampTranslation() {
        float maxDx = (getImageView().getWidth() * scale - getImageView().getWidth()) / 2f / scale;
        float maxDy = (getImageView().getHeight() * scale - getImageView().getHeight()) / 2f / scale;
        translateX = Math.min(Math.max(translateX, -maxDx), maxDx);
        translateY = Math.min(Math.max(translateY, -maxDy), maxDy);
    }

    /** Touch handling of the pieces that have no touch listener of their own. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = TouchMode.DRAG;
                startX = event.getX() - lastTranslateX;
                startY = event.getY() - lastTranslateY;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = TouchMode.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == TouchMode.DRAG) {
                    translateX = event.getX() - startX;
                    translateY = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_UP:
                mode = TouchMode.NONE;
                lastTranslateX = translateX;
                lastTranslateY = translateY;
                break;
        }
        scaleDetector.onTouchEvent(event);
        getParent().requestDisallowInterceptTouchEvent(true);
        clampTranslation();
        applyTransform();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
