package halloween.photo.editor.halloween.photo.frames.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.BlurView;

/**
 * The blur brush screen (request 103 of PhotoEditorActivity): brushes blur over the photo at
 * "BUNDLE_KEY_PATH_FILE_BLUR". The offset seek bar lifts the brush above the finger (3 px a step);
 * Move switches between brushing and panning. Apply writes the result to the temp folder and
 * returns its path under the same key; cancel and back return nothing.
 */
public class BlurLayout extends AppCompatActivity implements View.OnClickListener {
    public static SeekBar offsetSeekBar;
    public BlurView blurView;
    public TextView blurMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_blur);
        blurView = findViewById(R.id.blur_view);
        offsetSeekBar = findViewById(R.id.seekbar_blur_offset);
        blurMove = findViewById(R.id.blur_move);
        blurMove.setOnClickListener(this);
        findViewById(R.id.blur_cancel).setOnClickListener(this);
        findViewById(R.id.blur_apply).setOnClickListener(this);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR"));
        if (photo == null) {
            finish();
            return;
        }
        blurView.setImage(photo);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.blur_move) {
            blurView.mode = blurView.mode == 1 ? 0 : 1;
            blurMove.setText(blurView.mode == 1 ? R.string.layers_brush : R.string.layers_move);
        } else if (id == R.id.blur_apply) {
            String path = AppConstants.tempFolder + "photo_blur_result.jpg";
            if (ImageUtils.saveBitmap(blurView.resultBitmap, path)) {
                setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_PATH_FILE_BLUR", path));
            }
            finish();
        } else {
            finish();
        }
    }
}
