package app.editor.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListFilmy;

import java.util.Locale;

/**
 * Loads the film overlay thumbnail for one list position from the remote URL and sizes the cell
 * from the list's item dimensions, as FilterThumbnailLoader does for filters.
 */
public class FilmyThumbnailLoader implements Task {
    public final ListFilmy filmy;
    public final RelativeLayout container;
    public final int position;

    public FilmyThumbnailLoader(ListFilmy filmy, RelativeLayout container, int position) {
        this.filmy = filmy;
        this.container = container;
        this.position = position;
    }

    @Override
    public void execute() {
        final ImageView frameImage = container.findViewById(R.id.image_frame);
        final ImageView selectedImage = container.findViewById(R.id.image_selected);
        final ImageView imageCheck = container.findViewById(R.id.image_icon_check);
        String thumbUrl = String.format(Locale.getDefault(),
                UrlConstants.domainUrl + UrlConstants.filmOverlayThumbPathFormat, position);
        try {
            Glide.with(filmy.context)
                    .asBitmap().load(thumbUrl)
                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            frameImage.getLayoutParams().width = filmy.itemWidth;
                            frameImage.getLayoutParams().height = filmy.itemHeight;
                            frameImage.setImageBitmap(
                                    AppHelper.getInstance().scaleBitmap(bitmap, filmy.itemHeight, filmy.itemHeight));
                            selectedImage.getLayoutParams().width = filmy.itemWidth;
                            selectedImage.getLayoutParams().height = filmy.itemHeight;
                            container.getLayoutParams().width = filmy.itemWidth;
                            container.getLayoutParams().height = filmy.itemHeight;
                            int checkSize = (int) (filmy.itemWidth / 100.0f * 25);
                            imageCheck.getLayoutParams().width = checkSize;
                            imageCheck.getLayoutParams().height = checkSize;
                            imageCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException e) {
            System.out.println(e);
        }
    }
}
