package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Placeholder for the GPU effect screen ("PHOTO_APPLY_FILTER_PATH" both ways, request 112); issue 6
 * writes the screen. Until then it closes at once with no result (RESULT_CANCELED), which
 * PhotoEditorActivity ignores.
 */
public class FilterEffectsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
