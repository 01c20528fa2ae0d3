/*
 * Sends one file, with optional text fields, as a multipart/form-data POST on a new thread and
 * reports back through a single shared listener. uploadFile checks the file; toUploadFile writes
 * each text part, then the file part and the closing boundary, and then reads the reply.
 * initUpload, onUploadProcess and onUploadDone are posted to the main looper, and each is dropped
 * if no listener is set when it runs. Because the instance is a singleton, every upload reports to
 * whichever listener was set last.
 */
package cn.rennolor.scyh_account.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 以multipart/form-data上传文件：在后台线程发出，进度与结果回到主线程的监听器。
 * onUploadDone的responseCode：1成功（message为服务端回复），2文件不存在，3服务端或网络出错。
 */
public class UploadUtil {
    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;
    private static final UploadUtil INSTANCE = new UploadUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is read on the main thread when each posted callback runs, not at the moment it was
     * posted.
     */
    private OnUploadProcessListener onUploadProcessListener;

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }

    public static UploadUtil getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    public void uploadFile(File file, String fileKey, String requestURL, Map<String, String> param) {
        // Even this early failure goes through the handler, so onUploadDone arrives on a later
        // main-loop pass rather than inside this call.
        if (file == null || !file.exists()) {
            done(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        new Thread(() -> toUploadFile(file, fileKey, requestURL, param)).start();
    }

    private void toUploadFile(File file, String fileKey, String requestURL, Map<String, String> param) {
        // A fresh random boundary is made for each request and separates every part of the body.
        String boundary = UUID.randomUUID().toString();
        String end = "\r\n";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // param must not be null; an empty map sends only the file part. Each field is written
            // as "--boundary", a Content-Disposition line naming the key, a blank line, and then
            // the value.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                out.write(("--" + boundary + end + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + end + end
                        + entry.getValue() + end).getBytes("UTF-8"));
            }
            out.write(("--" + boundary + end + "Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                    + file.getName() + "\"" + end + "Content-Type: application/octet-stream" + end + end).getBytes("UTF-8"));
            int fileSize = (int) file.length();
            post(() -> onUploadProcessListener.initUpload(fileSize));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int uploaded = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    uploaded += n;
                    int size = uploaded;
                    // The total is copied into a final local so the lambda sees this chunk's
                    // total. With the 8192-byte buffer, a 20000-byte file reports 8192, 16384 and
                    // then 20000.
                    post(() -> onUploadProcessListener.onUploadProcess(size));
                }
            }
            out.write((end + "--" + boundary + "--" + end).getBytes("UTF-8"));
            out.close();
            // Only HTTP 200 counts as success. Any other status, including other 2xx codes,
            // reports code 3 with the status in the message.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                done(UPLOAD_SUCCESS_CODE, LibUtils.readText(conn.getInputStream()));
            } else {
                done(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + conn.getResponseCode());
            }
        } catch (IOException e) {
            // Connect and read timeouts are 10 seconds each; a timeout or any other I/O failure
            // ends up here as code 3.
            done(UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
        }
    }

    private void done(int responseCode, String message) {
        post(() -> onUploadProcessListener.onUploadDone(responseCode, message));
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (onUploadProcessListener != null) {
                runnable.run();
            }
        });
    }
}
