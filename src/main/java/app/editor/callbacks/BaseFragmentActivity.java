/*
 * Base fragment activity that drops the window title on create and passes itself to
 * ViewCleaner.recycleActivity before the superclass teardown on destroy.
 */
package app.editor.callbacks;

import android.os.Bundle;
import android.view.Window;

import g.a.a.a.a.a.media.ViewCleaner;

public class BaseFragmentActivity extends androidx.fragment.app.FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setting content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onDestroy() {
        ViewCleaner.recycleActivity(this);
        super.onDestroy();
    }
}
