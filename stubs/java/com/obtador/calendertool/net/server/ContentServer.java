package com.obtador.calendertool.net.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the content servers the app's Request reaches (history today, the almanac and its
 * hours, the solar terms, garbage classification, the driving-test questions): a local HTTP server on 127.0.0.1 answering
 * those paths from content.json by the request's parameters, in the servers' reply forms
 * ({error_code, reason, result} and {code, msg, newslist}). Point the app at it with the
 * calendertool.host system property.
 */
public class ContentServer {

    /** Starts a server on content.json and returns its base URL. */
    public static String start() throws IOException {
        return start(load());
    }

    public static JsonObject load() throws IOException {
        try (Reader reader = new InputStreamReader(ContentServer.class.getResourceAsStream("content.json"),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public static String start(JsonObject data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            JsonObject answer = answer(data, exchange.getRequestURI());
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static JsonObject answer(JsonObject data, URI uri) throws UnsupportedEncodingException {
        String path = uri.getPath();
        String[] parts = path.split("/");
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        if (path.startsWith("/scyh-server/api/juhe/todayOnhistory/queryEvent/") && parts.length == 8) {
            return juhe(find(data, "queryEvent", "day", parts[6] + "/" + parts[7], false), false);
        } else if (path.startsWith("/scyh-server/api/juhe/todayOnhistory/queryDetail/") && parts.length == 7) {
            return juhe(find(data, "queryDetail", "e_id", parts[6], false), false);
        } else if (path.equals("/laohuangli/d")) {
            return juhe(find(data, "laohuangli", "yangli", query.get("date"), false), true);
        } else if (path.equals("/laohuangli/h")) {
            return juhe(find(data, "hours", "yangli", query.get("date"), false), false);
        } else if (path.equals("/jieqi/index")) {
            return tx(find(data, "jieqi", "name", query.get("word"), false));
        } else if (path.equals("/lajifenlei/index")) {
            return tx(find(data, "lajifenlei", "name", query.get("word"), true));
        } else if (path.equals("/jztk/query")) {
            return juhe(find(data, "jztk", "j", query.get("j"), false), false);
        }
        return null;
    }

    /** The items of a list whose field equals the value (or contains it). */
    private static JsonArray find(JsonObject data, String list, String field, String value, boolean contains) {
        JsonArray found = new JsonArray();
        if (value == null || value.isEmpty()) return found;
        for (JsonElement item : data.getAsJsonArray(list)) {
            String text = item.getAsJsonObject().get(field).getAsString();
            if (contains ? text.contains(value) : text.equals(value)) found.add(item);
        }
        return found;
    }

    private static JsonObject juhe(JsonArray found, boolean single) {
        JsonObject answer = new JsonObject();
        if (found.size() == 0) {
            answer.addProperty("error_code", 217701);
            answer.addProperty("reason", "查询不到结果");
        } else {
            answer.addProperty("error_code", 0);
            answer.addProperty("reason", "success");
            answer.add("result", single ? found.get(0) : found);
        }
        return answer;
    }

    private static JsonObject tx(JsonArray found) {
        JsonObject answer = new JsonObject();
        if (found.size() == 0) {
            answer.addProperty("code", 250);
            answer.addProperty("msg", "数据返回为空");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("newslist", found);
        }
        return answer;
    }
}
