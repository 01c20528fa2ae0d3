package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not served): the app only initializes it and stores nothing through it.
 */
public class LitePal {
    public static void initialize(Context context) {
    }
}
