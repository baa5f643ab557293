/*
 * A Runnable that starts Picasso loads for the collage's chosen image paths. Each load has its own
 * CollageImageTarget, and all targets share one result list and the expected count. Each target is
 * also stored in the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import com.squareup.picasso.Picasso;

import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageLoadTask implements Runnable {
    public final CollageActivity activity;

    public ImageLoadTask(CollageActivity activity) {
        this.activity = activity;
    }

    // Loads each selected image, up to the layout's area count, into its own target.
    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        ArrayList loadedImages = new ArrayList<>();
        int i = 0;
        // The count is the smaller of the path count and the layout's area count. For example,
        // five paths with three areas load three images.
        int size = activity.imagePaths.size() > activity.selectedLayout.getAreaCount() ? activity.selectedLayout.getAreaCount() : activity.imagePaths.size();
        while (i < size) {
            // All targets share loadedImages and know the total size, so they can tell when every
            // load has arrived.
            CollageImageTarget target = new CollageImageTarget(activity, loadedImages, size);
            String path = "file:///" + activity.imagePaths.get(i);
            int imageSize = activity.imageSize;
            // Each image is center-cropped to an imageSize square. RGB_565 uses two bytes per
            // pixel and has no alpha.
            Picasso.get().load(path).resize(imageSize, imageSize).centerCrop().config(Bitmap.Config.RGB_565).into(target);
            // Picasso holds targets only weakly, so keeping them here stops them from being
            // collected before their load completes.
            activity.imageTargets.add(target);
            i++;
        }
    }
}
