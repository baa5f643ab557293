/*
 * Fills one overlay grid cell with its thumbnail. It asks Glide for the thumbnail URL as a
 * full-size bitmap. When the bitmap arrives, it scales it, sizes the frame, the selection image
 * and the cell itself to the list's item dimensions, and sizes and hides the check icon.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.Target;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ListOverlay;

import java.util.Locale;

public class OverlayPreviewLoader implements Task {

	public final ListOverlay overlay;
	public final RelativeLayout layout;
	public final int index;

	public OverlayPreviewLoader(ListOverlay overlay, RelativeLayout layout, int index) {
		this.overlay = overlay;
		this.layout = layout;
		this.index = index;
	}

	@Override
	public void execute() {

		// The thumbnail address is the shared domain plus a path pattern with this cell's index
		// substituted, in ASCII digits whatever the device locale.
		final String url = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.overlayThumbPathFormat, index);

		final ImageView imageFrame = layout.findViewById(R.id.image_frame);
		final ImageView imageSelected = layout.findViewById(R.id.image_selected);
		final ImageView imageIconCheck = layout.findViewById(R.id.image_icon_check);

		try {
			// Glide.with throws IllegalArgumentException for an activity that is already
			// destroyed. The catch below swallows it, so the cell is then left without a
			// thumbnail.
			com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(overlay.context).asBitmap().load(url);

			builder.into(new com.bumptech.glide.request.target.SimpleTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
				@Override
				public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {

					Bitmap bitmap = (Bitmap) resource;

					// The bitmap is scaled with itemHeight for both sides, while the frame view
					// gets itemWidth by itemHeight.
					bitmap = AppHelper.getInstance().scaleBitmap(bitmap, overlay.itemHeight, overlay.itemHeight);

					imageFrame.getLayoutParams().width = overlay.itemWidth;
					imageFrame.getLayoutParams().height = overlay.itemHeight;
					imageFrame.setImageBitmap(bitmap);

					imageSelected.getLayoutParams().width = overlay.itemWidth;
					imageSelected.getLayoutParams().height = overlay.itemHeight;

					layout.getLayoutParams().width = overlay.itemWidth;
					layout.getLayoutParams().height = overlay.itemHeight;

					// The check icon is a quarter of the item width in float math, truncated: 200
					// gives 50, and 150 gives 37.5, which becomes 37.
					int iconSize = (int) ((overlay.itemWidth / 100.0f) * 25.0f);
					imageIconCheck.getLayoutParams().width = iconSize;
					imageIconCheck.getLayoutParams().height = iconSize;
					// The check is hidden on every load, so a freshly loaded cell starts out
					// unselected.
					imageIconCheck.setVisibility(View.GONE);
				}
			});

		} catch (IllegalArgumentException ignore) {
		}

	}
}
