package brush;

import app.core.editing.BitmapCallback;

/**
 * Convenient no-op implementation of {@link BitmapCallback}.
 */

public class NoOpBitmapCallback
        implements BitmapCallback {

}
