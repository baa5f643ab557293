package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Placeholder for the sticker library (result "BUNDLE_KEY_STICKER_PATH" on request 109); issue 8
 * writes the screen. Until then it closes at once with no result (RESULT_CANCELED), which
 * PhotoEditorActivity ignores.
 */
public class StickerActivityLibSticker extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
