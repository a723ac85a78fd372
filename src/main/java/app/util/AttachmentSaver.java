/*
 * Copies the content behind a Uri into a file under the app's external files directory and returns
 * that file's path. One shared instance is created on first use and reused.
 */
package app.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentSaver {
    public static AttachmentSaver instance;

    public static AttachmentSaver getInstance() {
        if (instance == null) {
            instance = new AttachmentSaver();
        }
        return instance;
    }

    /**
     * Returns null when the resolver gives no stream or the CertCache directory can neither be
     * found nor created; read or write failures propagate as IOException.
     */
    public String saveAttachmentToCache(Activity activity, Uri attachmentUri) throws IOException {
        InputStream inputStream = activity.getContentResolver().openInputStream(attachmentUri);

        if (inputStream != null) {
            File cacheDirectory = new File(activity.getExternalFilesDir(null), "CertCache");
            if (cacheDirectory.exists() || cacheDirectory.mkdirs()) {
                String filename;
                StringBuilder pathBuilder = new StringBuilder(cacheDirectory.getAbsolutePath());
                try (Cursor nameCursor = activity.getContentResolver().query(attachmentUri, null, null, null, null, null)) {
                    // A null or empty cursor falls back to the name "attachment".
                    if (nameCursor != null && nameCursor.moveToFirst()) {
                        filename = nameCursor.getString(nameCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    } else {
                        filename = "attachment";
                    }
                }
                // Keep only the last path segment so the file stays inside the cache directory
                if (filename != null) {
                    // For example "../docs/bill.pdf" becomes "bill.pdf".
                    filename = new File(filename).getName();
                }
                pathBuilder.append(File.separator);
                pathBuilder.append(filename);
                String fullPath = pathBuilder.toString();
                // A file already at this path is overwritten.
                OutputStream outputStream = new FileOutputStream(fullPath);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; up to 1024 bytes are
                // copied per pass.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                return fullPath;
            }
            inputStream.close();
        }
        return null;
    }
}
