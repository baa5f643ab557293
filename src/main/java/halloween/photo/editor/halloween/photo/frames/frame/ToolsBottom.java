package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ToolsTarget;
import app.editor.callbacks.ImageTransform;
import app.editor.callbacks.ImageUtils;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The photo bar of editor mode: rotate, flip vertically, flip horizontally, crop (the crop screen,
 * request 111, on the photo as it is now), and zoom in or out while a zoom button is held (the activity's zoom steps). It shows for the photo editor
 * (ShowBottomToolsTask FOR_PHOTO_EDITOR); refresh hides it in the collage and frame modes.
 */
public class ToolsBottom implements View.OnClickListener, View.OnTouchListener {
    public final PhotoEditorActivity activity;
    public View layoutTools;
    public View btnRotate;
    public View btnFlipV;
    public View btnFlipH;
    public View btnCrop;
    public View btnZoomIn;
    public View btnZoomOut;

    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        layoutTools = activity.findViewById(R.id.layoutToolsBottom);
        btnRotate = activity.findViewById(R.id.btnRotate);
        btnFlipV = activity.findViewById(R.id.btnFlipV);
        btnFlipH = activity.findViewById(R.id.btnFlipH);
        btnCrop = activity.findViewById(R.id.btnCrop);
        btnZoomIn = activity.findViewById(R.id.btnZoomIn);
        btnZoomOut = activity.findViewById(R.id.btnZoomOut);
        btnRotate.setOnClickListener(this);
        btnFlipV.setOnClickListener(this);
        btnFlipH.setOnClickListener(this);
        btnCrop.setOnClickListener(this);
        btnZoomIn.setOnTouchListener(this);
        btnZoomOut.setOnTouchListener(this);
    }

    public void show(ToolsTarget target) {
        layoutTools.setVisibility(target == ToolsTarget.FOR_PHOTO_EDITOR ? View.VISIBLE : View.GONE);
    }

    public void refresh() {
        layoutTools.setVisibility(View.GONE);
    }

    public void hide() {
        layoutTools.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == btnRotate) {
            activity.onRotateStart(1);
        } else if (view == btnFlipV) {
            activity.isSaved = false;
            activity.rotateOrFlip(ImageTransform.FLIP_V);
        } else if (view == btnFlipH) {
            activity.isSaved = false;
            activity.rotateOrFlip(ImageTransform.FLIP_H);
        } else if (view == btnCrop) {
            String path = AppConstants.tempFolder + "photo_crop.jpg";
            if (ImageUtils.saveBitmap(activity.editBitmap, path)) {
                activity.startActivityForResult(
                        new Intent(activity, CropActivity.class).putExtra("BUNDLE_KEY_PATH_FILE_CROP", path), 111);
            }
        }
    }

    /** Zooms in steps while held; release stops the steps. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activity.zoomDirection = view == btnZoomIn ? 1 : 0;
            activity.scheduleZoomStep();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.zoomHandler.removeCallbacks(activity.zoomRunnable);
        }
        return true;
    }
}
