/*
 * Base AppCompat activity that removes the window title and, on each create, records the default
 * display's pixel width and height in the static ScreenSize fields. On destroy it passes itself to
 * ViewCleaner.recycleActivity before the superclass teardown.
 */
package app.editor.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import g.a.a.a.a.a.media.ViewCleaner;

public class FullScreenActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Each created activity overwrites these shared values, so they reflect the display at the
        // latest create.
        ScreenSize.width = metrics.widthPixels;
        ScreenSize.height = metrics.heightPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ViewCleaner.recycleActivity(this);
        super.onDestroy();
    }
}
