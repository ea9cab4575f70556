/*
 * Draws the window's decor view into a bitmap, writes it as a PNG into the public Pictures folder,
 * then asks the media scanner to index the file.
 */
package com.lanvaren.bestrecruitment.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截取当前页面并保存到相册目录（调用前需已获得存储权限）。
 */
public class ScreenShotUtils {

    public static void shotScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Needs a laid-out window; zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp in the name keeps successive shots from overwriting each
        // other.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast("保存失败");
            return;
        } finally {
            // Runs after the stream closes, on success and on failure, freeing the pixel memory;
            // the failure path returns before the scan broadcast.
            bitmap.recycle();
        }
        // 通知相册刷新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showToast("已保存到相册");
    }
}
