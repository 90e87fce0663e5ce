package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Called once a downloaded file has been added to the media store.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
   /**
    * A single stateless shared instance.
    */
   public static final MediaScanCallback INSTANCE = new MediaScanCallback();

   private MediaScanCallback() {
   }

   @Override
   public void onScanCompleted(String path, Uri uri) {
      Log.d("MediaScan", "Scanned " + path);
   }
}
