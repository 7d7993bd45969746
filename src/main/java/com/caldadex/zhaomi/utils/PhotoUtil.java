/*
 * Supports the avatar flow, and keeps all its files in one head-photo directory on external
 * storage that every path getter creates on demand. A camera photo lands in the raw file,
 * readPictureDegree reads its EXIF orientation and rotaingImageView turns the bitmap upright.
 * saveCutBitmapForCache then writes the result back over the raw file. toRoundBitmap crops a
 * centred circle, and saveBitmap is the shared JPEG writer.
 */
package com.caldadex.zhaomi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像拍照、裁剪用到的图片工具
 */
public class PhotoUtil {

    /**
     * 头像图片目录（不存在时创建），以 / 结尾。拍照原图 user_photo_raw.jpg、裁剪结果 user_photo_temp.jpg 都放在这里
     */
    public static String getHeadPhotoDir() {
        // getExternalStorageDirectory is the shared storage root, so writing here needs the
        // storage permission.
        File dir = new File(Environment.getExternalStorageDirectory(), "zhaomi/head");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 拍照原图
     */
    public static File getHeadPhotoFileRaw() {
        return new File(getHeadPhotoDir() + "user_photo_raw.jpg");
    }

    /**
     * 系统裁剪后的图片
     */
    public static File getHeadPhotoFileTemp() {
        return new File(getHeadPhotoDir() + "user_photo_temp.jpg");
    }

    /**
     * 不裁剪时的输出图片
     */
    public static File getWallPaperFile() {
        return new File(getHeadPhotoDir() + "wallpaper.jpg");
    }

    /**
     * 读取照片的旋转角度（0、90、180、270）
     */
    public static int readPictureDegree(String path) {
        try {
            // A missing or unreadable file ends in the IOException branch and yields 0, the same
            // result as a photo with no orientation tag.
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientation values also fall through to 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转图片，角度为 0 时原样返回
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // A 90 or 270 degree matrix swaps the dimensions, so a 400×300 photo becomes 300×400. The
        // last argument turns on filtering, and the input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把转正后的照片写回拍照原图文件，供系统裁剪读取
     */
    public static void saveCutBitmapForCache(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // isDelete is true, so an existing raw file is replaced rather than kept.
        saveBitmap(getHeadPhotoDir(), getHeadPhotoFileRaw().getName(), bitmap, true);
    }

    /**
     * 裁成圆形图片（取中间的正方形）
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // For a 400×300 bitmap size is 300, and the translate of (-50, 0) shifts the shader so
        // that source columns 50 to 349 fill the square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Drawing a circle with the shader paint covers only the disc, so the corners of the
        // ARGB_8888 output stay transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 保存图片为 JPEG
     *
     * @param dirPath  目录（不存在时创建）
     * @param fileName 文件名
     * @param isDelete 文件已存在时是否先删除
     */
    public static void saveBitmap(String dirPath, String fileName, Bitmap bitmap, boolean isDelete) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            if (!isDelete) {
                // With isDelete false an existing file is kept, and nothing is written.
                return;
            }
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, trading file size for detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file descriptor even when compress or flush throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
