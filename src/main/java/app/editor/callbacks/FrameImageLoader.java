/*
 * Loads the thumbnail for one scratch item into a RelativeLayout cell and sizes the cell's views
 * to match. execute builds the thumbnail URL from the position and asks Glide for the full-size
 * bitmap. When the bitmap arrives, the callback scales it and sets the sizes of the frame image,
 * the selection overlay, the whole cell and the check icon from the ListScratch's width and size
 * fields.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.Target;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListScratch;

import java.util.Locale;

public class FrameImageLoader 
        implements Task {
    public final int position;
    public final RelativeLayout layout;
    public final ListScratch scratch;

    @Override
    public void execute() {
        ImageView imageframe = this.layout.findViewById(R.id.image_frame);
        ImageView transparentlyRed = this.layout.findViewById(R.id.image_selected);
        ImageView selected = this.layout.findViewById(R.id.image_icon_check);
        // Locale.US fixes how the position is formatted into the path, whatever the device locale
        // is.
        String formatedUri = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.scratchesThumbPathFormat, this.position);
        // Glide raises IllegalArgumentException when it cannot start a load, for example for a
        // destroyed activity. The empty catch then leaves the cell without a thumbnail.
        try {
            com.bumptech.glide.RequestBuilder<Bitmap> load = com.bumptech.glide.Glide.with(this.scratch.context).asBitmap().load(formatedUri);
            // SIZE_ORIGINAL stops Glide from downscaling, because the bitmap is scaled to the cell
            // size in the callback instead.
            com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap)resource;
                    // The bitmap is scaled to a square of scratch.size on each side, while the
                    // frame view gets scratch.width by scratch.size.
                    Bitmap scaled = AppHelper.getInstance().scaleBitmap(bitmap, FrameImageLoader.this.scratch.size, FrameImageLoader.this.scratch.size);
                    imageframe.getLayoutParams().width = FrameImageLoader.this.scratch.width;
                    imageframe.getLayoutParams().height = FrameImageLoader.this.scratch.size;
                    imageframe.setImageBitmap(scaled);
                    transparentlyRed.getLayoutParams().width = FrameImageLoader.this.scratch.width;
                    transparentlyRed.getLayoutParams().height = FrameImageLoader.this.scratch.size;
                    FrameImageLoader.this.layout.getLayoutParams().width = FrameImageLoader.this.scratch.width;
                    FrameImageLoader.this.layout.getLayoutParams().height = FrameImageLoader.this.scratch.size;
                    // The check icon is a square a quarter of the cell width. For a width of 200,
                    // 200 / 100 * 25 = 50 pixels, truncated to an int.
                    float widthpercentage = (float)FrameImageLoader.this.scratch.width / 100.0f * 25.0f;
                    selected.getLayoutParams().width = (int)widthpercentage;
                    selected.getLayoutParams().height = (int)widthpercentage;
                    selected.setVisibility(View.GONE);
                }
            };
            load.into(target);
        }
        catch (IllegalArgumentException illegalArgumentException) {
        }
    }
    
    public FrameImageLoader(final ListScratch scratch, final RelativeLayout layout, final int position) {
        this.scratch = scratch;
        this.layout = layout;
        this.position = position;
    }
}
