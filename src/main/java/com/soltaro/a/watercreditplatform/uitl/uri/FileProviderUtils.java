package com.soltaro.a.watercreditplatform.uitl.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri of a local file to hand to another app (camera, crop).
 */
public class FileProviderUtils {

    /**
     * Authority of the app's FileProvider (declared in the manifest with res/xml/base_file_paths).
     */
    public static String authority(Context context) {
        // Must equal the authority declared for the provider in the manifest.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * @return a content Uri of the app's FileProvider from Android N on; a file Uri before, or when
     * the provider does not serve the file
     */
    public static Uri uriFromFile(Context context, File file) {
        // From Android N on, a file Uri passed to another app in an Intent throws
        // FileUriExposedException, hence the content Uri there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, authority(context), file);
            } catch (IllegalArgumentException | NullPointerException e) {
                // no provider declared, or the file lies outside its paths
            }
        }
        return Uri.fromFile(file);
    }
}
