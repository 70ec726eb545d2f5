// Stand-in for the game's own server (it can't be had here), for runs and tests only: a small HTTP
// server on this machine that answers the channel's login, order, sign check and delivery, each
// reply computed from what is sent.
package com.dj.gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DJ_GameServer {
    private final HttpServer server;
    /** channel user id: server user id */
    private final Map<String, String> userIds = new HashMap<>();
    /** server user id: its token from the last login */
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> signChecks = new ArrayList<>();
    private final List<String> deliveries = new ArrayList<>();
    private String notice = "";
    private int orders;

    public DJ_GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        new DJ_GameServer(port);
        System.out.println("game server stand-in on http://127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The notice page that each login reply names from now on, "" for none. */
    public synchronized void setNotice(String url) {
        notice = url;
    }

    /** The player ids whose signs were checked, in order. */
    public synchronized List<String> getSignChecks() {
        return new ArrayList<>(signChecks);
    }

    /** The data of each delivery that was taken, in order. */
    public synchronized List<String> getDeliveries() {
        return new ArrayList<>(deliveries);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        String reply;
        if (path.equals("/user/login")) {
            reply = login(form);
        } else if (path.equals("/order/create")) {
            reply = order(form);
        } else if (path.startsWith("/channel/huawei/checkSign/")) {
            reply = checkSign(form);
        } else if (path.startsWith("/channel/huawei/notify/")) {
            reply = notify(form);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String login(Map<String, String> form) {
        String channelUserId = form.getOrDefault("channelUserId", "");
        if (channelUserId.isEmpty() || form.getOrDefault("channelToken", "").isEmpty()) {
            return json("transType", "CREATE_USER", "code", 1, "msg", "channelUserId and channelToken are required");
        }
        String userId = userIds.computeIfAbsent(channelUserId, k -> String.valueOf(100001 + userIds.size()));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(userId, token);
        return json("transType", "CREATE_USER", "code", 0, "msg", "ok", "userId", userId, "token", token, "notice", notice);
    }

    private String order(Map<String, String> form) {
        String token = tokens.get(form.getOrDefault("userId", ""));
        if (token == null || !token.equals(form.get("token"))) {
            return json("transType", "CREATE_ORDER", "code", 2, "msg", "user not logged in");
        }
        orders++;
        return json("transType", "CREATE_ORDER", "code", 0, "msg", "ok", "orderId", "DJ" + System.currentTimeMillis() + orders,
                "channelProductId", "hw_" + form.get("productId"));
    }

    private String checkSign(Map<String, String> form) {
        for (String key : new String[] {"playerId", "playerLevel", "openId", "openIdSign", "playerSSign", "ts"}) {
            if (form.getOrDefault(key, "").isEmpty()) {
                return json("code", "1", "msg", key + " is required");
            }
        }
        signChecks.add(form.get("playerId"));
        return json("code", "0", "msg", "ok");
    }

    private String notify(Map<String, String> form) {
        String data = form.getOrDefault("data", "");
        if (data.isEmpty()) {
            return json("Code", 1, "msg", "data is required");
        }
        deliveries.add(data);
        return json("Code", 0, "msg", "ok");
    }

    /** A JSON object of key, value pairs; numbers stay numbers. */
    private static String json(Object... keysAndValues) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':');
            Object value = keysAndValues[i + 1];
            out.append(value instanceof Number ? value.toString() : quote(value));
        }
        return out.append('}').toString();
    }

    private static String quote(Object value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
