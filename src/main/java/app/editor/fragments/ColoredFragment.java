/*
 * Runs a full-screen dialog where the user paints over a photo that sits on top of a hue-shifted
 * copy of itself. The painted layer shows originalBitmap, and backgroundView shows hueBitmap
 * behind it. Color picks rebuild hueBitmap, the slider sets the brush size, and undo and redo move
 * strokes between three stacks on ColoredView. Saving runs SaveTask, which merges the hue layer,
 * the photo and the strokes into one bitmap, gives it to EditorActivity and closes the dialog.
 * originalBitmap and listener must be assigned before the view is created.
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
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.drawable.AppUtils;
import com.photo.editor.lib.base.core.adapters.ColorAdapter2;
import app.editor.mode.EditMode;
import app.editor.drawing.brush.BrushStroke;
import androidx.fragment.app.DialogFragment;
import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.ColoredView;

public class ColoredFragment extends DialogFragment implements ColorAdapter2.ColorSelectionListener {

    /**
     * Save casts this to EditorActivity, so whatever is assigned here must be that activity.
     */
    public SaveListener listener;
    /**
     * Must be assigned before onCreateView, which shows it and derives hueBitmap from it; it is
     * recycled in onDestroy, so the fragment takes ownership of it.
     */
    public Bitmap originalBitmap;
    /**
     * Hue-shifted copy of originalBitmap drawn behind the painted layer; it is replaced on every
     * color pick and recycled in onDestroy.
     */
    public Bitmap hueBitmap;
    public ImageView backgroundView;
    public ColoredView coloredView;
    public RelativeLayout loadingLayout;
    public SeekBar brushSeekBar;
    public RecyclerView colorList;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before window content is set, which is why it comes before the
        // inflate and before the dialog receives this view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View root = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_colored, container, false);

        coloredView = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.coloredView);
        coloredView.setImageBitmap(originalBitmap);
        // Starts with the first color entry so the painted view has an item before the user picks
        // one.
        coloredView.setColoredItems(new ColorAdapter2.ColorItem(halloween.photo.editor.halloween.photo.frames.R.drawable.colored_1, 0, ColorAdapter2.ColorType.COLOR_1));

        backgroundView = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.image_view_background);
        // The first background comes from AppUtils.adjustHue; later picks build it with the CGE
        // filter in onColorSelected.
        hueBitmap = AppUtils.adjustHue(originalBitmap);
        backgroundView.setImageBitmap(hueBitmap);

        loadingLayout = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relative_layout_loading);
        // Hidden until a save is in progress; setLoading toggles it.
        loadingLayout.setVisibility(View.GONE);

        brushSeekBar = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.seekbarColored);

        colorList = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewColored);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorList.setHasFixedSize(true);
        // Picks come back to this fragment through onColorSelected.
        colorList.setAdapter(new ColorAdapter2(getContext(), this));

        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveColored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is created on every tap because an AsyncTask instance can be executed
                // only once.
                new SaveTask().execute();
            }
        });

        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseColored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brush size is the slider value plus 25, so progress 0 gives 25 and progress
                // 50 gives 75.
                coloredView.setBrushBitmapSize(25 + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Start a new path and set up the erase and draw paints for the current brush size
                ColoredView view = coloredView;
                view.currentPath = new Path();
                view.pathStarted = false;
                view.erasePaint.setAntiAlias(true);
                view.erasePaint.setDither(true);
                view.erasePaint.setStyle(Paint.Style.FILL);
                view.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                view.erasePaint.setStrokeWidth(view.brushSize);
                // A 15-pixel blur feathers the edges of erased areas, and the DST_OUT mode set
                // below makes this paint clear destination pixels instead of adding color.
                view.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                view.erasePaint.setStrokeWidth(view.brushSize);
                view.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                view.erasePaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setAntiAlias(true);
                view.drawPaint.setDither(true);
                view.drawPaint.setStyle(Paint.Style.FILL);
                view.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                view.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                view.drawPaint.setStrokeWidth(view.brushSize);
                // SRC_OVER paints normally on top, as the counterpart of the erase paint's
                // DST_OUT.
                view.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                view.drawPaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setStrokeWidth(view.brushSize);
                view.invalidate();
            }
        });
        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo moves the latest stroke from undoStack to redoStack and drops it from
                // strokes, so it is no longer drawn; an empty stack leaves everything as is.
                if (!coloredView.undoStack.empty()) {
                    BrushStroke brushStroke = coloredView.undoStack.pop();
                    coloredView.redoStack.push(brushStroke);
                    coloredView.strokes.remove(brushStroke);
                    coloredView.invalidate();
                }
                coloredView.undoStack.empty();
            }
        });
        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redo reverses an undo by putting the stroke back on both strokes and undoStack.
                if (!coloredView.redoStack.empty()) {
                    BrushStroke brushStroke = coloredView.redoStack.pop();
                    coloredView.strokes.push(brushStroke);
                    coloredView.undoStack.push(brushStroke);
                    coloredView.invalidate();
                }
                coloredView.redoStack.empty();
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both bitmaps are recycled here, so nothing may use them after the fragment is destroyed,
        // including the Bitmap the caller passed in as originalBitmap.
        originalBitmap.recycle();
        originalBitmap = null;
        hueBitmap.recycle();
        hueBitmap = null;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Customize dialog size and background
        Dialog dialog = getDialog();
        // Runs after super.onStart(), and only when the dialog exists, to give it a full-screen size
        // and a black background.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * While loading, touches are blocked on the getActivity() window and the loading layout is shown.
     * Passing false undoes both.
     */
    public void setLoading(boolean newLoading) {
        // Back cannot close the dialog while the save task draws its bitmaps.
        setCancelable(!newLoading);
        if (newLoading) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Keeps this instance, with its bitmaps and fields, when the activity is re-created.
        setRetainInstance(true);
    }

    /**
     * Builds the result off the main thread between setLoading(true) and setLoading(false), then
     * hands it to the editor.
     */
    public class SaveTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            ColoredView coloredView = ColoredFragment.this.coloredView;
            Bitmap editorBitmap = originalBitmap;
            Bitmap backgroundBitmap = hueBitmap;

            // The first layer uses the view's on-screen size because the stroke paths are in view
            // coordinates. createBitmap rejects a zero size, so the view must already be laid out.
            int width = coloredView.getWidth();
            int height = coloredView.getHeight();
            Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Create canvas to draw bitmaps onto
            Canvas canvas = new Canvas(newBitmap);
            // Draw editor bitmap onto the canvas
            canvas.drawBitmap(editorBitmap, null, new RectF(0f, 0f, width, height), null);
            // Draw each stroke onto the canvas
            for (BrushStroke brushStroke : coloredView.strokes) {
                // Strokes are replayed in stack order. A stroke whose paint uses DST_OUT clears
                // pixels of this layer, so the hue layer shows through in the final image.
                canvas.drawPath(brushStroke.path, brushStroke.paint);
            }

            // The second pass returns to the photo's own size: the hue layer goes down first, then
            // the painted layer is stretched over it. For example, a 1080x1440 view over a
            // 3000x4000 photo scales every stroke by about 2.78.
            Bitmap fullBitmap = Bitmap.createBitmap(editorBitmap.getWidth(), editorBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas fullCanvas = new Canvas(fullBitmap);
            fullCanvas.drawBitmap(backgroundBitmap, null, new RectF(0f, 0f, editorBitmap.getWidth(), editorBitmap.getHeight()), null);
            fullCanvas.drawBitmap(newBitmap, null, new RectF(0f, 0f, editorBitmap.getWidth(), editorBitmap.getHeight()), null);
            return fullBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setLoading(false);
            // This cast requires listener to be an EditorActivity.
            EditorActivity activity = (EditorActivity) listener;
            activity.photoEditorView.setImageSource(bitmap);
            // Resets the editor mode before the dialog is dismissed through dismiss().
            activity.currentMode = EditMode.NONE;
            dismiss();
        }
    }

    /**
     * Declares no methods and only types the listener field.
     */
    public interface SaveListener {

    }

    @Override
    public void onColorSelected(ColorAdapter2.ColorItem item) {
        coloredView.setColoredItems(item);
        Bitmap old = hueBitmap;
        // The hue layer is rebuilt from originalBitmap each time, so hue changes do not stack up;
        // an intensity of 1.0 applies the full effect.
        hueBitmap = org.wysaid.nativePort.CGENativeLibrary.filterImage_MultipleEffects(originalBitmap, "@adjust hue " + item.type.hue, 1.0f);
        backgroundView.setImageBitmap(hueBitmap);
        // The old layer is recycled only after the ImageView shows the new one, so the view never
        // draws a recycled bitmap.
        old.recycle();
    }
}
