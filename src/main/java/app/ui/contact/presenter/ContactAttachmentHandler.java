/*
 * Holds the contact form's state, the reason list and chosen reason code, and prepares an
 * attachment for sending. ImageLoadTask works in the background on a chosen file. It accepts only
 * PDF or JPEG files, fixes a JPEG's rotation and downsamples it, then checks the size and
 * Base64-encodes the file into encodedFile. On the UI thread it then updates the attachment label
 * or shows an error. The task writes attachmentAccepted, fileType and encodedFile on this object,
 * and onPreExecute resets the first two before each load. capturePhoto creates tempFile and starts
 * the camera to write into it.
 */
package app.ui.contact.presenter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.support.CameraPermissionHelper;
import app.support.IntentFactory;
import app.ui.contact.ContactCallbacks;
import app.ui2.BaseActivity;
import app.util.AttachmentSaver;

import com.obrazo.android.veolia.io.response.ContactReasonsResponse;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FileUtils;

public class ContactAttachmentHandler {
  public BaseActivity activity;
  public ContactCallbacks view;

  /**
   * List of reasons provided by Api endpoint
   */
  public List<ContactReasonsResponse.Reasons> reasons;

  /**
   * Code of the reason picked in the spinner
   */
  public String reasonCode;

  /**
   * Flag set when the last loaded attachment does not
   * exceed the maximum upload size
   */
  public boolean attachmentAccepted;

  /**
   * File type of the previously loaded attachment;
   * either "PDF" or "JPG"
   */
  public String fileType;

  /**
   * Holds B64-encoded file data
   */
  public String encodedFile;

  /**
   * Handle to a reference of the current {@link ImageLoadTask}
   */
  public ImageLoadTask attachmentTask;

  /**
   * Not set or read within this file.
   */
  public String attachmentName;

  /**
   * Handle to a reference of the current attachment file
   */
  public File tempFile;

  public ContactAttachmentHandler(BaseActivity activity, ContactCallbacks view)
  {
    this.activity = activity;
    this.view = view;
  }

  /**
   * Run with a File array whose first element is the file to load; the result is a readable size
   * string, or null when the file cannot be used.
   */
  @SuppressLint("StaticFieldLeak")
  public class ImageLoadTask extends AsyncTask
  {
    @Override
    public Object doInBackground(Object[] files)
    {
      // Stays null unless the file has a known type and survives processing, and null makes
      // onPostExecute show the error.
      String dataSize = null;
      File file = ((File[])files)[0];

      String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
      // A file with no extension is rejected at once, before any type is recorded.
      if(extension == null || extension.isEmpty())
      {
        return null;
      }

      // Only "pdf", "jpeg" and "jpg" set fileType; any other extension leaves it null, so the
      // check below fails and null is returned. PDFs skip all image processing.
      if(extension.equals("pdf"))
      {
        fileType = "PDF";
      }
      else if(extension.equals("jpeg") || extension.equals("jpg"))
      {
        fileType = "JPG";

        AttachmentSaver saver = AttachmentSaver.getInstance();
        Objects.requireNonNull(AttachmentSaver.getInstance());

        // * rotate photo, if necessary to fit metadata
        try
        {
          int degrees = 0;
          // Stays -1 if the EXIF read fails, which falls to the default case and means no
          // rotation.
          int orientation = -1;

          try
          {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            orientation =
            exif.getAttributeInt
            (
             ExifInterface.TAG_ORIENTATION,
             ExifInterface.ORIENTATION_NORMAL
            );
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }

          switch(orientation)
          {
            default:
              degrees = 0;
              break;
            case ExifInterface.ORIENTATION_ROTATE_90:
              degrees = 90;
              break;
            case ExifInterface.ORIENTATION_ROTATE_180:
              degrees = 180;
              break;
            case ExifInterface.ORIENTATION_ROTATE_270:
              degrees = 270;
              break;
          }

          // The whole bitmap is decoded, rotated and written back over the same file as PNG data;
          // a failure is only logged and the unrotated file goes on to downsampling.
          if(degrees != 0)
          {
            try {
              Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
              Matrix matrix = new Matrix();
              matrix.postRotate(degrees);

              Bitmap scaled =
              Bitmap.createBitmap
              (
               bitmap, 0, 0,
               bitmap.getWidth(),
               bitmap.getHeight(), matrix, false
              );
              // The stream closes whether or not compressing succeeds.
              try (FileOutputStream outStream = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.PNG, 100, outStream);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }

        Objects.requireNonNull(saver);

        // * downsample image
        final int REQUIRED_SIZE = 75; // increase for quality over size

        try
        {
          // * decode size, but don't allocate pixels
          int in_sample = 6;
          BitmapFactory.Options o = new BitmapFactory.Options();
          // Only the dimensions are read into outWidth and outHeight; no pixel memory is
          // allocated.
          o.inJustDecodeBounds = true;
          o.inSampleSize = in_sample;

          try (FileInputStream stream = new FileInputStream(file)) {
            BitmapFactory.decodeStream(stream, null, o);
          }

          // * find the correct scale value
          // * (ie. power of 2)
          int scale = 1;
          while
          (
           o.outWidth / scale / 2 >= REQUIRED_SIZE &&
           o.outHeight / scale / 2 >= REQUIRED_SIZE
          )
          {
            scale *= 2;
          }

          // * decode allocating pixels
          BitmapFactory.Options o2 = new BitmapFactory.Options();
          // The decoder keeps one pixel in every scale pixels per side, so 32 turns 3000 rows into
          // about 93.
          o2.inSampleSize = scale;
          Bitmap bitmap;
          try (FileInputStream stream = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(stream, null, o2);
          }

          file.createNewFile();

          // The downsampled JPEG replaces the chosen file on disk; the original image is not kept.
          try (FileOutputStream outStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          // A null file fails the check below, so the task returns null and the error is shown.
          file = null;
        }
      }

      if(fileType != null && file != null)
      {
        long byteCount = file.length();
        // The limit is inclusive: 2,000,000 bytes pass and 2,000,001 do not. The size string is
        // still built for a rejected file, but onPostExecute checks the flag first.
        attachmentAccepted = byteCount <= 2000000L;
        Objects.requireNonNull(AttachmentSaver.getInstance());

        String encoded = null;
        try
        {
          byte[] fileData = FileUtils.readFileToByteArray(file);
          // Base64.DEFAULT breaks the output into lines of 76 characters.
          encoded = Base64.encodeToString(fileData, Base64.DEFAULT);
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
          // Unread data is no attachment: the error is shown.
          attachmentAccepted = false;
        }
        encodedFile = encoded;

        // The size is rounded down to whole units; for example 1,500,000 bytes gives "1 MB".
        dataSize = FileUtils.byteCountToDisplaySize(byteCount);
      }

      return dataSize;
    }
    @Override
    public void onPostExecute(Object result)
    {
      String msg = "", fileString = (String)result;
      // A null size means the file was unusable; a size with the flag false means the file was too
      // large or could not be read.
      boolean hasError = fileString == null || !attachmentAccepted;

      // Hides the progress indicator in both branches.
      activity.toggleProgress(null, false);
      if(hasError)
      {
        // Clears data left by an earlier load, so a rejected file never leaves encoded data
        // behind.
        encodedFile = null;

        msg =
        activity.getString(R.string.attachment_add_button_input_contact_activity);

        ((ContactActivity)view).addAttachment.setLabelValue(msg);
        ContactAttachmentHandler parent = ContactAttachmentHandler.this;

        DialogBuilder dialog = new DialogBuilder(parent.activity);
        String title =
        parent.activity.getString(R.string.error_title_attachment_contact_activity);
        String explanation =
        parent.activity.getString(R.string.error_explanation_attachment_contact_activity);

        dialog.setTitleText(title);
        dialog.setMessageText(explanation);
        dialog.show();
      }
      else
      {
        // The size string fills the placeholder of the update label.
        msg = String.format
        (
         activity.getString
         (
          R.string.attachment_update_button_input_contact_activity
         ),
         fileString
        );

        ((ContactActivity)view).addAttachment.setLabelValue(msg);
      }
    }
    @Override
    public void onPreExecute()
    {
      super.onPreExecute();

      // Reset before each load so a previous accepted attachment or its type cannot let this one
      // pass.
      attachmentAccepted = false;
      fileType = null;
      // Shows progress before the background work starts; onPostExecute hides it.
      activity.toggleProgress(null, true);
    }
  }
  /**
   * Creates a temporary photo file and asks the camera to write into it. The picture arrives in
   * the activity's result handling under the request code below.
   */
  public void capturePhoto()
  {
    CameraPermissionHelper helper = CameraPermissionHelper.getInstance();
    // When the helper returns false, the method stops without creating a file or starting the
    // camera.
    if(!helper.requestCameraPermission(activity))
    {
      return;
    }

    try
    {
      Objects.requireNonNull(IntentFactory.getInstance());
      Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      AttachmentSaver saver = AttachmentSaver.getInstance();
      Objects.requireNonNull(saver);
      File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

      String prefix = "camera_attachment_";
      String suffix = ".jpg";
      // Makes a uniquely named file such as "camera_attachment_<digits>.jpg" in the app's pictures
      // directory and keeps it in tempFile for later loading.
      tempFile = File.createTempFile(prefix, suffix, storageDir);

      if(tempFile != null || takePictureIntent.resolveActivity(activity.getPackageManager()) != null)
      {
        String id = "com.obrazo.veolia.med";

        // The camera app gets a content URI from FileProvider, because file URIs cannot be shared
        // with other apps on newer Android releases.
        Uri uri =
        FileProvider
         .getUriForFile(activity, id, tempFile);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        int requestCode = 3190;

        // The activity's result handling must check this same request code to pick up the photo.
        activity.startActivityForResult(takePictureIntent, requestCode);
      }
      else
      {
        showErrorDialog();
      }
    }
    catch (ActivityNotFoundException | IOException e)
    {
      showErrorDialog();
      e.printStackTrace();
    }
  }
  /**
   * Counts characters, so "abc" passes a minimum of 3 and fails 4; a null target throws.
   */
  public final boolean hasMinLength(String target, int min)
  {
    return target.length() >= min;
  }

  /**
   * Shows the dialog explaining that the camera could not be used.
   */
  public final void showErrorDialog()
  {
    DialogBuilder builder = new DialogBuilder(activity);

    final String title =
    activity.getString(R.string.title_dialog_camera_contact_activity);
    final String message =
    activity.getString(R.string.explanation_dialog_camera_contact_activity);

    builder.setTitleText(title);
    builder.setMessageText(message);
    builder.show();
  }
}
