// Stand-in for PictureSelector's (com.wildma, not served) picking screen: opens the system image
// picker, cuts the picked image to its centred square when asked, writes it as a JPEG to the
// external cache (where FileUtils cleans up) and returns its PictureBean under "picture_result".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    static final String CUT = "cut";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery opens here and the cut is always the centred square with no crop
        // screen, while the library first offers a camera or album choice and crops through the
        // system crop screen.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            boolean cut = getIntent().getBooleanExtra(CUT, false);
            File file = new File(getExternalCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                if (picture == null) {
                    throw new IOException("not an image: " + data.getData());
                }
                if (cut) {
                    int side = Math.min(picture.getWidth(), picture.getHeight());
                    picture = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                            (picture.getHeight() - side) / 2, side, side);
                }
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("picture_result", new PictureBean(file.getAbsolutePath(), cut)));
            } catch (IOException e) {
                Log.e("PictureSelectActivity", "onActivityResult: ", e);
            }
        }
        finish();
    }
}
