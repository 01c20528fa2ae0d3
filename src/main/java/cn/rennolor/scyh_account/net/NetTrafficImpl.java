/*
 * Client for the account server. Each public call builds an ordered form map and hands it to post.
 * post runs on a shared cached thread pool, sends a URL-encoded POST to serverUrl() plus
 * /account-server/api/ plus the path, and parses the JSON reply. The outcome is posted to the main
 * looper, so callbacks may update views. Only login asks for the reply's data string; the other
 * calls receive Boolean.TRUE on success. I/O or JSON failures become the module's network error
 * string, while a nonzero code passes the server's message on.
 */
package cn.rennolor.scyh_account.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.rennolor.scyh_account.R;
import cn.rennolor.scyh_account.utils.LibUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 账号服务端接口：请求在后台线程发出，结果回到主线程。
 * 服务端地址取系统属性 scyh.account.server（如 http://127.0.0.1:8080），未设置时为本机8080端口。
 */
public class NetTrafficImpl {
    public static final String SERVER = "scyh.account.server";
    /**
     * Static, so every instance shares the pool; idle threads are reused and new ones are created
     * on demand.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Only the application context is kept; it is used solely to look up the network error string.
     */
    private final Context context;
    /**
     * Bound to the main looper whatever thread builds the instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ITrafficCallback<T> {
        void onSuccess(T response);

        void onFailure(String errorMsg);
    }

    public NetTrafficImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String serverUrl() {
        // Read on every request, so a change to the property affects the next call.
        return System.getProperty(SERVER, "http://127.0.0.1:8080");
    }

    /**
     * 登录，账号不存在时以此密码注册；成功时返回账号的JSON
     */
    public void login(ITrafficCallback<String> callback, String phone, String password) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // returnsData is true here, so success delivers the reply's data value as a string.
        post("account/login", params, callback, true);
    }

    /**
     * 向手机号发送验证码；register为true时要求账号未注册，否则要求账号已存在
     */
    public void sendVerifyCode(ITrafficCallback<Boolean> callback, String phone, boolean register) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        // Sent as the text "true" or "false".
        params.put("register", String.valueOf(register));
        post("account/send_code", params, callback, false);
    }

    public void checkVerifyCode(ITrafficCallback<Boolean> callback, String phone, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        post("account/check_code", params, callback, false);
    }

    /**
     * 重置密码，手机号须先通过验证码校验
     */
    public void resetPassword(ITrafficCallback<Boolean> callback, String phone, String password) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        post("account/reset_password", params, callback, false);
    }

    public void feedback(ITrafficCallback<Boolean> callback, String userId, String appId, String text, String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("appId", appId);
        params.put("text", text);
        // A null argument, such as an absent phone, is left out of the form body by post.
        params.put("phone", phone);
        post("common/feedback", params, callback, false);
    }

    /**
     * 以表单提交；服务端回复 {"code":0,"message":...,"data":...}，code为0时成功，
     * returnsData时把data原样交给回调，否则回调得到true
     */
    @SuppressWarnings("unchecked")
    private <T> void post(String path, Map<String, String> params, ITrafficCallback<T> callback, boolean returnsData) {
        // The whole request runs on a pool thread, and the caller returns at once.
        EXECUTOR.execute(() -> {
            Object result = null;
            String error;
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Null values are skipped rather than sent empty; for example, {userId=null,
                    // text="hi"} gives the body text=hi.
                    if (entry.getValue() == null) continue;
                    if (body.length() > 0) body.append('&');
                    // Only values are URL-encoded, e.g. "a b" becomes a+b; keys are written as
                    // they are.
                    body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl() + "/account-server/api/" + path).openConnection();
                // A timeout raises SocketTimeoutException, an IOException, so it ends in the
                // network error message.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Writing a body with doOutput set turns the request into a POST.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                // getInputStream throws IOException for HTTP error statuses, so those also report
                // the network error.
                JSONObject reply = JSON.parseObject(LibUtils.readText(conn.getInputStream()));
                // getIntValue returns 0 when code is absent, so a reply without a code counts as
                // success.
                if (reply.getIntValue("code") == 0) {
                    result = returnsData ? reply.getString("data") : Boolean.TRUE;
                    error = null;
                } else {
                    error = reply.getString("message");
                }
            } catch (IOException | JSONException e) {
                error = context.getString(R.string.lib_net_error);
            }
            // Copied into effectively final locals so that the lambda below can capture them.
            Object response = result;
            String errorMsg = error;
            handler.post(() -> {
                // A null error is the success signal.
                if (errorMsg == null) {
                    callback.onSuccess((T) response);
                } else {
                    callback.onFailure(errorMsg);
                }
            });
        });
    }
}
