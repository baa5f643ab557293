/*
 * Click listener for one row of the frame list. If the frame's file is already on disk, it opens
 * the frame at once; otherwise it downloads the file with PRDownloader into the app's files
 * directory and opens it when the download completes. A downloading flag on the FrameItem allows
 * one download at a time, and the holder's progress views show until success or error. With no
 * network, it shows the no-internet dialog instead.
 */
package app.editor.callbacks;

import android.view.View;
import android.widget.Toast;

import halloween.photo.editor.halloween.photo.frames.frame.ListFrame;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.io.File;
import java.util.Locale;

public class FrameDownloadClickListener implements View.OnClickListener {
  public final ListFrame.FrameItem frame;
  public final File file;
  public final String filePath;
  public final int position;
  public final ListFrame.FrameItem.Holder holder;
  public final String downloadUrl;

  @Override
  public void onClick(View view) {
    // An existing local copy is opened without any network check.
    if (file.exists()) {
      ((PhotoEditorActivity) frame.activity).loadPhotoFromPath(filePath, position);
    } else if (AppHelper.getInstance().isNetworkAvailable(frame.context)) {
      // The flag lives on the FrameItem, so every listener built with the same item sees it.
      if (!frame.downloading) {
        frame.downloading = true;
        holder.progressContainer.setVisibility(View.VISIBLE);
        int fileNumber = this.position + 1;
        // Target folder is the files directory plus folderName; mkdir creates only this last
        // level.
        String folderPath = String.format(Locale.getDefault(), frame.context.getFilesDir().getAbsolutePath() + "/" + frame.folderName + "/");
        File folder = new File(folderPath);
        if (!folder.exists()) {
          folder.mkdir();
        }
        // Names are offset by one from position, so position 2 saves as .image_3.png.
        String fileName = ".image_" + fileNumber + ".png";
        holder.progressBar.setVisibility(View.VISIBLE);

        com.downloader.request.DownloadRequestBuilder request = com.downloader.PRDownloader.download(downloadUrl, folder.getPath(), fileName);
        com.downloader.request.DownloadRequest downloadRequest = request.build();


        downloadRequest.setPriority(com.downloader.Priority.MEDIUM);
        downloadRequest.start(new com.downloader.OnDownloadListener() {
          @Override
          public void onDownloadComplete() {
            // The flag is cleared on both success and error, so a failed download does not block
            // later taps.
            frame.downloading = false;
            holder.progressBar.setVisibility(View.GONE);
            holder.progressContainer.setVisibility(View.GONE);
            ((PhotoEditorActivity) frame.activity).loadPhotoFromPath(folderPath + fileName, position);
          }

          @Override
          public void onError(com.downloader.Error error) {
            frame.downloading = false;
            holder.progressBar.setVisibility(View.GONE);
            holder.progressContainer.setVisibility(View.GONE);
          }
        });
      } else {
        // Another download holds the flag, so this tap only shows the notice.
        Toast.makeText(frame.context, "Please wait while 1 Frame downloading", Toast.LENGTH_SHORT).show();
      }
    } else {
      AppHelper.showNoInternetDialog(frame.context);
    }
  }

  public FrameDownloadClickListener(ListFrame.FrameItem frame, File file, String filePath, int position, ListFrame.FrameItem.Holder holder, String downloadUrl) {
    this.frame = frame;
    this.file = file;
    this.filePath = filePath;
    this.position = position;
    this.holder = holder;
    this.downloadUrl = downloadUrl;
  }
}
