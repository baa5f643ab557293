/*
 * Builds the collage template picker and shows it as a bottom panel. The constructor works out the
 * photo count and keeps it as folderName. It then has the UI thread call fill with the number of
 * templates ManagerCollage has for that count. fill inflates one numbered, tagged item per
 * template and queues a LayoutImageLoader on AppHelper's handler to draw each preview. onClick
 * either hides the panel (apply or cancel) or marks the tapped item and asks the activity to
 * re-lay the collage in that template; show and hide switch the panel and the activity's top tools
 * in opposite directions.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.LayoutImageLoader;

import butterknife.ButterKnife;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The collage layout panel: one item per template for the collage's photo count; a tap re-lays
 * the collage in that template (PhotoEditorActivity.setCollageSpace). Items show the template's
 * preview (assets layout/<folderName>/<n>.png, LayoutImageLoader) and number; folderName is the
 * photo count.
 */
public class ListLayout implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Context context;
    public final int gridStyle;
    public final String folderName;
    /**
     * Items are square: itemWidth is set equal to itemHeight, which comes from pf_list_item_size.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Template numbers start at 1, so 1 is the first template; onClick overwrites it with the last
     * tapped number.
     */
    public int selectedLayout = 1;
    public AsyncTask loadTask;
    public ImageView layoutApply;
    public LinearLayout layoutBottomLayout;
    public ImageView layoutCancel;
    public RelativeLayout layoutListLayout;
    public LinearLayout listLayout;
    public ProgressBar loadingListLayout;

    public ListLayout(PhotoEditorActivity activity, FrameLayout mainView, int gridStyle) {
        this.activity = activity;
        this.context = activity;
        this.gridStyle = gridStyle;
        ButterKnife.bind(this, mainView);
        // gridStyle wins when positive; otherwise the count of picked paths is used, and 1 if that
        // list is null. For example, gridStyle 0 with three picked paths gives 3, and folderName
        // "3".
        final int photos = gridStyle > 0 ? gridStyle
                : activity.pickedImagePaths == null ? 1 : activity.pickedImagePaths.size();
        folderName = String.valueOf(photos);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.pf_list_item_size);
        itemWidth = itemHeight;
        // fill adds and changes views, so it has to run on the UI thread; runOnUiThread runs it at
        // once if the caller is already there and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getLayoutCount never returns less than 1, so even a count without templates
                // (such as 2) gets one item.
                fill(ManagerCollage.getLayoutCount(photos));
            }
        });
    }

    /** One item per template number 1..count. */
    public void fill(int count) {
        // Clearing first keeps a second fill from stacking items on top of the old ones.
        listLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        AppHelper helper = AppHelper.getInstance();
        for (int i = 1; i <= count; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_layout, listLayout, false);
            ((TextView) item.findViewById(R.id.textLayout)).setText(String.valueOf(i));
            // The 1-based template number is the tag; onClick reads it back, and only items carry
            // an Integer tag.
            item.setTag(i);
            item.setOnClickListener(this);
            listLayout.addView(item);
            // Message what 0 carries the loader task; the preview image arrives later, after the
            // item is already in the list.
            helper.handler.sendMessage(helper.handler.obtainMessage(0, new LayoutImageLoader(this, item, i)));
        }
        layoutApply.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        // The spinner is hidden once the items exist, while their previews may still be loading.
        loadingListLayout.setVisibility(View.GONE);
    }

    public void show() {
        layoutListLayout.setVisibility(View.VISIBLE);
        activity.setTopToolsVisible(false);
    }

    public void hide() {
        layoutListLayout.setVisibility(View.GONE);
        activity.setTopToolsVisible(true);
    }

    @Override
    public void onClick(View view) {
        // Apply and cancel both only hide the panel: a template is applied as soon as it is
        // tapped, so cancel does not undo it.
        if (view == layoutApply || view == layoutCancel) {
            hide();
        } else if (view.getTag() instanceof Integer) {
            int layout = (Integer) view.getTag();
            // Every other child is unselected, so at most one item shows as selected.
            for (int i = 0; i < listLayout.getChildCount(); i++) {
                View item = listLayout.getChildAt(i);
                item.setSelected(item == view);
            }
            selectedLayout = layout;
            activity.setCollageSpace(layout);
        }
    }
}
