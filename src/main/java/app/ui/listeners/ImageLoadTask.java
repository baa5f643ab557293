package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.PicassoProvider;

import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageLoadTask implements Runnable {
    public final CollageActivity activity;

    public ImageLoadTask(CollageActivity activity) {
        this.activity = activity;
    }

    // Loads each selected image, up to the layout's area count, into its own target.
    @Override
    public final void run() {
        CollageActivity collageActivity = this.activity;
        Objects.requireNonNull(collageActivity);
        ArrayList loadedImages = new ArrayList<>();
        int i = 0;
        // Loads min(path count, area count) images. For example, 5 paths into a 3-area layout
        // loads only the first 3.
        int size = collageActivity.imagePaths.size() > collageActivity.selectedLayout.getAreaCount() ? collageActivity.selectedLayout.getAreaCount() : collageActivity.imagePaths.size();
        while (i < size) {
            // Every target shares loadedImages and the expected count size.
            CollageImageTarget target = new CollageImageTarget(collageActivity, loadedImages, size);
            // Double-checked creation of the shared f.n.b.t.p under the class lock. It needs the
            // context held by PicassoProvider and throws if that is null.
            if (f.n.b.t.p == null) {
                synchronized (f.n.b.t.class) {
                    if (f.n.b.t.p == null) {
                        Context context = PicassoProvider.b;
                        if (context == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = context.getApplicationContext();
                        f.n.b.s downloader = new f.n.b.s(applicationContext);
                        f.n.b.n_2 cache = new f.n.b.n_2(applicationContext);
                        f.n.b.v service = new f.n.b.v();
                        f.n.b.t.f_2 transformer = f.n.b.t.f_2.a;
                        f.n.b.a0 stats = new f.n.b.a0(cache);
                        f.n.b.i_2 dispatcher = new f.n.b.i_2(applicationContext, service, f.n.b.t.o, downloader, cache, stats);
                        f.n.b.t.p = new f.n.b.t(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            f.n.b.t picasso = f.n.b.t.p;
            String path = "file:///" + collageActivity.imagePaths.get(i);
            Objects.requireNonNull(picasso);
            f.n.b.x requestCreator;
            if (path == null) {
                requestCreator = new f.n.b.x(picasso, null, 0);
            } else {
                if (path.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                requestCreator = new f.n.b.x(picasso, Uri.parse(path), 0);
            }
            // Requested at imageSize on both sides.
            int imageSize = collageActivity.imageSize;
            requestCreator.b.a(imageSize, imageSize);
            f.n.b.w.b builder = requestCreator.b;
            builder.e = true;
            // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, at the cost of alpha.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            if (config == null) {
                throw new IllegalArgumentException("config == null");
            }
            builder.f = config;
            long nanoTime = System.nanoTime();
            f.n.b.g0.a();
            f.n.b.w.b data = requestCreator.b;
            boolean hasImage = !(data.a == null && data.b == 0);
            // With neither a Uri nor a resource id, the target is only passed to f.n.b.t.a and no
            // request is built.
            if (!hasImage) {
                f.n.b.t requestPicasso = requestCreator.a;
                Objects.requireNonNull(requestPicasso);
                requestPicasso.a(target);
            } else {
                f.n.b.w request = requestCreator.a(nanoTime);
                String key = f.n.b.g0.b(request);
                Bitmap bitmap;
                // On a hit for key, the target receives the bitmap at once with source MEMORY;
                // otherwise an action is queued.
                if (f.n.b.q.b(0) && (bitmap = requestCreator.a.d(key)) != null) {
                    f.n.b.t requestPicasso = requestCreator.a;
                    Objects.requireNonNull(requestPicasso);
                    requestPicasso.a(target);
                    target.b(bitmap, f.n.b.t.d_2.MEMORY);
                } else {
                    f.n.b.d0 action = new f.n.b.d0(requestCreator.a, target, request, 0, 0, null, key, null, 0);
                    requestCreator.a.c(action);
                }
            }
            // Each target is added to imageTargets, so the activity keeps a reference to it.
            collageActivity.imageTargets.add(target);
            i++;
        }
    }
}
