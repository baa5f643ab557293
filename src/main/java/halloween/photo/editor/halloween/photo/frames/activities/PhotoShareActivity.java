/*
 * Shows the saved picture named by the intent's path extra and shares it through a system chooser
 * as a content URI from the app's FileProvider.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;

/**
 * The share screen of a saved picture (extra "BUNDLE_KEY_PHOTO_SAVED_PATH", sent by
 * PhotoEditorActivity.openShareScreen): shows it, and its button shares it through the app's
 * FileProvider. Without the extra it closes at once.
 */
public class PhotoShareActivity extends AppCompatActivity {
    public String savedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedPath = getIntent().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // Without a path nothing is laid out; finish alone does not stop onCreate, hence the
        // return.
        if (savedPath == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_photo_share);
        ((ImageView) findViewById(R.id.image_saved_photo)).setImageBitmap(BitmapFactory.decodeFile(savedPath));
        findViewById(R.id.btn_share_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePhoto();
            }
        });
    }

    public void sharePhoto() {
        // The authority is the package name plus ".provider", which must match the provider
        // declared for the app; getUriForFile throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(savedPath));
        Intent share = new Intent(Intent.ACTION_SEND);
        // The type is always image/jpeg, whatever the file's real format.
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without needing its own storage permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.save_share_with)));
    }
}
