/*
 * Task that fetches one thumbnail asynchronously through Glide at original size and, when it
 * arrives, fits the image and its item views to the panel's itemWidth and itemHeight. The URL is
 * the domain joined with a path format, and the constructor used decides which format. All sizing
 * happens in the Glide callback, so the views keep their earlier sizes until the download
 * succeeds; since no failure handler is overridden, a failed load leaves them untouched.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.LayerPanel;

import java.util.Locale;

/**
 * Loads the filter thumbnail for one list position from the remote URL. It then sizes the item
 * views to the list's item dimensions. The film overlay list uses it too, with its own thumbnail path
 * format.
 */
public class FilterThumbnailLoader implements Task {
    public final LayerPanel filter;
    public final RelativeLayout container;
    public final int position;
    /**
     * Defaults to the filter thumbnail format; the four-argument constructor overwrites it after
     * delegating, so a format passed in always wins.
     */
    public String thumbPathFormat = UrlConstants.filterThumbPathFormat;

    public FilterThumbnailLoader(LayerPanel filter, RelativeLayout container, int position) {
        this.filter = filter;
        this.container = container;
        this.position = position;
    }

    /**
     * Calls the three-argument constructor first, so filter, container and position are set before
     * the format is replaced.
     */
    public FilterThumbnailLoader(LayerPanel panel, RelativeLayout container, int position, String thumbPathFormat) {
        this(panel, container, position);
        this.thumbPathFormat = thumbPathFormat;
    }

    @Override
    public void execute() {
        // The three views are looked up before the request starts and are captured by the callback
        // below.
        final ImageView frameImage = container.findViewById(R.id.image_frame);
        final ImageView selectedImage = container.findViewById(R.id.image_selected);
        final ImageView imageCheck = container.findViewById(R.id.image_icon_check);

        // position is formatted into the path in ASCII digits, whatever the device locale.
        String thumbUrl = String.format(Locale.US,
                UrlConstants.domainUrl + thumbPathFormat, position);
        // An IllegalArgumentException while starting the request is printed to standard output,
        // and the item keeps its current image.
        try {
            Glide.with(filter.context)
                    .asBitmap().load(thumbUrl)
                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // scaleBitmap gets itemHeight for both size arguments, even though the
                            // frame view below is itemWidth wide.
                            Bitmap scaledBitmap =
                                    AppHelper.getInstance().scaleBitmap(bitmap, filter.itemHeight, filter.itemHeight);
                            frameImage.getLayoutParams().width = filter.itemWidth;
                            frameImage.getLayoutParams().height = filter.itemHeight;
                            frameImage.setImageBitmap(scaledBitmap);

                            selectedImage.getLayoutParams().width = filter.itemWidth;
                            selectedImage.getLayoutParams().height = filter.itemHeight;

                            container.getLayoutParams().width = filter.itemWidth;
                            container.getLayoutParams().height = filter.itemHeight;

                            // The check icon is a quarter of itemWidth: an itemWidth of 200 gives
                            // 200 / 100.0 * 25 = 50.
                            int checkSize = (int) (filter.itemWidth / 100.0f * 25);

                            imageCheck.getLayoutParams().width = checkSize;
                            imageCheck.getLayoutParams().height = checkSize;

                            // Every completed load hides the check icon.
                            imageCheck.setVisibility(View.GONE);
                        }
                    });

        } catch (IllegalArgumentException e) {
            System.out.println(e);
        }


    }
}
