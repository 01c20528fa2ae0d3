/*
 * Runs on a background thread to merge image files into one tall PNG. doInBackground decodes the
 * first file, then folds each following file onto it through spliceImage, which passes both
 * bitmaps through scaleMatrix before drawing them one below the other. The callback hears onInit
 * first, then onUpdate with the count of images merged so far, then onFinish with the saved path
 * or null, all on the main thread. The index field carries that count across the loop.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import com.obtador.calendertool.ui.activity.audio.Constants;
import com.obtador.calendertool.utils.ImageUtils;

import java.util.List;

/**
 * Stacks images top to bottom in list order, scaling each pair to the wider width. Only the first
 * list passed to execute is read, and the result is the saved file path, or null if an image
 * can't be decoded.
 */
public class SpliceImageTask extends AsyncTask<List<String>, Integer, String> {

    private final TaskCallBack taskCallBack;
    private static final String TAG = "SpliceImageTask";
    private int index = 0;

    public SpliceImageTask(TaskCallBack taskCallBack) {
        this.taskCallBack = taskCallBack;
    }

    @Override
    protected void onPreExecute() {
        taskCallBack.onInit();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(List<String>... lists) {
        List<String> list = lists[0];
        Bitmap bitmap1 = BitmapFactory.decodeFile(list.get(0));
        if (bitmap1 == null) {
            return null;
        }
        // Reports 1 once the first image decodes, so the count includes it; each loop pass then
        // reports i + 1, for example 3 after the third file is merged.
        publishProgress(++index);
        for (int i = 1; i < list.size(); i++) {
            Bitmap bitmap2 = BitmapFactory.decodeFile(list.get(i));
            if (bitmap2 == null) {
                // Frees the bitmap built so far before giving up, because a null result tells the
                // caller that the whole merge failed.
                bitmap1.recycle();
                return null;
            }
            // The running bitmap grows taller on each pass; spliceImage recycles both of its
            // inputs, so only the returned bitmap stays in use.
            bitmap1 = spliceImage(bitmap1, bitmap2);
            index = i + 1;
            publishProgress(index);
        }

        String path = Constants.getPath("image/outputImage/", "image_" + System.currentTimeMillis() + ".png");
        ImageUtils.saveBitmapToSd(bitmap1, path);
        bitmap1.recycle();
        return path;
    }

    private Bitmap spliceImage(Bitmap bitmap1, Bitmap bitmap2) {

        // Both halves are scaled to the wider width. With widths of 800 and 1000 px, the 1000 px
        // image keeps scale 1.0 and an 800x600 image becomes 1000x750, so the height is 750 plus
        // the other image's height.
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());

        bitmap1 = scaleMatrix(bitmap1, width);
        bitmap2 = scaleMatrix(bitmap2, width);
        int height = bitmap1.getHeight() + bitmap2.getHeight();
        Log.d("wtr", "width:" + width + "\nheight:" + height);
        Bitmap bitmap3;
        try {
            bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "spliceImage: ", e);
            System.gc();
            bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap3);
        // The white fill shows behind any transparent pixels in the inputs.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        // The second image starts at the scaled height of the first, so the two touch without
        // overlapping.
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        bitmap1.recycle();
        bitmap2.recycle();
        return bitmap3;
    }

    private Bitmap scaleMatrix(Bitmap bitmap, int width) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Height is scaled by the same factor as width, which keeps the aspect ratio; the filter
        // flag smooths the result.
        float scaleWidth = width / (float) bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    @Override
    protected void onPostExecute(String path) {
        taskCallBack.onFinish(path);
        super.onPostExecute(path);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        taskCallBack.onUpdate(values[0]);
        super.onProgressUpdate(values);
    }

    public interface TaskCallBack {
        void onInit();

        void onUpdate(int finishedCount);

        void onFinish(String path);
    }
}
