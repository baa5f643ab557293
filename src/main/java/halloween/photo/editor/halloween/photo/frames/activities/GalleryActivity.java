/*
 * Hosts GalleryFragment, reusing the instance restored by tag or adding a new one with the
 * maxSelectable limit, and attaches itself as host on every creation. When the fragment reports
 * Next with MediaStore ids, each id is resolved to a file path. The collage editor is then started
 * by class name with those paths, and this screen finishes. Back is offered to the fragment before
 * the activity handles it.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.callbacks.GalleryFragment;
import app.editor.callbacks.PhotoEditorType;
import g.a.a.a.a.a.media.ImagePathResolver;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;

/**
 * Host of GalleryFragment, the collage's photo pick: up to "maxSelectable" photos (default 9);
 * Next opens PhotoEditorActivity in collage mode with the picked files, one cell each, first
 * template.
 */
public class GalleryActivity extends AppCompatActivity implements GalleryFragment.GalleryHost {
    public GalleryFragment galleryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Looked up by tag first, so after recreation the restored fragment is reused instead of a
        // second one being added.
        galleryFragment = (GalleryFragment) getSupportFragmentManager().findFragmentByTag("GalleryFragment");
        if (galleryFragment == null) {
            galleryFragment = new GalleryFragment();
            // The limit is passed only when the fragment is created here.
            galleryFragment.maxSelectable = getIntent().getIntExtra("maxSelectable", 9);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.gallery_container, galleryFragment, "GalleryFragment").commitNow();
        }
        // Set on every onCreate, for a restored fragment too, so its callbacks reach this
        // instance.
        galleryFragment.host = this;
    }

    @Override
    public void onBackPressed() {
        // Back leaves an open album first.
        if (galleryFragment.isAdded() && !galleryFragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onGalleryNext(long[] ids, int[] orientations) {
        ArrayList<String> paths = new ArrayList<>();
        ImagePathResolver resolver = new ImagePathResolver(this);
        for (long id : ids) {
            // Ids whose path resolves to null are dropped, so paths can be shorter than ids.
            String path = resolver.getPathFromUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
            if (path != null) {
                paths.add(path);
            }
        }
        // PhotoEditorActivity by name, so that this screen builds without it.
        Intent intent = new Intent().setClassName(this, getPackageName() + ".frame.PhotoEditorActivity")
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", paths.size())
                .putExtra("BUNDLE_KEY_IMAGE_INDEX", 1)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", paths);
        startActivity(intent);
        // Finishing means Back from the collage editor skips this picker.
        finish();
    }
}
