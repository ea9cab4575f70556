// Stand-in for the PictureSelector 2.x library (not served here): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system camera or picture picker. Picked content is copied into the
 * app's cache dir, so every result is a local file; with cropping on, a centre cut at the asked
 * aspect ratio is saved beside it.
 */
public final class PictureSelector {
    /** Options of the last pick started, read back when its result arrives. */
    static PictureSelectionModel current;
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Pictures only (mimeType is PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /**
     * Reads the picked picture from a result: the data Uri or the camera's "data" thumbnail.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        String path = null;
        if (data.getData() != null) {
            path = copy(data.getData());
        } else {
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (thumbnail != null && appContext != null) {
                path = save(thumbnail);
            }
        }
        PictureSelectionModel options = current;
        if (path != null) {
            boolean crop = options != null && options.crop && options.ratioX > 0 && options.ratioY > 0;
            result.add(new LocalMedia(path, crop ? centreCut(path, options.ratioX, options.ratioY) : null));
        }
        return result;
    }

    /** The picked file's path; content is copied into the cache dir first. Null when unreadable. */
    private static String copy(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        try {
            File out = File.createTempFile("pick", ".jpg", appContext.getCacheDir());
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            // unreadable: left out of the result
            return null;
        }
    }

    private static String centreCut(String path, int ratioX, int ratioY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null || appContext == null) {
            return null;
        }
        int width = source.getWidth();
        int height = width * ratioY / ratioX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * ratioX / ratioY;
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        return save(Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height));
    }

    private static String save(Bitmap bitmap) {
        try {
            File out = File.createTempFile("pick", ".jpg", appContext.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
