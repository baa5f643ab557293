/*
 * Drives the border panel of the photo editor: three seek bars change the collage's corner
 * rounding, scale and spacing, and an apply and a cancel button close the panel. The constructor
 * binds the views with ButterKnife, then registers this object as the listener of all three seek
 * bars and as the touch callback of both buttons. Each seek bar change writes its value into the
 * activity's ManagerCollage and its border, and marks the activity unsaved. Showing and hiding go
 * through setBorderVisibility, which posts the change to the AppHelper handler instead of applying
 * it at once.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.BorderCallback;
import app.editor.callbacks.Task;
import app.editor.callbacks.TouchCallback;
import app.editor.callbacks.ScaleTouchListener;
import app.editor.callbacks.ScaleTouchWrapper;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.Objects;

public class BorderLayout implements TouchCallback, SeekBar.OnSeekBarChangeListener {

    public PhotoEditorActivity activity;

    /**
     * Seek bar changes act only when this is non-null; onProgressChanged casts it back to
     * PhotoEditorActivity, so it must hold one.
     */
    public BorderCallback callback;

    @BindView(R.id.borderApply)
    public ImageView borderApply;

    @BindView(R.id.borderCancel)
    public ImageView borderCancel;

    @BindView(R.id.layoutBorder)
    public RelativeLayout layoutBorder;

    @BindView(R.id.layoutBorderCorner)
    public LinearLayout layoutBorderCorner;

    @BindView(R.id.seekBarCornerBorder)
    public SeekBar seekBarCornerBorder;

    @BindView(R.id.seekBarSizeBorder)
    public SeekBar seekBarSizeBorder;

    @BindView(R.id.seekBarSpaceBorder)
    public SeekBar seekBarSpaceBorder;

    /**
     * Does nothing on click; registering it on layoutBorder makes that view clickable, so taps on
     * the panel are taken by it rather than passed to views behind it.
     */
    public class BorderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }

        public BorderClickListener() {
        }
    }

    public BorderLayout(PhotoEditorActivity activity, FrameLayout containerLayout) {
        this.callback = activity;
        this.activity = activity;
        // Must come first: it fills the @BindView fields, which are null until then and are used
        // by every line below.
        ButterKnife.bind(this, containerLayout);
        this.layoutBorder.setOnClickListener(new BorderClickListener());
        AppHelper cancelHelper = AppHelper.getInstance();
        Objects.requireNonNull(cancelHelper);
        // This object is passed as the TouchCallback, and its onTouch tells the two buttons apart
        // by view id.
        ScaleTouchWrapper borderCancelListener = new ScaleTouchWrapper(cancelHelper, new ScaleTouchListener(cancelHelper, this.borderCancel, this));
        this.borderCancel.setOnTouchListener(borderCancelListener);
        AppHelper applyHelper = AppHelper.getInstance();
        Objects.requireNonNull(applyHelper);
        ScaleTouchWrapper borderTouch = new ScaleTouchWrapper(applyHelper, new ScaleTouchListener(applyHelper, this.borderApply, this));
        this.borderApply.setOnTouchListener(borderTouch);
        // One listener serves all three bars; onProgressChanged tells them apart by view id.
        this.seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        this.seekBarCornerBorder.setOnSeekBarChangeListener(this);
        this.seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    /**
     * Apply and cancel both end here; the top tools are shown again as the panel goes away.
     */
    public final void hideBorder() {
        setBorderVisibility(View.GONE);
        this.activity.toolsTop.setToolsVisibility(View.VISIBLE);
    }

    public void setBorderVisibility(final int visibility) {
        // A request matching the current visibility is dropped before anything is posted.
        if (this.layoutBorder.getVisibility() != visibility) {
            AppHelper instance = AppHelper.getInstance();
            Task task = new Task() {
                @Override
                public void execute() {
                    BorderLayout.this.layoutBorder.setVisibility(visibility);
                    // The fade-in runs only when showing.
                    if (visibility == View.VISIBLE) {
                        BorderLayout.this.layoutBorder.startAnimation(AnimationUtils.loadAnimation(BorderLayout.this.activity, R.anim.fade_in));
                    }
                }
            };
            Handler handler = instance.handler;
            // Sent as message code 0 carrying the task; the visibility changes only when the
            // handler processes it, so getVisibility still reads the old value until then.
            handler.sendMessage(handler.obtainMessage(0, task));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        PhotoEditorActivity activity;
        ManagerCollage managerCollage;
        // isFromUser is not checked, so progress set in code takes the same path and also clears
        // isSaved.
        switch (seekBar.getId()) {
            case R.id.seekBarCornerBorder:
                if (callback != null) {
                    activity = (PhotoEditorActivity) callback;
                    activity.isSaved = false;
                    managerCollage = activity.managerCollage;
                    managerCollage.corner = progress;
                    // For collage type 1 the corner is only stored: neither the items nor the
                    // border are updated.
                    if (managerCollage.collageType != 1) {
                        managerCollage.setCornerAllViewItemCollage(progress);
                        if (managerCollage.border != null) {
                            managerCollage.border.setCorner(managerCollage.corner);
                            managerCollage.border.refresh();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case R.id.seekBarSizeBorder:
                if (callback != null) {
                    activity = (PhotoEditorActivity) callback;
                    activity.isSaved = false;
                    managerCollage = activity.managerCollage;
                    managerCollage.currentSize = progress;
                    // Progress is read as a percentage with a floor of 0.1: 50 gives 0.5, 150
                    // gives 1.5, and 0 to 9 all give 0.1, so the collage is never scaled below a
                    // tenth.
                    float scale = progress / 100.0f;
                    if (scale < 0.1f) {
                        scale = 0.1f;
                    }
                    managerCollage.setScaleX(scale);
                    managerCollage.setScaleY(scale);
                    if (managerCollage.border != null) {
                        // The border receives the raw progress, not the clamped scale.
                        managerCollage.border.setSize(managerCollage.currentSize);
                        managerCollage.border.refresh();
                    }
                    return;
                }
                return;
            case R.id.seekBarSpaceBorder:
                if (callback != null) {
                    activity = (PhotoEditorActivity) callback;
                    activity.isSaved = false;
                    managerCollage = activity.managerCollage;
                    managerCollage.space = progress;
                    // Unlike the corner case, type 1 skips only the per-item spacing; the border
                    // below still gets the new space.
                    if (managerCollage.collageType != 1) {
                        managerCollage.setSpaceAllViewItemCollage(progress);
                    }
                    if (managerCollage.border != null) {
                        managerCollage.border.setSpace(progress);
                        managerCollage.border.refresh();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        // Touches on any other view are ignored.
        int id = view.getId();
        if (id == R.id.borderApply) {
            hideBorder();
        } else if (id == R.id.borderCancel) {
            hideBorder();
        }
    }
}
