/*
 * Task that loads one layout preview from the app's bundled assets into a list item's imageLayout
 * view and passes the decoded bitmap to a ScaledBitmapTarget.
 */
package app.editor.callbacks;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListLayout;

public final class LayoutImageLoader implements Task {
    public final ListLayout layout;
    public final RelativeLayout container;
    public final int position;

    public LayoutImageLoader(ListLayout layout, RelativeLayout container, int position) {
        this.layout = layout;
        this.container = container;
        this.position = position;
    }

    @Override
    public final void execute() {
        ImageView imageView = (ImageView) container.findViewById(R.id.imageLayout);
        String imagePath = "file:///android_asset/layout/" + layout.folderName + "/" + position + ".png";
        // SIZE_ORIGINAL for both sides makes Glide deliver the bitmap at full size to the target.
        Glide.with(layout.context).asBitmap().load(Uri.parse(imagePath))
                .into(new ScaledBitmapTarget(layout, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, imageView));
    }
}
