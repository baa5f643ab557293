/*
 * Full-screen viewer over image files passed as "LIST_PHOTO", paged by HackyViewPager through a
 * Glide-backed ImagePagerAdapter. onCreate copies the list, picks the starting page by matching
 * "IMAGE_SELECTED" against each file's string form, and finishes at once when there is nothing to
 * show. Every action works on currentFile, the file under the pager's current page. OnClick tells
 * delete (a confirmation dialog), set-as and share apart by view id. Set-as and share expose the
 * file through a FileProvider URI with read permission granted, and editPhoto hands its path to
 * PhotoEditorActivity.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.editor.callbacks.DeleteImageClickListener;
import app.editor.callbacks.DialogDismissListener;
import app.editor.callbacks.PhotoEditorType;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One saved photo at a time (extras "IMAGE_SELECTED", the path shown first, and "LIST_PHOTO", all
 * the photos): swipe, delete, set as wallpaper, share, or edit it in PhotoEditorActivity.
 */
public class PhotoDetailActivity extends AppCompatActivity {
    public ImageView mImageBack;
    public ImageView mImageDelete;
    public ImageView mImageEdit;
    public ImageView mImageSetWallpaper;
    public ImageView mImageShare;
    public HackyViewPager mPager;
    public ImagePagerAdapter pagerAdapter;
    public List<File> images = new ArrayList<>();
    /**
     * Stays 0, the first page, when no file matches the selected path.
     */
    public int selectedPosition;

    /**
     * Only passes the RequestManager and list through to the shared pager adapter.
     */
    public static class ImagePagerAdapter extends app.editor.adapter.ImagePagerAdapter {
        public ImagePagerAdapter(RequestManager requestManager, List<File> images) {
            super(requestManager, images);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            List<File> list = (List<File>) extras.getSerializable("LIST_PHOTO");
            if (list != null) {
                // A copy of the list: the activity's own ArrayList is what the pager adapter is
                // given.
                images = new ArrayList<>(list);
            }
            String selected = extras.getString("IMAGE_SELECTED");
            // The loop does not stop at a match, so if two entries match the last one wins.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).toString().equals(selected)) {
                    selectedPosition = i;
                }
            }
        }
        // With no files, currentFile would throw IndexOutOfBoundsException, so the screen closes
        // before the pager or buttons are set up.
        if (images.isEmpty()) {
            finish();
            return;
        }
        pagerAdapter = new ImagePagerAdapter(Glide.with(this), images);
        mPager.setAdapter(pagerAdapter);
        mPager.setCurrentItem(selectedPosition);
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhoto();
            }
        });
    }

    public File currentFile() {
        // Reads the file under the pager's current page; this relies on the pager's adapter being
        // built over this same list.
        return images.get(mPager.getCurrentItem());
    }

    /**
     * Delete, set-wallpaper and share, told apart by the view's id.
     */
    public void OnClick(View v) {
        // An id other than the three handled here does nothing.
        int id = v.getId();
        if (id == R.id.image_delete_photo) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_item);
            // The file is chosen when the dialog opens, so the one deleted is the one shown when
            // delete was pressed.
            dialog.findViewById(R.id.done).setOnClickListener(new DeleteImageClickListener(this, currentFile(), dialog));
            dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        } else if (id == R.id.image_set_wallpaper) {
            // The system's "set as" screen takes the photo (as wallpaper, or for whatever the user
            // picks there).
            Intent attach = new Intent(Intent.ACTION_ATTACH_DATA);
            attach.setDataAndType(photoUri(), "image/*");
            attach.putExtra("mimeType", "image/*");
            // The read grant lets the app chosen by the user open the content URI without storage
            // permission.
            attach.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(attach, getString(R.string.detail_wallpaper)));
        } else if (id == R.id.image_share_photo) {
            Uri uri = photoUri();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.detail_share)));
        }
    }

    public Uri photoUri() {
        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared by the app. getUriForFile throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", currentFile());
    }

    /**
     * Opens the shown photo in PhotoEditorActivity's editor mode.
     */
    public void editPhoto() {
        Intent intent = new Intent();
        // The target is named by its full class name string, which has to stay in step with
        // PhotoEditorActivity's package and name.
        intent.setClassName(this, "halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity");
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR);
        // The editor gets a plain file path, not a content URI.
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", currentFile().getPath());
        startActivity(intent);
    }
}
