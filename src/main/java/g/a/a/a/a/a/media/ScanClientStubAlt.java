/*
 * Media scanner client with empty callbacks; connecting and finished scans trigger no follow-up
 * work.
 */
package g.a.a.a.a.a.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanClientStubAlt implements MediaScannerConnection.MediaScannerConnectionClient {

    public void onMediaScannerConnected() {
    }

    public void onScanCompleted(String path, Uri uri) {
    }

}
