package app.cutout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayDeque;

/**
 * Stand-in for the person cut-out (segmentation) service of the Art and Drip screens, which
 * can't be had here. Instead of finding a person it removes the backdrop: every pixel reachable
 * from the photo's border through pixels close in colour to the border becomes transparent, and
 * what is left counts as the person. A photo that is all backdrop gives a fully transparent
 * cut-out ("no person"). The photo comes from {@link #source}, which the screens set with their
 * face bitmap; the progress bar shows while the work runs off the main thread.
 */
public class CutOutTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * The photo to cut out.
     */
    public static Bitmap source;
    /**
     * Largest difference per colour channel that still counts as backdrop.
     */
    public static final int TOLERANCE = 40;

    public final CutOutListener listener;
    public final Activity activity;
    public final ProgressBar progressBar;
    private Bitmap mask;

    public CutOutTask(CutOutListener listener, Activity activity, ProgressBar progressBar) {
        this.listener = listener;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap photo = source;
        if (photo == null) {
            return null;
        }
        int width = photo.getWidth(), height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] backdrop = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < width; x++) {
            queue.add(x);
            queue.add((height - 1) * width + x);
        }
        for (int y = 0; y < height; y++) {
            queue.add(y * width);
            queue.add(y * width + width - 1);
        }
        int border = pixels[0];
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (backdrop[i] || !close(pixels[i], border)) {
                continue;
            }
            backdrop[i] = true;
            int x = i % width, y = i / width;
            if (x > 0) queue.add(i - 1);
            if (x < width - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - width);
            if (y < height - 1) queue.add(i + width);
        }
        int[] maskPixels = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            if (backdrop[i]) {
                pixels[i] = Color.TRANSPARENT;
            } else {
                maskPixels[i] = Color.WHITE;
            }
        }
        mask = Bitmap.createBitmap(maskPixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }

    @Override
    protected void onPostExecute(Bitmap cutOut) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (cutOut != null) {
            listener.onBitmapReady(cutOut, mask, cutOut.getWidth(), cutOut.getHeight());
        }
    }
}
