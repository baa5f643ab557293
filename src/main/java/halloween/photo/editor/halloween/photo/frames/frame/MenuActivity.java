package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.callbacks.BackButtonListener;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The frame category screen: hosts MenuNative, whose list opens PhotoFrameActivity for result 106.
 */
public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_menu);
        findViewById(R.id.btnBack).setOnClickListener(new BackButtonListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.menu_container, new MenuNative()).commit();
        }
    }

    /**
     * PhotoFrameActivity's Home button answers RESULT_OK: this screen closes too, back to Home.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
