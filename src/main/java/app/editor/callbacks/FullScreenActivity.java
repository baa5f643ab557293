package app.editor.callbacks;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import g.a.a.a.a.a.media.ViewCleaner;

public class FullScreenActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set.
        requestWindowFeature(1);
        Display display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Every creation overwrites the shared static screen size with this display's pixels.
        EditorDimensions.width = metrics.widthPixels;
        EditorDimensions.height = metrics.heightPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy().
        ViewCleaner.recycleActivity(this);
        super.onDestroy();
    }
}
