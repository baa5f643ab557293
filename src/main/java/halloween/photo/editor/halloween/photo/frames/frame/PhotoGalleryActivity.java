/*
 * Lists the image and video files of the DCIM "HalloWeenPhotoFrame" folder in a three-column grid,
 * newest first, and shows the empty-state layout when there are none. onCreate builds the adapter
 * before the first loadPhotos. onResume runs loadPhotos again only when the static needsRefresh
 * flag is set, and clears the flag first so that each setting causes one reload.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.CreationsAdapter;

import butterknife.ButterKnife;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The saved photos, newest first; a tap opens PhotoDetailActivity. The list is read again on
 * return when needsRefresh was set (a photo was deleted there).
 */
public class PhotoGalleryActivity extends AppCompatActivity {
    /**
     * Static, so another screen can set it without a reference to this activity; it stays set
     * until the next onResume here.
     */
    public static boolean needsRefresh;

    public LinearLayout btnBack;
    public ImageView btnHome;
    public RecyclerView gridPhoto;
    public RelativeLayout relative_no_photo;
    public TextView textTitle;
    public final List<File> files = new ArrayList<>();
    public CreationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        textTitle.setText(R.string.creations_title);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // loadPhotos calls adapter.notifyDataSetChanged, so the adapter must exist before the
        // first load below.
        adapter = new CreationsAdapter(this, files);
        gridPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        gridPhoto.setAdapter(adapter);
        loadPhotos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            loadPhotos();
        }
    }

    /**
     * Rebuilds files from scratch on each call; the old entries are dropped first, so repeated
     * loads never duplicate a file.
     */
    public void loadPhotos() {
        files.clear();
        // listFiles returns null when the folder does not exist or cannot be read, and the list
        // then stays empty.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/").listFiles();
        if (saved != null) {
            for (File file : saved) {
                // The name is lower-cased and must end in one of the listed extensions, so "A.JPG"
                // is kept, while "a.jpg.tmp" and subfolders are skipped.
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|mp4)")) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped to sort in descending order: a modified at 100 and b
                // at 200 gives Long.compare(200, 100) = 1, so the newer b comes first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        adapter.notifyDataSetChanged();
        relative_no_photo.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Finishes the activity, like the back and home buttons.
     */
    public void onClick(View view) {
        finish();
    }
}
