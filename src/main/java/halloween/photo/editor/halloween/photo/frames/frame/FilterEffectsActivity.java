/*
 * Decodes the photo once and builds a small thumbnail from it. For every
 * LayoutEffects.EffectOption it adds an entry to effectList and inflates a list item that shows
 * the thumbnail with that effect. The list position, the ordinal and the index into
 * effectList.items are the same number, stored as the item's tag, so a tap can find its effect. A
 * tap re-runs that effect on the full-size photo for the preview, and apply runs it once more and
 * saves the output.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.EffectItem;
import app.editor.callbacks.EffectList;
import app.editor.callbacks.ImageUtils;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo effect screen (request 112 of PhotoEditorActivity): the photo at
 * "PHOTO_APPLY_FILTER_PATH" with one item per effect (LayoutEffects, each showing the photo with its
 * effect). A tap previews the effect; apply writes the photo with it to the temp folder and returns
 * that path under the same key; cancel and back return nothing.
 */
public class FilterEffectsActivity extends AppCompatActivity implements View.OnClickListener {
    /** Side of the item previews, in photo pixels. */
    public static final int THUMB_SIZE = 120;
    public final EffectList effectList = new EffectList();
    public final List<LayoutEffects> items = new ArrayList<>();
    public Bitmap photo;
    public ImageView preview;
    /**
     * This stays 0 until a tap, so apply with no tap uses the first effect, which is also the one
     * marked at start.
     */
    public int selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_effects);
        preview = findViewById(R.id.effects_preview);
        findViewById(R.id.effects_cancel).setOnClickListener(this);
        findViewById(R.id.effects_apply).setOnClickListener(this);
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("PHOTO_APPLY_FILTER_PATH"));
        if (photo == null) {
            finish();
            return;
        }
        preview.setImageBitmap(photo);
        // Thumbnails only shrink, never grow: a 480×360 photo gives 120/480 = 0.25 and a 120×90
        // thumbnail, while a 100×80 photo keeps scale 1.
        float scale = Math.min(1F, (float) THUMB_SIZE / Math.max(photo.getWidth(), photo.getHeight()));
        // Each side is at least 1 pixel, so a very thin photo cannot round to a zero-size bitmap.
        Bitmap thumb = Bitmap.createScaledBitmap(photo, Math.max(1, Math.round(photo.getWidth() * scale)),
                Math.max(1, Math.round(photo.getHeight() * scale)), true);
        LinearLayout list = findViewById(R.id.effects_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (LayoutEffects.EffectOption option : LayoutEffects.EffectOption.values()) {
            // Entries are added in ordinal order and read back with the same index from items and
            // names.
            int i = option.ordinal();
            effectList.add(option.name(), new EffectItem(option.name()), i, option);
            View view = inflater.inflate(R.layout.item_effects, list, false);
            LayoutEffects item = new LayoutEffects(view);
            item.gpuImage.setImageBitmap(effectList.items.get(i).apply(thumb));
            item.textTitleFilter.setText(effectList.names.get(i));
            item.relativeRoot.setTag(i);
            item.relativeRoot.setOnClickListener(this);
            items.add(item);
            list.addView(view);
        }
        items.get(0).viewSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.effects_apply) {
            String path = AppConstants.tempFolder + "photo_effect_result.jpg";
            // If saving fails, no result is set and the caller gets the default cancel, but the
            // screen still finishes.
            if (ImageUtils.saveBitmap(effectList.items.get(selected).apply(photo), path)) {
                setResult(RESULT_OK, new Intent().putExtra("PHOTO_APPLY_FILTER_PATH", path));
            }
            finish();
        } else if (id == R.id.effects_cancel) {
            finish();
        } else if (view.getTag() instanceof Integer) {
            selected = (Integer) view.getTag();
            for (LayoutEffects item : items) {
                // Only the tapped item shows its selection marker; every other item hides it.
                item.viewSelected.setVisibility(item.relativeRoot == view ? View.VISIBLE : View.GONE);
            }
            preview.setImageBitmap(effectList.items.get(selected).apply(photo));
        }
    }
}
