/*
 * Downloads the file at the first given URL into a folder in the app cache, naming it after the
 * last path segment, and reports percent progress. The listener's onDownloadComplete fires once:
 * either when progress reaches 100 or, failing that, when the task ends, with the finished flag
 * keeping the two paths from both firing. Both callbacks run on the main thread, so the flag needs
 * no locking.
 */
package g.a.a.a.a.a.media;

import android.content.Context;
import android.os.AsyncTask;

import app.halloween.photo.editor.frames.core.listener.DownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {

    public boolean finished = false;
    public Context context;
    public DownloadListener listener;

    @Override
    public String doInBackground(String... urls) {
        try {
            URL url = new URL(urls[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // Returns -1 when the server sends no length, which turns off progress below.
            int lengthOfFile = connection.getContentLength();
            InputStream input = new BufferedInputStream(url.openStream());

            // Everything after the last slash becomes the file name, so a path ending in
            // /frames/bat.png saves as bat.png.
            String fileName = url.toString().substring(url.toString().lastIndexOf("/") + 1);

            File dir = new File(context.getCacheDir().getAbsolutePath() + "/Hallo WeenPhoto Frame/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File downloadedFile = new File(dir + "/" + fileName);

            OutputStream output = new FileOutputStream(downloadedFile);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Cancelling stops reading and still closes the partial file; AsyncTask then calls
                // onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    break;
                }
                total += count;
                // Progress is published only when the server reported a positive content length;
                // the bytes are written either way.
                if (lengthOfFile > 0) {
                    // The long multiply avoids int overflow; integer division truncates, so 100
                    // appears only once every byte is read, e.g. 1023 of 1024 gives 99.
                    publishProgress((int) (total * 100 / lengthOfFile));
                }
                output.write(data, 0, count);
            }


            output.flush();
            output.close();
            input.close();
            return null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        if(progress[0] == 100 && !finished){
            finished = true;
            listener.onDownloadComplete();
        }

    }

    /**
     * A download that failed (or never reached 100 percent) still tells the listener, once, so the
     * screen stops waiting; it then finds no file and keeps its images.
     */
    @Override
    public void onPostExecute(String result) {
        if (!finished) {
            finished = true;
            listener.onDownloadComplete();
        }
    }

    public FileDownloadTask(Context context, String fileName, DownloadListener listener){
        this.context = context;
        this.listener = listener;
    }
}
