/*
 * Shows the frames of one category in a horizontal RecyclerView. frameNumber is parsed into the
 * item count, and each cell loads its local file or a server thumbnail through Glide. Each cell
 * gets a FrameDownloadClickListener carrying the local path, the full-size URL and its holder.
 * Apply sets the "framechange" flag in RemoteConfig, calls applyFrameStyle(2) and hides the strip.
 * Cancel goes through the activity's onBackPressed, and show/hide also toggle the activity's top
 * tools.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.config.RemoteConfig;
import app.editor.callbacks.FrameDownloadClickListener;
import app.editor.callbacks.ThumbLoadListener;
import app.editor.callbacks.UrlConstants;

import butterknife.ButterKnife;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.Locale;

/**
 * The frame list of frame mode: the frameNumber frames of the category folderName in a
 * horizontal strip. A tap opens that frame (FrameDownloadClickListener: from
 * filesDir/folder/.image_N.png, downloading it first when missing). Apply keeps the frame shown
 * (pref "framechange"); cancel and back put back the frame the screen had.
 */
public class ListFrame implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Object options;
    public final String folderName;
    /**
     * A count kept as text. The constructor trims and parses it, so it must not be null.
     */
    public final String frameNumber;
    public ImageView frameApply;
    public ImageView frameCancel;
    public LinearLayout layoutBottomListFrame;
    public RelativeLayout layoutListFrame;
    public ProgressBar loadingListFrame;
    public RecyclerView recyclerViewListFrame;
    public FrameItem adapter;

    public ListFrame(PhotoEditorActivity activity, FrameLayout mainView, Object options, String folderName,
                     String frameNumber) {
        this.activity = activity;
        this.options = options;
        this.folderName = folderName;
        this.frameNumber = frameNumber;
        // Views are bound from mainView, so the frame list must be part of that view tree.
        ButterKnife.bind(this, mainView);
        loadingListFrame = mainView.findViewById(R.id.loadingListFrame);
        frameApply.setOnClickListener(this);
        frameCancel.setOnClickListener(this);
        // A count that is not a number gives an empty strip instead of a crash: " 12 " trims to 12
        // items, while "abc" gives 0 items.
        int count;
        try {
            count = Integer.parseInt(frameNumber.trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        adapter = new FrameItem(activity, folderName, count);
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewListFrame.setAdapter(adapter);
        // The adapter loads each thumbnail lazily, so the spinner is hidden as soon as the adapter
        // is set.
        loadingListFrame.setVisibility(View.GONE);
    }

    public void show() {
        layoutListFrame.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListFrame.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    @Override
    public void onClick(View view) {
        if (view == frameApply) {
            // The flag is stored before the frame style is applied, and both happen before the
            // strip closes.
            RemoteConfig.putBoolean("framechange", true);
            activity.applyFrameStyle(2);
            hide();
        } else if (view == frameCancel) {
            // Cancel does not restore anything here; it leaves that to the activity's back
            // handling.
            activity.onBackPressed();
        }
    }

    /** The frames of the category, one thumbnail each. */
    public static class FrameItem extends RecyclerView.Adapter<FrameItem.Holder> {
        public final Activity activity;
        public final Context context;
        public final String folderName;
        public final int count;
        public boolean downloading;

        public FrameItem(Activity activity, String folderName, int count) {
            this.activity = activity;
            this.context = activity;
            this.folderName = folderName;
            this.count = count;
        }

        @Override
        public int getItemCount() {
            // Positions are 0-based, while frame files and URLs are numbered 1..count.
            return count;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.pf_item_list_frame, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // For example, folderName "cat" at position 0 gives filesDir/cat/.image_1.png. The
            // leading dot makes it a hidden file name.
            String filePath = context.getFilesDir().getAbsolutePath() + "/" + folderName + "/.image_" + (position + 1)
                    + ".png";
            File file = new File(filePath);
            // Both URLs use domainUrl plus a format filled with the folder and the 1-based number.
            // Locale.US keeps the digits ASCII.
            String url = UrlConstants.domainUrl
                    + String.format(Locale.US, UrlConstants.framePathFormat, folderName, position + 1);
            String thumbUrl = UrlConstants.domainUrl
                    + String.format(Locale.US, UrlConstants.framePathThumbFormat, folderName, position + 1);
            // Recycled holders may still show a progress state from an earlier bind, so every bind
            // starts with the progress hidden and the loading thumbnail visible.
            holder.progressContainer.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.VISIBLE);
            // A frame already on disk is shown from the file, and otherwise from the server
            // thumbnail. The cast makes the conditional's type Object, which selects Glide's
            // load(Object).
            Glide.with(context).load(file.exists() ? file : (Object) thumbUrl)
                    .listener(new ThumbLoadListener(this, holder)).into(holder.imageFrame);
            // A new listener per bind carries this cell's file, path, position, holder and
            // full-size URL. It also gets the adapter itself.
            holder.itemView.setOnClickListener(
                    new FrameDownloadClickListener(this, file, filePath, position, holder, url));
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final ImageView imageFrame;
            public final View progressContainer;
            public final ProgressBar progressBar;
            public final View thumbnailView;

            /**
             * Views are looked up by id in pf_item_list_frame once, and reused on every rebind.
             */
            public Holder(View view) {
                super(view);
                imageFrame = view.findViewById(R.id.image_frame);
                progressContainer = view.findViewById(R.id.progress_container_frame);
                progressBar = view.findViewById(R.id.progress_frame);
                thumbnailView = view.findViewById(R.id.image_thumb_loading);
            }
        }
    }
}
