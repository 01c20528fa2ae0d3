package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Matisse's MimeType (not served): the image types the picker offers.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    private final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * One type for the system picker: the common one, e.g. image/* for images.
     */
    static String typeOf(Set<MimeType> types) {
        String common = null;
        for (MimeType mimeType : types) {
            String main = mimeType.type.substring(0, mimeType.type.indexOf('/'));
            common = common == null || common.equals(main) ? main : "*";
        }
        return (common == null ? "*" : common) + "/*";
    }
}
