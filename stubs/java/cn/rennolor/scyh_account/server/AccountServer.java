// Stand-in for the account module's sign-in server (an outside service): accounts kept in memory;
// sign-in (a new phone registers), verify codes (the SMS is printed), password reset, feedback, avatar upload.
package cn.rennolor.scyh_account.server;

import cn.rennolor.scyh_account.net.NetTrafficImpl;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountServer {
    private static final String API = "/account-server/api/";
    private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Set<String> verified = ConcurrentHashMap.newKeySet();
    private static final Map<String, byte[]> avators = new ConcurrentHashMap<>();
    private static final List<String> feedback = new CopyOnWriteArrayList<>();
    private static final Random random = new Random();
    private static String url;

    /**
     * Starts the server once on 127.0.0.1 (a free port), points NetTrafficImpl.SERVER at it and returns its base URL.
     */
    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext(API, AccountServer::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(NetTrafficImpl.SERVER, url);
        return url;
    }

    /** The last verify code "sent" to a phone (the SMS outbox). */
    public static String sentCode(String phone) {
        return codes.get(phone);
    }

    public static List<String> feedback() {
        return feedback;
    }

    /** The avatar last uploaded for an account id, or null. */
    public static byte[] avator(String id) {
        return avators.get(id);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        JSONObject reply = new JSONObject();
        try {
            reply.put("data", path.startsWith("common/upload_avator/")
                    ? upload(path.substring("common/upload_avator/".length()), body)
                    : answer(path, form(new String(body, StandardCharsets.UTF_8))));
            reply.put("code", 0);
            reply.put("message", "ok");
        } catch (IllegalArgumentException e) {
            reply.put("code", 1);
            reply.put("message", e.getMessage());
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object answer(String path, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        JSONObject account = accounts.get(phone);
        switch (path) {
            case "account/login":
                require(!phone.isEmpty(), "账户不能为空");
                if (account == null) {
                    account = new JSONObject();
                    account.put("id", String.valueOf(10000 + accounts.size() + 1));
                    account.put("account", phone);
                    account.put("phone", phone);
                    account.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                    account.put("avator", "");
                    account.put("password", p.get("password"));
                    accounts.put(phone, account);
                }
                require(account.getString("password").equals(p.get("password")), "密码错误");
                JSONObject data = (JSONObject) account.clone();
                data.remove("password");
                return data.toJSONString();
            case "account/send_code":
                boolean register = Boolean.parseBoolean(p.get("register"));
                require(!register || account == null, "账号已注册");
                require(register || account != null, "账号不存在");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("verify code for " + phone + ": " + code);
                return true;
            case "account/check_code":
                require(p.get("code") != null && p.get("code").equals(codes.get(phone)), "验证码错误");
                codes.remove(phone);
                verified.add(phone);
                return true;
            case "account/reset_password":
                require(account != null && verified.remove(phone), "请先验证手机号");
                account.put("password", p.get("password"));
                return true;
            case "common/feedback":
                require(!p.getOrDefault("text", "").isEmpty(), "反馈内容为空");
                feedback.add(p.get("text"));
                return true;
            default:
                throw new IllegalArgumentException("未知接口：" + path);
        }
    }

    /** Keeps the file part of a multipart body as the account's avatar. */
    private static Object upload(String id, byte[] body) {
        JSONObject account = accounts.values().stream().filter(a -> id.equals(a.getString("id"))).findFirst().orElse(null);
        require(account != null, "账号不存在");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("filename=");
        start = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = text.lastIndexOf("\r\n--");
        require(start >= 0 && end > start, "没有上传文件");
        avators.put(id, Arrays.copyOfRange(body, start + 4, end));
        account.put("avator", id);
        return true;
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
