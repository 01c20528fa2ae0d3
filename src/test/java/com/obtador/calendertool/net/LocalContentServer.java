package com.obtador.calendertool.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtador.calendertool.net.server.ContentServer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Starts the content server stand-in once, its 3/5 history and 2024-03-05 almanac also served
 * for today (the pages ask for today), and points the app's clients at it.
 */
public final class LocalContentServer {
    private static String url;

    public static synchronized void start() throws IOException {
        if (url == null) {
            JsonObject data = ContentServer.load();
            Calendar now = Calendar.getInstance();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
            copy(data, "queryEvent", "day", "3/5", (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH));
            copy(data, "laohuangli", "yangli", "2024-03-05", today);
            copy(data, "hours", "yangli", "2024-03-05", today);
            url = ContentServer.start(data);
        }
        System.setProperty(NetWorkManager.HOST_PROPERTY, url);
    }

    /** Points the clients at a closed port, so only what the pages cached can show. */
    public static void offline() {
        System.setProperty(NetWorkManager.HOST_PROPERTY, "http://127.0.0.1:1/");
        NetWorkManager.getInstance().init();
        NetWorkManager.getInstance().init3c();
        NetWorkManager.getInstance().initTX();
        System.setProperty(NetWorkManager.HOST_PROPERTY, url);
    }

    private static void copy(JsonObject data, String list, String field, String from, String to) {
        if (from.equals(to)) return;
        JsonArray items = data.getAsJsonArray(list);
        for (JsonElement item : items.deepCopy()) {
            if (item.getAsJsonObject().get(field).getAsString().equals(from)) {
                item.getAsJsonObject().addProperty(field, to);
                items.add(item);
            }
        }
    }
}
