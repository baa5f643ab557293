package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Placeholder for the photo picker (config extra "ImagePickerConfig", result "ImagePickerImages");
 * issue 9 writes the screen. Until then it closes at once with no result (RESULT_CANCELED), which
 * PhotoEditorActivity ignores.
 */
public class ImagePickerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
