package com.soltaro.a.watercreditplatform.uitl.uri;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the system camera, album and crop screens; the answers come back to the calling
 * activity's onActivityResult with these request codes.
 */
public class SystemProgramUtils {

    public static final int REQUEST_CODE_TAKEPICTURE = 1;
    public static final int REQUEST_CODE_TAKEALBUM = 2;
    public static final int REQUEST_CODE_CROP = 3;

    /**
     * Camera: the photo is written to outputFile.
     */
    public static void takePicture(Context context, File outputFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(context, outputFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, REQUEST_CODE_TAKEPICTURE);
    }

    /**
     * Album: the picked image's Uri comes back as the result's data.
     */
    public static void takePhotoAlbum(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(context, intent, REQUEST_CODE_TAKEALBUM);
    }

    /**
     * Square crop of inputUri, written as JPEG to outputFile.
     */
    public static void cropPicture(Context context, Uri inputUri, File outputFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, REQUEST_CODE_CROP);
    }

    /**
     * Stores the bitmap as a JPEG in the device's picture collection.
     *
     * @return the new image's Uri, or null when it could not be stored
     */
    public static Uri saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    /**
     * Shows in view the answer of takePicture (the photo it wrote to outputFile) or of
     * takePhotoAlbum (the picked image); other answers are left alone.
     */
    public static void showPicture(ImageView view, File outputFile, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_TAKEPICTURE) {
            view.setImageBitmap(BitmapFactory.decodeFile(outputFile.getPath()));
        } else if (requestCode == REQUEST_CODE_TAKEALBUM && data != null) {
            view.setImageURI(data.getData());
        }
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
