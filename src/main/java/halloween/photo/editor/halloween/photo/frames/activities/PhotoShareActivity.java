package halloween.photo.editor.halloween.photo.frames.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Placeholder for the share screen of a saved picture (extra "BUNDLE_KEY_PHOTO_SAVED_PATH"); issue
 * 7 writes the screen. Until then it closes at once with no result (RESULT_CANCELED), which
 * PhotoEditorActivity ignores.
 */
public class PhotoShareActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
