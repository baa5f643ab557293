/*
 * Builds a camera capture intent that writes to a new timestamped JPEG in the app's external
 * pictures folder and remembers that file's path. Once the photo exists, it asks the media scanner
 * to index the file. createCaptureIntent must run before scanMediaFile, because only it sets
 * imagePath.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraHelper {
    public String imagePath;
    public Context context;

    public CameraHelper(Context context) {
        this.context = context;
    }

    public Intent createCaptureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app can handle the intent, it comes back without an output extra and
        // imagePath keeps its earlier value.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            // The name has the form JPEG_ followed by the yyyyMMdd_HHmmss time and .jpg, so two
            // captures in the same second get the same name.
            String fileName = "JPEG_" + timeStamp + ".jpg";

            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // A missing folder is created. If creating it fails, an IOException is thrown before
            // any path is stored.
            if (!directory.exists() && !directory.mkdir()) {
                throw new IOException();
            }

            File imageFile = new File(directory, fileName);
            imagePath = imageFile.getAbsolutePath();
            Uri imageUri;
            // From Android N on, file Uris cannot be shared with other apps, so a FileProvider
            // content Uri is used. Its authority is the package name plus ".provider".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getApplicationInfo().packageName + ".provider",
                        imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        return intent;
    }

    public void scanMediaFile() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A null or empty path sends no broadcast.
        if (!TextUtils.isEmpty(imagePath)) {
            scanIntent.setData(Uri.fromFile(new File(imagePath)));
            context.sendBroadcast(scanIntent);
        }
    }
}
