/*
 * A full-screen dialog previews filters on a bitmap and, on save, puts the filtered result into
 * the host's collage. The caller sets sourceBitmap, filterBitmaps and host before the view is
 * built. The thumbnail list pairs filterBitmaps with FilterNames.filterNames by position. Choosing
 * an item runs ApplyFilterTask on the untouched sourceBitmap in the background and shows its
 * result in previewView, so filters never stack. Save reads whatever bitmap the preview holds;
 * close discards it.
 */
package app.editor.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.FilterAdapter;
import app.editor.callbacks.ImageUtils;
import app.editor.filters.FilterNames;
import listeners.ItemChosenListener;
import androidx.fragment.app.DialogFragment;

import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.Arrays;
import java.util.List;

public class FilterFragment extends DialogFragment implements ItemChosenListener {

    public FilterHost host;
    public ImageView previewView;
    public TextView titleView;
    public RecyclerView filterList;
    public Bitmap sourceBitmap;
    /**
     * Thumbnails matched by position with FilterNames.filterNames. onDestroy clears this same list
     * object, so the caller's reference empties too.
     */
    public List<Bitmap> filterBitmaps;

    /**
     * execute() uses AsyncTask's default serial executor, so rapid choices are filtered one after
     * another and the last choice's result is the one left in the preview.
     */
    public class ApplyFilterTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... params) {
            // params[0] is the filter name passed from onItemChosen; sourceBitmap is always the
            // input, never a previous result.
            return ImageUtils.applyFilter(sourceBitmap, params[0]);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            previewView.setImageBitmap(result);
        }
    }

    /**
     * Has no methods; the save handler casts host to CollageActivity to reach its collageView.
     */
    public interface FilterHost {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_filter, container, false);
        filterList = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recycler_view_filter_all);
        FilterAdapter filterAdapter =
                new FilterAdapter(filterBitmaps, this, getContext(), Arrays.asList(FilterNames.filterNames));
        filterList.setAdapter(filterAdapter);

        previewView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.image_view_preview);
        // The preview starts unfiltered, so saving before any choice hands back the original
        // bitmap.
        previewView.setImageBitmap(sourceBitmap);

        titleView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewTitle);
        titleView.setText("FILTER");

        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveFilter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the preview's current bitmap, either sourceBitmap or the newest filter
                // result, and passes it with an empty string to replaceBitmap.
                Bitmap bitmap = ((BitmapDrawable) previewView.getDrawable()).getBitmap();
                ((CollageActivity) host).collageView.replaceBitmap(bitmap, "");
                dismiss();
            }
        });

        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseFilter).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps sourceBitmap, host and filterBitmaps through configuration
        // changes, since they are plain fields.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // filterBitmaps must be non-null by now or this call throws.
        filterBitmaps.clear();
    }

    @Override
    public void onItemChosen(int position, String filter) {
        // Each choice starts its own task with the chosen filter name.
        new ApplyFilterTask().execute(filter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
