/*
 * Only null and "" count as empty; a string of spaces does not.
 */
package com.obtador.calendertool.markdown;

public class Check {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
