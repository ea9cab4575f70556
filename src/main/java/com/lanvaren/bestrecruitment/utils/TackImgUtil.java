/*
 * Starts the picture picker for the calling activity, turns a chosen LocalMedia into a displayed
 * image plus its file path, and separately encodes a Bitmap as JPEG bytes under a size cap.
 */
package com.lanvaren.bestrecruitment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 选图、显示所选图片、位图转字节。
 */
public class TackImgUtil {

    /**
     * 打开相册选图，结果以 PictureConfig.CHOOSE_REQUEST(188) 回到 activity 的 onActivityResult。
     *
     * @param selectList 已选图片（调用方都传 null，不预选）
     * @param maxNum     最多选几张（调用方都传 1，单选）
     * @param crop       是否按 ratioX:ratioY 裁剪
     */
    public static void tackPhoto(List<LocalMedia> selectList, int maxNum, Activity activity, int ratioX, int ratioY, boolean crop) {
        // The gallery shows images only and offers a camera entry, and the ratio values are passed
        // whether or not crop is on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .enableCrop(crop)
                .withAspectRatio(ratioX, ratioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 把第 index 张图显示到 imageView，返回它的本地路径（供压缩上传）；裁剪过的用裁剪后的文件。
     */
    public static String setImg(List<LocalMedia> list, int index, ImageView imageView, Context context) {
        // index must lie within list, or list.get throws.
        LocalMedia media = list.get(index);
        String path = media.getCutPath() != null ? media.getCutPath() : media.getPath();
        Glide.with(context).load(path).apply(MyApplication.optionsCircle).into(imageView);
        return path;
    }

    /**
     * JPEG 压缩成字节，微信缩略图要求小于 32KB，超出就降低质量。
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each retry lowers quality by 10 and encodes the Bitmap again; for example, if quality
        // 100 gives 50 KB and 90 gives 30 KB, the second pass ends the loop. After at most nine
        // retries quality 10 is kept, even when the result is still over 32768 bytes.
        while (out.size() > 32 * 1024 && quality > 10) {
            // reset drops the previous attempt, so the returned bytes hold only the last encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
