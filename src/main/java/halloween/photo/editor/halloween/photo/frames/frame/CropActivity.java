package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;
import app.editor.fragments.CropFragment;

/**
 * The crop screen (request 111 of PhotoEditorActivity): CropFragment over the photo at
 * "BUNDLE_KEY_PATH_FILE_CROP". Its save writes the cropped photo to the temp folder and returns
 * that path under the same key; closing the fragment closes the screen.
 */
public class CropActivity extends AppCompatActivity implements CropFragment.CropCallback {
    public CropFragment cropFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"));
        if (photo == null) {
            finish();
            return;
        }
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                finish();
            }
        }, false);
        cropFragment = new CropFragment();
        cropFragment.sourceBitmap = photo;
        cropFragment.callback = this;
        cropFragment.show(getSupportFragmentManager(), "CropFragment");
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        String path = AppConstants.tempFolder + "photo_crop_result.jpg";
        if (ImageUtils.saveBitmap(bitmap, path)) {
            setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_PATH_FILE_CROP", path));
        }
    }
}
