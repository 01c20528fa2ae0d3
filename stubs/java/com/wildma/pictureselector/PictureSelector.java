// Stand-in for PictureSelector (com.wildma, not served): starts its picking screen for a result.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * Picks an image with the system picker; with cut, its centred square is kept. The result's
     * "picture_result" is the PictureBean of the file written.
     */
    public void selectPicture(boolean cut) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CUT, cut), requestCode);
    }
}
