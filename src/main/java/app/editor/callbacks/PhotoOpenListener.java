/*
 * Opens the tapped creation in PhotoDetailActivity. It passes the chosen file's path as
 * IMAGE_SELECTED and the adapter's whole file list as LIST_PHOTO, so the viewer gets both the
 * choice and the files around it.
 */
package app.editor.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoDetailActivity;

import java.io.Serializable;

public class PhotoOpenListener implements View.OnClickListener {
    public final CreationsAdapter adapter;
    public final int position;

    public PhotoOpenListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Videos are not opened in the photo viewer
        if (!adapter.files.get(position).getAbsolutePath().contains(".mp4")) {
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_SELECTED", adapter.files.get(position).toString());
            // files must be a List that is also Serializable, such as an ArrayList, or this cast
            // throws.
            bundle.putSerializable("LIST_PHOTO", (Serializable) adapter.files);
            Intent intent = new Intent(adapter.context, PhotoDetailActivity.class);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }

    }
}
