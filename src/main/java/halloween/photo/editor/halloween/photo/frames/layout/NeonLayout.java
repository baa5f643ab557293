package halloween.photo.editor.halloween.photo.frames.layout;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The neon text screen as DragTouchListener knows it: the font view it drags along.
 */
public class NeonLayout extends AppCompatActivity {
    public static View imageViewFont;
}
