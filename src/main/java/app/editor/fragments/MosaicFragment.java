/*
 * Shows a full-screen dialog where the user paints over a photo to reveal a blurred or pixelated
 * copy of it beneath. On save, a background task flattens the strokes and that copy into one
 * bitmap, hands it to the editor activity and closes the dialog. The caller must set sourceBitmap
 * before onCreateView, because both the brush view and the background copy are built from it. The
 * picker callback replaces blurredBitmap, the save task reads it, and onDestroy recycles both
 * bitmaps, so the fragment owns them. Brush size, undo and redo work directly on MosaicView's
 * public fields.
 */
package app.editor.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.MosaicPickerAdapter;
import app.editor.callbacks.ImageUtils;
import app.editor.drawing.brush.BrushStroke;
import app.editor.mode.EditMode;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.MosaicView;
import halloween.photo.editor.halloween.photo.frames.utils.DegreeSeekBar;

public class MosaicFragment extends DialogFragment implements MosaicPickerAdapter.OnMosaicSelectedListener {

    /**
     * Full-resolution image. Its width and height set the size of the saved result, and it is
     * recycled in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Blurred or pixelated copy of sourceBitmap. It is shown behind the brush view and drawn first
     * in the saved image.
     */
    public Bitmap blurredBitmap;

    public MosaicView mosaicView;
    public DegreeSeekBar brushSizeSeekBar;
    public RecyclerView mosaicItemsList;
    public RelativeLayout loadingLayout;
    /**
     * Must be an EditorActivity by save time, because onPostExecute casts it without a check.
     */
    public MosaicHost host;
    public ImageView backgroundView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before any content is added to the window, which is why it
        // comes before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = inflater.inflate(R.layout.fragment_mosaic, container, false);
        mosaicView = view.findViewById(R.id.mosaic_view);
        mosaicView.setImageBitmap(sourceBitmap);
        // Starts in blur mode to match the blurred background built just below. The picker can
        // switch to the other type later.
        mosaicView.setMosaicItem(new MosaicPickerAdapter.MosaicItem(R.drawable.background_blur, 0, MosaicPickerAdapter.MosaicType.BLUR));

        backgroundView = view.findViewById(R.id.image_view_background);
        blurredBitmap= ImageUtils.blur(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);

        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        // Stays hidden until SaveMosaicTask calls showLoading(true).
        loadingLayout.setVisibility(View.GONE);

        mosaicItemsList = view.findViewById(R.id.recyclerViewMoasic);
        mosaicItemsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mosaicItemsList.setHasFixedSize(true);
        mosaicItemsList.setAdapter(new MosaicPickerAdapter(getContext(), this));

        view.findViewById(R.id.imageViewSaveMosaic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new task is made on each click, because an AsyncTask instance can run only
                // once.
                new SaveMosaicTask().execute();
            }
        });
        view.findViewById(R.id.imageViewCloseMosaic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        brushSizeSeekBar = view.findViewById(R.id.seekbarMoasic);
        brushSizeSeekBar.setCenterTextColor(getResources().getColor(R.color.mainColor));
        brushSizeSeekBar.setTextColor(getResources().getColor(R.color.white));
        brushSizeSeekBar.setPointColor(getResources().getColor(R.color.white));
        // onScrolled adds 15 to the progress, so this range of 0 to 70 gives brush sizes from 15
        // to 85.
        brushSizeSeekBar.setRange(0,70);
        brushSizeSeekBar.setCurrentDegrees(15);

        brushSizeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {

            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrolled(int progress) {
                // For example, progress 20 gives a size of 35. The paints below read
                // brushView.brushSize after this call.
                mosaicView.setBrushBitmapSize(progress+15);

                // rebuild the brush paints for the new size
                MosaicView brushView = mosaicView;
                // Resetting the path and isDrawing drops any stroke in progress, so it is not
                // continued at the new width.
                brushView.currentPath = new Path();
                brushView.isDrawing = false;
                brushView.maskPaint.setAntiAlias(true);
                brushView.maskPaint.setDither(true);
                brushView.maskPaint.setStyle(Paint.Style.FILL);
                brushView.maskPaint.setStrokeJoin(Paint.Join.ROUND);
                brushView.maskPaint.setStrokeCap(Paint.Cap.ROUND);
                brushView.maskPaint.setStrokeWidth(brushView.brushSize);
                // The mask paint erases with DST_OUT through a 15 px normal blur, which softens
                // the stroke edges. Each paint's style is set to FILL and then STROKE; the last
                // call wins, so both paints stroke.
                brushView.maskPaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                brushView.maskPaint.setStrokeWidth(brushView.brushSize);
                brushView.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                brushView.maskPaint.setStyle(Paint.Style.STROKE);
                brushView.drawPaint.setAntiAlias(true);
                brushView.drawPaint.setDither(true);
                brushView.drawPaint.setStyle(Paint.Style.FILL);
                brushView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                brushView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                brushView.drawPaint.setStrokeWidth(brushView.brushSize);
                brushView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                brushView.drawPaint.setStyle(Paint.Style.STROKE);
                brushView.drawPaint.setStrokeWidth(brushView.brushSize);
                brushView.invalidate();
            }

            @Override
            public void onScrollEnded() {

            }

        });


        view.findViewById(R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MosaicView undoView = mosaicView;
                // Undo moves the newest stroke from undoStack to redoStack and removes it from
                // drawnStrokes, the list that both the view and the save task draw. On an empty
                // stack nothing changes.
                if (!undoView.undoStack.empty()) {
                    BrushStroke stroke = undoView.undoStack.pop();
                    undoView.redoStack.push(stroke);
                    undoView.drawnStrokes.remove(stroke);
                    undoView.invalidate();
                }
                undoView.undoStack.empty();
            }
        });
        view.findViewById(R.id.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MosaicView redoView = mosaicView;
                // Redo reverses undo: the stroke goes back onto drawnStrokes and undoStack.
                if (!redoView.redoStack.empty()) {
                    BrushStroke stroke = redoView.redoStack.pop();
                    redoView.drawnStrokes.push(stroke);
                    redoView.undoStack.push(stroke);
                    redoView.invalidate();
                }
                redoView.redoStack.empty();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //retain this fragment to maintain the original state
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // doInBackground reads both bitmaps, so it relies on them not having been recycled here
        // yet.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called with true from onPreExecute and with false from onPostExecute, both on the main
     * thread.
     */
    public void showLoading(final boolean isLoading) {
        // Back cannot close the dialog while the save task draws its bitmaps.
        setCancelable(!isLoading);
        if (isLoading) {
            // FLAG_NOT_TOUCHABLE makes the activity window ignore touches while the overlay is shown. A later
            // call with false must clear it again.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * onPreExecute locks the UI, doInBackground renders off the main thread, and onPostExecute
     * passes the bitmap to the activity and dismisses the dialog.
     */
    public class SaveMosaicTask extends AsyncTask<Void, Integer, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public Bitmap doInBackground(final Void... voids) {
            MosaicView view = mosaicView;
            Bitmap source = sourceBitmap;
            Bitmap blurred = blurredBitmap;
            // Strokes are stored in view coordinates, so they are first drawn onto a view-sized
            // bitmap with the source stretched to fit it.
            int width = view.getWidth();
            int height = view.getHeight();

            // draw the source with the brush strokes at view size
            Bitmap strokesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(strokesBitmap);
            canvas.drawBitmap(source, null, new RectF(0.0F, 0.0F, width, height), null);
            // Strokes are drawn in the order they sit in drawnStrokes, each with its own paint.
            for (BrushStroke stroke : view.drawnStrokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }

            // lay the result over the blurred image at source size
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            // The view-sized layer is scaled up to source size and drawn over the background,
            // which shows where the layer is transparent. For example, a 1080x1080 view over a
            // 3000x2000 source is stretched about 2.78x across and 1.85x down.
            resultCanvas.drawBitmap(blurred, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            resultCanvas.drawBitmap(strokesBitmap, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            return result;
        }

        @Override
        public void onPostExecute(final Bitmap result) {
            showLoading(false);
            // This cast throws ClassCastException when host is not an EditorActivity.
            EditorActivity activity = (EditorActivity) host;
            activity.photoEditorView.setImageSource(result);
            // The activity's mode is reset before the dialog closes, so the editor leaves mosaic
            // editing.
            activity.currentMode = EditMode.NONE;
            dismiss();
        }
    }

    /**
     * Declares no methods and is used only through the host cast.
     */
    public interface MosaicHost {
    }

    @Override
    public void onMosaicSelected(MosaicPickerAdapter.MosaicItem item) {
        mosaicView.setMosaicItem(item);
        // The old bitmap is recycled only after the ImageView has switched to the new one, so the
        // view never shows a recycled bitmap.
        Bitmap old = blurredBitmap;
        // MOSAIC produces a pixelated copy. Any other type produces a blur.
        blurredBitmap = item.mode == MosaicPickerAdapter.MosaicType.MOSAIC ? ImageUtils.pixelate(sourceBitmap) : ImageUtils.blur(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);
        old.recycle();
    }
}
