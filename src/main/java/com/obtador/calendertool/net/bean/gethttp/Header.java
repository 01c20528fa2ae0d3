/*
 * Holds header fields of a response: an int code, a success flag, a message, an int ts, and the
 * strings encrypt, iv and sign, with plain getters and setters only.
 */
package com.obtador.calendertool.net.bean.gethttp;

public class Header {

    /**
     * code, success and ts are primitives, so they read 0, false and 0 when the JSON omits them,
     * not null.
     */
    private int code;
    private String encrypt;
    private String iv;
    private String message;
    private String sign;
    private boolean success;
    private int ts;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getIv() {
        return iv;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Gson reads and writes fields directly, so naming this boolean getter getSuccess rather than
     * isSuccess does not change the JSON key.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public int getTs() {
        return ts;
    }

}
