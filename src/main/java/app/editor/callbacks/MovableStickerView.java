/*
 * A sticker view that holds a border, the sticker image and four corner handles: delete at
 * top-left, flip at top-right, rotate at bottom-left and scale at bottom-right. The rotate handle
 * turns the whole sticker about the centre of its on-screen bounds. The scale handle resizes it
 * through its RelativeLayout.LayoutParams and shifts the margins so it grows on both sides. Each
 * drag stores its start state in fields on ACTION_DOWN and reads them on ACTION_MOVE, so a move
 * relies on an earlier down on the same handle. Every event reaches the optional StickerListener
 * only when it is non-null.
 */
package app.editor.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.io.File;

public class MovableStickerView extends RelativeLayout implements RotationTouchListener.RotationListener {

    public String colorType;
    /**
     * Latest angle in degrees of the line between the rotate touch and the pivot, set on each
     * rotate move; the sticker's actual rotation is this plus rotationOffset.
     */
    public double rotationAngle;
    /**
     * Screen coordinates of the sticker's centre, taken once on rotate ACTION_DOWN and reused for
     * every later move, so the pivot does not drift during a drag.
     */
    public float pivotX;
    public float pivotY;
    public int alpha;
    public int color;
    /**
     * Holds the last value passed to setBorderVisibility, which getBorderVisbilty returns.
     */
    public boolean isCheck;
    /**
     * Committed height in pixels, starting at 150dp and refreshed from the layout params only on
     * scale ACTION_UP, not during the drag; width works the same way.
     */
    public int height;
    public int lock;
    /**
     * Side length in pixels of every handle, and also the exclusive lower bound for width and
     * height during a scale drag.
     */
    public int minSize;
    /**
     * startHeight, startWidth and the two start margins are the size and margins at scale
     * ACTION_DOWN; each move computes from them rather than from the previous move, so truncation
     * does not build up.
     */
    public int startHeight;
    public int startLeftMargin;
    public int startTopMargin;
    public int startWidth;
    /**
     * Raw screen point of the scale ACTION_DOWN, used as the origin of the drag vector.
     */
    public int touchStartX;
    public int touchStartY;
    public int width;
    public ImageView borderImage;

    public ImageView deleteHandle;
    public StickerListener listener;
    public OnTouchListener scaleTouchListener;
    public OnTouchListener rotateTouchListener;
    public ImageView flipHandle;
    public String mainImageUri;
    public ImageView rotateHandle;
    public Animation scaleAnima;
    public ImageView scaleHandle;
    /**
     * The sticker's view rotation at rotate ACTION_DOWN.
     */
    public double startRotation;
    public String strpath;
    /**
     * startRotation minus the touch angle at down; it is added to every later touch angle so the
     * sticker does not snap to the finger's angle.
     */
    public double rotationOffset;
    public double touchStartAngle;


    public ImageView mainImage;

    public Context context;
    public GestureDetector gestureDetector;

    public MovableStickerView(Context context) {
        super(context);

        this.rotationAngle = 0.0d;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.isCheck = false;
        this.colorType = "colored";
        this.strpath = "";
        this.startRotation = 0.0d;
        this.mainImageUri = null;
        this.rotationOffset = 0.0d;
        this.alpha = 255;
        this.color = Color.BLACK;


        this.listener = null;
        this.scaleTouchListener = new ScaleTouchListener();
        this.rotateTouchListener = new RotateTouchListener();

        this.touchStartAngle = 0.0d;

        this.gestureDetector = null;
        this.context = context;

        mainImage = new ImageView(this.context);


        this.scaleHandle = new ImageView(this.context);
        this.borderImage = new ImageView(this.context);
        this.flipHandle = new ImageView(this.context);
        this.rotateHandle = new ImageView(this.context);
        this.deleteHandle = new ImageView(this.context);
        // Worked example: at density 2.0, 20dp gives 40px handles and the 150dp sticker starts at
        // 300x300px.
        this.minSize = dpToPx(this.context, 20);
        this.width = dpToPx(this.context, 150);
        this.height = dpToPx(this.context, 150);
        scaleHandle.setImageResource(R.drawable.sticker_scale);
        borderImage.setImageResource(R.drawable.textlib_border_gray);
        flipHandle.setImageResource(R.drawable.sticker_flip);
        rotateHandle.setImageResource(R.drawable.sticker_rotate);
        deleteHandle.setImageResource(R.drawable.sticker_delete1);

        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(this.width, this.height);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageParams.setMargins(8, 8, 8, 8);

        RelativeLayout.LayoutParams forBottomRight = new RelativeLayout.LayoutParams(this.minSize, this.minSize);
        forBottomRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        forBottomRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams forTopRight = new RelativeLayout.LayoutParams(this.minSize, this.minSize);
        forTopRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        forTopRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams forBottomLeft = new RelativeLayout.LayoutParams(this.minSize, this.minSize);
        forBottomLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        forBottomLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams forTopLeft = new RelativeLayout.LayoutParams(this.minSize, this.minSize);
        forTopLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        forTopLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The border sits 12px in from each edge, 4px further in than the image.
        borderParams.setMargins(12, 12, 12, 12);

        // Children are added in z-order. The border is drawn first, then the image, then the
        // handles. The handles therefore draw over the image and, being later children, get
        // touches before it where they overlap.
        setLayoutParams(stickerParams);
        addView(this.borderImage);
        this.borderImage.setLayoutParams(borderParams);
        this.borderImage.setTag("border_iv");
        addView(this.mainImage);
        this.mainImage.setLayoutParams(imageParams);
        addView(this.flipHandle);
        this.flipHandle.setLayoutParams(forTopRight);
        this.flipHandle.setOnClickListener(new FlipClickListener());
        addView(this.rotateHandle);
        this.rotateHandle.setLayoutParams(forBottomLeft);
        this.rotateHandle.setOnTouchListener(this.rotateTouchListener);
        addView(this.deleteHandle);
        this.deleteHandle.setLayoutParams(forTopLeft);
        this.deleteHandle.setOnClickListener(new DeleteClickListener());
        addView(this.scaleHandle);
        this.scaleHandle.setLayoutParams(forBottomRight);
        this.scaleHandle.setOnTouchListener(this.scaleTouchListener);
        this.scaleHandle.setTag("scale_iv");
        getRotation();
        // Loaded once here and replayed by DeleteClickListener before the sticker is removed.
        this.scaleAnima = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_in);

        // This TapGestureListener detector is the one handed to the body's rotation listener
        // below.
        gestureDetector = new GestureDetector(this.context, new TapGestureListener());
        new GestureDetector(this.context, new TouchGestureListener());
        RotationTouchListener rotationTouchListener = new RotationTouchListener();
        rotationTouchListener.rotationEnabled = true;
        rotationTouchListener.rotationListener = this;
        rotationTouchListener.gestureDetector = gestureDetector;

        // Touches on the sticker body go to this listener. A touch on a handle is consumed by that
        // handle first, because the rotate and scale listeners return true and the flip and delete
        // handles have click listeners.
        setOnTouchListener(rotationTouchListener);

    }


    /**
     * Reports down, double tap and single tap-up to the StickerListener. onDown, onScroll and
     * onDoubleTapEvent return true to mark the event handled, while onDoubleTap returns false
     * after notifying.
     */
    public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        public TouchGestureListener() {
        }
        @Override
        public boolean onDown(MotionEvent e) {
            if (listener != null) {
                listener = MovableStickerView.this.listener;
                listener.onTouchDown(MovableStickerView.this);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(MovableStickerView.this);
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                listener.onTouchUp(MovableStickerView.this);
            }
            return true;
        }
    }

    /**
     * Only double taps are reported. Returning true from onDown and onDoubleTapEvent marks those
     * events as handled.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        public TapGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(MovableStickerView.this);

            }
            return true;
        }
    }
    public class RotateTouchListener implements View.OnTouchListener {
        public RotateTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The handle's parent is this sticker, because this listener is only attached to
            // rotateHandle.
            RelativeLayout parent = (MovableStickerView) v.getParent();

            // getAction() is compared directly with ACTION_DOWN, ACTION_MOVE and ACTION_UP; any
            // other action falls through, and the method still returns true.
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    if (parent != null) {
                        // The request travels from the sticker up through its ancestors, so a
                        // scrolling container cannot take over the drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onRotateDown(MovableStickerView.this);
                    }

                    // The global visible rect is in screen coordinates, matching getRawX and
                    // getRawY. A rotation about the centre leaves the bounding box's centre in
                    // place, so while the sticker is fully visible this midpoint is its centre.
                    Rect rect = new Rect();
                    ((View) v.getParent()).getGlobalVisibleRect(rect);

                    MovableStickerView.this.pivotX = rect.exactCenterX();
                    MovableStickerView.this.pivotY = rect.exactCenterY();
                    MovableStickerView.this.startRotation = ((View) v.getParent()).getRotation();
                    MovableStickerView.this.touchStartAngle = Math.atan2(MovableStickerView.this.pivotY - event.getRawY(), MovableStickerView.this.pivotX - event.getRawX()) * 180.0d / Math.PI;
                    // Worked example: a sticker at 30 degrees with a touch angle of 90 at down
                    // gives an offset of -60. When the finger reaches an angle of 135, the move
                    // sets 135 - 60 = 75, so the sticker turns by the same 45 degrees the finger
                    // swept.
                    MovableStickerView.this.rotationOffset = MovableStickerView.this.startRotation - MovableStickerView.this.touchStartAngle;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onRotateMove(MovableStickerView.this);
                    }
                    double atan2 = Math.atan2(MovableStickerView.this.pivotY - event.getRawY(), MovableStickerView.this.pivotX - event.getRawX());
                    MovableStickerView.this.rotationAngle = atan2 * 180.0d / Math.PI;
                    ((View) v.getParent()).setRotation((float) (MovableStickerView.this.rotationAngle + MovableStickerView.this.rotationOffset));
                    ((View) v.getParent()).invalidate();
                    ((View) v.getParent()).requestLayout();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Release only notifies the listener; the rotation from the last move stays in
                    // place.
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onRotateUp(MovableStickerView.this);
                    }
                    break;
                }
            }
            return true;
        }
    }



    public class ScaleTouchListener implements View.OnTouchListener {
        public ScaleTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            RelativeLayout parent = (MovableStickerView) v.getParent();
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            // Precondition: the sticker's layout params must be RelativeLayout.LayoutParams, as
            // set in the constructor, because width, height and margins are written back through
            // them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MovableStickerView.this.getLayoutParams();

            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN : {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onScaleDown(MovableStickerView.this);
                    }
                    MovableStickerView.this.invalidate();
                    MovableStickerView.this.touchStartX = rawX;
                    MovableStickerView.this.touchStartY = rawY;
                    // The measured pixel size is taken here, not the width and height fields, so
                    // the drag starts from what is on screen.
                    MovableStickerView.this.startWidth = MovableStickerView.this.getWidth();
                    MovableStickerView.this.startHeight = MovableStickerView.this.getHeight();

                    int[] locations = new int[2];
                    MovableStickerView.this.getLocationOnScreen(locations);
                    MovableStickerView.this.startLeftMargin = layoutParams.leftMargin;
                    MovableStickerView.this.startTopMargin = layoutParams.topMargin;
                    break;
                }

                case MotionEvent.ACTION_MOVE : {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onScaleMove(MovableStickerView.this);
                    }
                    float degrees = (float) Math.toDegrees(Math.atan2(rawY - MovableStickerView.this.touchStartY, rawX - MovableStickerView.this.touchStartX));
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    int deltaX = rawX - MovableStickerView.this.touchStartX;
                    int deltaY = rawY - MovableStickerView.this.touchStartY;
                    double sqrt = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                    // The drag is projected onto the sticker's own axes. Subtracting getRotation
                    // turns the screen angle into one relative to the rotated sticker, so cos and
                    // sin become the drag's pixel components along its width and height, truncated
                    // to int.
                    int cos = (int) (Math.cos(Math.toRadians(degrees - MovableStickerView.this.getRotation())) * sqrt);
                    int sin = (int) (Math.sin(Math.toRadians(degrees - MovableStickerView.this.getRotation())) * sqrt);
                    // Worked example: an unrotated 300x300 sticker dragged 30px right and 0 down
                    // gives degrees 0, length 30, cos 30 and sin 0. Width becomes 360 and
                    // leftMargin drops by 30, while height stays 300. Growing by twice the
                    // component but moving the margin once widens both sides equally.
                    int newWidth = MovableStickerView.this.startWidth + (cos * 2);
                    int newHeight = MovableStickerView.this.startHeight + (sin * 2);
                    // Each axis is checked on its own. When a new size is not above minSize, that
                    // axis keeps its last accepted size and margin while the other axis can still
                    // change.
                    if (newWidth > MovableStickerView.this.minSize) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = MovableStickerView.this.startLeftMargin - cos;
                    }
                    if (newHeight > MovableStickerView.this.minSize) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = MovableStickerView.this.startTopMargin - sin;
                    }
                    MovableStickerView.this.setLayoutParams(layoutParams);
                    performLongClick();
                    break;
                }

                case MotionEvent.ACTION_UP : {
                    // Only on release are the final width and height copied into the fields that
                    // getWi and getHei return.
                    MovableStickerView.this.width = MovableStickerView.this.getLayoutParams().width;
                    MovableStickerView.this.height = MovableStickerView.this.getLayoutParams().height;
                    int leftMargin = ((RelativeLayout.LayoutParams) MovableStickerView.this.getLayoutParams()).leftMargin;
                    int topMargin = ((RelativeLayout.LayoutParams) MovableStickerView.this.getLayoutParams()).topMargin;
                    if (MovableStickerView.this.listener != null) {
                        MovableStickerView.this.listener.onScaleUp(MovableStickerView.this);
                    }
                    break;
                }

            }
            return true;
        }
    }


    /**
     * Callbacks from the body's RotationTouchListener are forwarded as the listener's generic
     * touch down, move and up, with the view that RotationTouchListener passes in.
     */
    @Override
    public void onRotationStart(View view) {
        if (this.listener != null) {
            this.listener.onTouchDown(view);
        }
    }

    @Override
    public void onRotationEnd(View view) {
        if (this.listener != null) {
            this.listener.onTouchUp(view);
        }
    }

    @Override
    public void onRotationMove(View view) {
        if (this.listener != null) {
            this.listener.onTouchMove(view);
        }
    }

    /**
     * Uses the system display density and truncates the fraction, e.g. 150dp at density 3.0 gives
     * 450px.
     */
    public int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }


    /**
     * ImageView.setAlpha(int) takes 0 to 255; the stored alpha changes only when that call returns
     * normally.
     */
    public void setAlphaProg(int alpha) {
        try {
            this.mainImage.setAlpha(alpha);
            this.alpha = alpha;
        } catch (Exception e) {
        }
    }


    public int getAlphaProg() {
        return this.alpha;
    }

    public boolean getBorderVisbilty() {
        return this.isCheck;
    }

    public int getColor() {
        return this.color;
    }

    public String getColorType() {
        return this.colorType;
    }

    public int getHei() {
        return this.height;
    }

    public int getHueProgress() {
        return 0;
    }

    public int getLock() {
        return this.lock;
    }

    public Bitmap getMainImageBitmap() {
        return null;
    }

    public float getMainHeight() {
        return 0;
    }

    public String getMainImageUri() {
        return this.mainImageUri;
    }

    public float getMainWidth() {
        return 0;
    }



    public String getStkr_path() {
        return this.strpath;
    }

    public int getWi() {
        return this.width;
    }

    public float getxposition() {
        return 0;
    }

    public float getyposition() {
        return 0;
    }

    /**
     * Hiding hides the border and all four handles and also clears the background resource.
     * Showing acts only when the border is not already VISIBLE; it then shows the handles again
     * and resets the border drawable.
     */
    public void setBorderVisibility(boolean visible) {
        this.isCheck = visible;
        if (!visible) {
            this.borderImage.setVisibility(View.GONE);
            this.scaleHandle.setVisibility(GONE);
            this.flipHandle.setVisibility(GONE);
            this.rotateHandle.setVisibility(GONE);
            this.deleteHandle.setVisibility(GONE);
            setBackgroundResource(0);
        } else if (this.borderImage.getVisibility() != VISIBLE) {
            this.borderImage.setVisibility(VISIBLE);
            this.scaleHandle.setVisibility(VISIBLE);
            this.flipHandle.setVisibility(VISIBLE);
            this.rotateHandle.setVisibility(VISIBLE);
            this.deleteHandle.setVisibility(VISIBLE);
            this.borderImage.setImageResource(R.drawable.textlib_border_gray);
        }
    }

    /**
     * ImageView.setColorFilter(int) applies the colour in SRC_ATOP mode, so opaque pixels take the
     * colour and transparency is kept. The stored colour only changes when the call succeeds.
     */
    public void setColor(int color) {
        try {
            this.mainImage.setColorFilter(color);
            this.color = color;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    /**
     * Replaces the image only; strpath and mainImageUri keep their previous values.
     */
    public void setMainImageBitmap(Bitmap bitmap) {
        this.mainImage.setImageBitmap(bitmap);
    }

    public void setMainImageUri(String uri) {
        this.mainImageUri = uri;
    }

    /**
     * Stores the path without loading anything, unlike setStrPath.
     */
    public void setStkr_path(String path) {
        this.strpath = path;
    }
    /**
     * A path containing "gif" anywhere, not only as an extension, loads as an animated GIF; any
     * other path loads as a drawable. Glide gets the application context, so the request is not
     * tied to an activity's lifecycle. strpath is set even when loading throws, and a null path
     * fails at contains, is caught and leaves strpath null.
     */
    public void setStrPath(String path) {
        try {
            if (path.contains("gif"))
            {
                Glide.with(context.getApplicationContext())
                        .asGif()
                        .load(Uri.fromFile(new File(path)))
                        .into(mainImage);

            }
            else {
                Glide.with(context.getApplicationContext())
                        .asDrawable()
                        .load(Uri.fromFile(new File(path)))
                        .into(mainImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.strpath = path;
    }

    /**
     * Gesture callbacks for a sticker. Most receive the sticker itself, but the touch calls
     * forwarded from onRotationStart, onRotationMove and onRotationEnd pass the view given by
     * RotationTouchListener.
     */
    public interface StickerListener {
         void onDoubleTap(View view);
         void onRotateDown(View view);
         void onRotateMove(View view);
         void onRotateUp(View view);
         void onScaleDown(View view);
         void onScaleMove(View view);
         void onScaleUp(View view);
         void onTouchDown(View view);
         void onTouchMove(View view);
         void onTouchUp(View view);
    }

    /**
     * Mirrors only the image about its vertical axis by toggling rotationY between 0 and -180; the
     * border and handles are not flipped. Any rotationY other than -180, including 180, is treated
     * as unflipped and set to -180.
     */
    public class FlipClickListener implements View.OnClickListener {
        public FlipClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (MovableStickerView.this.mainImage.getRotationY() == -180.0f) {
                MovableStickerView.this.mainImage.setRotationY(0.0f);
            } else {
                MovableStickerView.this.mainImage.setRotationY(-180.0f);
            }
            MovableStickerView.this.mainImage.invalidate();
            MovableStickerView.this.requestLayout();
        }
    }

    public class DeleteClickListener implements View.OnClickListener {
        public DeleteClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The parent is captured at click time. The sticker is removed from it only in
            // onAnimationEnd so that the zoom can play, while the border and handles are hidden at
            // once.
            final ViewGroup parent = (ViewGroup) getParent();
            MovableStickerView.this.scaleAnima.setAnimationListener(new Animation.AnimationListener() { 
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parent.removeView(MovableStickerView.this);
                }
            });
            MovableStickerView.this.mainImage.startAnimation(MovableStickerView.this.scaleAnima);
            MovableStickerView.this.setBorderVisibility(false);
            if (MovableStickerView.this.listener != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) MovableStickerView.this.listener;
            }
        }
    }

}
