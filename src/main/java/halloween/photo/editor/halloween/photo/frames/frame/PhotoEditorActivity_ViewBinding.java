/*
 * Fills twenty fields of a PhotoEditorActivity from a root view: the frame view, zoom layout,
 * sticker views, hint widgets and five image layers. It wires no listeners, so any seek bar,
 * button or touch handling must be set up by the activity after binding. Lookups run in source
 * order inside the constructor, and the first failing one stops the rest.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import halloween.photo.editor.halloween.photo.frames.R;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
    public PhotoEditorActivity_ViewBinding(PhotoEditorActivity photoEditorActivity, View view) {
        // Each line pairs findRequiredView, which throws when the id is missing from the inflated
        // hierarchy, with castView, which throws when the view found is not an instance of the
        // given class. The quoted field name only feeds those error messages.
        photoEditorActivity.frameView = Utils.castView(Utils.findRequiredView(view, R.id.frameView, "field 'frameView'"), R.id.frameView, "field 'frameView'", FrameView.class);
        photoEditorActivity.layoutRootSticker = Utils.castView(Utils.findRequiredView(view, R.id.root_layout_sticker_view, "field 'layoutRootSticker'"), R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
        // Custom classes such as FrameView, ZoomLayout and ManagerCollage must be what the layout
        // actually inflates under these ids, or castView throws at startup rather than at first
        // use.
        photoEditorActivity.layoutZoom = Utils.castView(Utils.findRequiredView(view, R.id.layout_zoom_photo, "field 'layoutZoom'"), R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        // The hint animation, its container and its button are all required, so a layout that
        // leaves out the hint block fails here even if the activity never shows the hint.
        photoEditorActivity.anim_hint = Utils.castView(Utils.findRequiredView(view, R.id.anim_hint, "field 'anim_hint'"), R.id.anim_hint, "field 'anim_hint'", LottieAnimationView.class);
        photoEditorActivity.hint_ly = Utils.castView(Utils.findRequiredView(view, R.id.hint_ly, "field 'hint_ly'"), R.id.hint_ly, "field 'hint_ly'", LinearLayout.class);
        photoEditorActivity.hint_ly_btn = Utils.castView(Utils.findRequiredView(view, R.id.hint_ly_btn, "field 'hint_ly_btn'"), R.id.hint_ly_btn, "field 'hint_ly_btn'", Button.class);
        photoEditorActivity.watermark = Utils.castView(Utils.findRequiredView(view, R.id.watermark_img, "field 'watermark'"), R.id.watermark_img, "field 'watermark'", ImageView.class);
        photoEditorActivity.mainView = Utils.castView(Utils.findRequiredView(view, R.id.mainView, "field 'mainView'"), R.id.mainView, "field 'mainView'", FrameLayout.class);
        photoEditorActivity.managerCollage = Utils.castView(Utils.findRequiredView(view, R.id.managerCollage, "field 'managerCollage'"), R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        // The five ScaleImageView fields come from five distinct ids. Because they share one type,
        // swapping two ids here would swap which view each field drives, and castView cannot catch
        // that.
        photoEditorActivity.photoFilter = Utils.castView(Utils.findRequiredView(view, R.id.photo_filter, "field 'photoFilter'"), R.id.photo_filter, "field 'photoFilter'", ScaleImageView.class);
        photoEditorActivity.photoOverlay = Utils.castView(Utils.findRequiredView(view, R.id.photo_overlay, "field 'photoOverlay'"), R.id.photo_overlay, "field 'photoOverlay'", ScaleImageView.class);
        photoEditorActivity.photoScratch = Utils.castView(Utils.findRequiredView(view, R.id.photo_scratch, "field 'photoScratch'"), R.id.photo_scratch, "field 'photoScratch'", ScaleImageView.class);
        photoEditorActivity.photoFilmy = Utils.castView(Utils.findRequiredView(view, R.id.photo_filmy, "field 'photoFilmy'"), R.id.photo_filmy, "field 'photoFilmy'", ScaleImageView.class);
        photoEditorActivity.photoMain = Utils.castView(Utils.findRequiredView(view, R.id.photo_main, "field 'photoMain'"), R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        photoEditorActivity.photoTutZoom = Utils.castView(Utils.findRequiredView(view, R.id.photo_zoom_tutorial, "field 'photoTutZoom'"), R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
        photoEditorActivity.rootCollage = Utils.castView(Utils.findRequiredView(view, R.id.root_collage, "field 'rootCollage'"), R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        // Only the SeekBar itself is bound; its change listener is not attached here.
        photoEditorActivity.seekBarAlphaForStickerView = Utils.castView(Utils.findRequiredView(view, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'"), R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        photoEditorActivity.stickerView = Utils.castView(Utils.findRequiredView(view, R.id.sticker_view, "field 'stickerView'"), R.id.sticker_view, "field 'stickerView'", StickerView.class);
        photoEditorActivity.relativeStickerContainer = Utils.castView(Utils.findRequiredView(view, R.id.relativeStickerContainer, "field 'relativeStickerContainer'"), R.id.relativeStickerContainer, "field 'relativeStickerContainer'", RelativeLayout.class);
        // This is the last assignment, so if it throws, every other field has already been set.
        photoEditorActivity.viewBackgroundCollage = Utils.castView(Utils.findRequiredView(view, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'"), R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
