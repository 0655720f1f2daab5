// Stand-in for the clinic's backend server, which can't be had here: a small in-memory HTTP
// server answering the endpoints the Android app calls (login, schedules, bookings, quick
// messages, evaluations, uploaded images) from a JSON data file. Used by the app's tests
// in-process and from the command line: java ClinicBackend <data file> <port>.
package com.melsatra.bowen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ClinicBackend {
    /** One endpoint: its HTTP method, the flag the app checks ("success" or "executed"), its action. */
    private record Route(String method, String flag, Function<Map<String, String>, JsonObject> action) {}

    /** A refused request; the message goes back to the app. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final Path folder;
    private final List<JsonObject> doctors;
    private final List<JsonObject> schedules;
    private final List<JsonObject> bookings;
    private final List<JsonObject> messages;
    private final List<JsonObject> evaluations;
    private final Map<String, Route> routes = Map.of(
            "/consult/login", new Route("POST", "success", this::login),
            "/consultScheduling/list", new Route("GET", "executed", this::schedules),
            "/userReservation/selectUsUser", new Route("GET", "success", this::bookings),
            "/consultMessage/list", new Route("GET", "executed", this::messages),
            "/consultMessage/add", new Route("POST", "success", this::addMessage),
            "/consultMessage/delete", new Route("POST", "success", this::deleteMessage),
            "/consultMessage/setDefault", new Route("POST", "success", this::setDefaultMessage),
            "/consultEvaluate/list", new Route("GET", "executed", this::evaluations));
    private HttpServer server;

    public ClinicBackend(Path dataFile) throws IOException {
        folder = dataFile.toAbsolutePath().normalize().getParent();
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, UTF_8)).getAsJsonObject();
        doctors = records(data, "doctors");
        schedules = records(data, "schedules");
        bookings = records(data, "bookings");
        messages = records(data, "messages");
        evaluations = records(data, "evaluations");
    }

    public ClinicBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ClinicBackend <data file> <port>");
            System.exit(2);
        }
        ClinicBackend backend = new ClinicBackend(Path.of(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("clinic backend on http://127.0.0.1:" + backend.server.getAddress().getPort()
                + "/ with " + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null && !path.startsWith("/upload/")) {
                exchange.sendResponseHeaders(404, -1);
            } else if (!exchange.getRequestMethod().equals(route == null ? "GET" : route.method())) {
                exchange.sendResponseHeaders(405, -1);
            } else if (route == null) {
                upload(exchange, path.substring("/upload/".length()));
            } else {
                JsonObject answer;
                try {
                    answer = route.action().apply(params(exchange));
                } catch (Refused e) {
                    // The app reads a list answer's pageInfo even when it is refused.
                    answer = route.flag().equals("executed") ? pageInfo("executed", 0, new JsonArray())
                            : new JsonObject();
                    answer.addProperty(route.flag(), false);
                    answer.addProperty("message", e.getMessage());
                }
                send(exchange, answer);
            }
        }
    }

    private JsonObject login(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String password = p.getOrDefault("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            throw new Refused("请输入手机号和密码");
        }
        JsonObject doctor = doctors.stream()
                .filter(d -> phone.equals(str(d, "phone")) && password.equals(str(d, "password")))
                .findFirst().orElseThrow(() -> new Refused("手机号或密码错误"));
        JsonObject answer = ok("登录成功");
        answer.add("data", pick(doctor, "token", "consultId", "doctorId", "name", "avatar", "phone",
                "imAccount", "imToken"));
        return answer;
    }

    private JsonObject schedules(Map<String, String> p) {
        int consultId = doctor(p, "consultId");
        List<JsonObject> items = schedules.stream().filter(s -> num(s, "consultId") == consultId)
                .map(s -> pick(s, "week", "type", "startTime", "endTime")).toList();
        return pageAnswer(items, param(p, "pageNum", null), param(p, "pageSize", 50));
    }

    private JsonObject bookings(Map<String, String> p) {
        int doctorId = doctor(p, "doctorId");
        LocalDate from = date(p.get("startTime"));
        LocalDate to = date(p.get("endTime"));
        Integer isVisit = given(p, "isVisit") ? param(p, "isVisit", null) : null;
        JsonArray list = new JsonArray();
        bookings.stream()
                .filter(b -> num(b, "doctorId") == doctorId)
                .filter(b -> isVisit == null || num(b, "isVisit") == isVisit)
                .filter(b -> (from == null || !day(b).isBefore(from)) && (to == null || !day(b).isAfter(to)))
                .sorted(Comparator.comparing(ClinicBackend::day).thenComparing(b -> str(b, "bookTimes")))
                .forEach(b -> {
                    JsonObject item = pick(b, "userName", "bookTimes", "bookTimee", "price", "source");
                    item.addProperty("bookTime", day(b).atTime(LocalTime.parse(str(b, "bookTimes")))
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    item.addProperty("hsSId", day(b).toString());
                    list.add(item);
                });
        return pageInfo("success", list.size(), list);
    }

    private JsonObject messages(Map<String, String> p) {
        int consultId = doctor(p, "consultId");
        int status = param(p, "messageStatus", null);
        List<JsonObject> items = messages.stream()
                .filter(m -> num(m, "consultId") == consultId && num(m, "messageStatus") == status)
                .sorted(Comparator.comparingInt(m -> num(m, "id")))
                .map(m -> pick(m, "id", "messagePush", "isDefault")).toList();
        return pageAnswer(items, param(p, "pageNum", null), param(p, "pageSize", 50));
    }

    private JsonObject addMessage(Map<String, String> p) {
        int consultId = doctor(p, "consultId");
        String text = p.getOrDefault("messagePush", "");
        if (text.isEmpty()) {
            throw new Refused("消息内容不能为空");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.stream().mapToInt(m -> num(m, "id")).max().orElse(0) + 1);
        message.addProperty("consultId", consultId);
        message.addProperty("messagePush", text);
        message.addProperty("messageStatus", param(p, "messageStatus", null));
        message.addProperty("isDefault", 0);
        messages.add(message);
        return ok("添加成功");
    }

    private JsonObject deleteMessage(Map<String, String> p) {
        messages.remove(message(p));
        return ok("删除成功");
    }

    private JsonObject setDefaultMessage(Map<String, String> p) {
        JsonObject chosen = message(p);
        messages.stream().filter(m -> num(m, "consultId") == num(chosen, "consultId"))
                .forEach(m -> m.addProperty("isDefault", m == chosen ? 1 : 0));
        return ok("设置成功");
    }

    private JsonObject evaluations(Map<String, String> p) {
        int consultId = doctor(p, "consultId");
        List<JsonObject> items = evaluations.stream().filter(e -> num(e, "consultId") == consultId)
                .sorted(Comparator.comparingLong((JsonObject e) -> e.get("gmtCreate").getAsLong()).reversed())
                .map(e -> pick(e, "userName", "userImg", "evaluate", "recollections", "gmtCreate"))
                .toList();
        return pageAnswer(items, param(p, "pageNum", null), param(p, "pageSize", 10));
    }

    private void upload(HttpExchange exchange, String relative) throws IOException {
        Path file = folder.resolve(relative).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String name = file.getFileName().toString().toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        write(exchange, Files.readAllBytes(file));
    }

    /** The doctor id or consult id named by parameter key; refused when it names no doctor. */
    private int doctor(Map<String, String> p, String key) {
        int id = param(p, key, null);
        if (doctors.stream().noneMatch(d -> num(d, key) == id)) {
            throw new Refused("医生不存在");
        }
        return id;
    }

    /** The message named by parameter id; refused when there is none. */
    private JsonObject message(Map<String, String> p) {
        int id = param(p, "id", null);
        return messages.stream().filter(m -> num(m, "id") == id).findFirst()
                .orElseThrow(() -> new Refused("消息不存在"));
    }

    /** A numeric parameter; the default applies when it is absent or empty, none means required. */
    private static int param(Map<String, String> p, String key, Integer fallback) {
        if (fallback != null && !given(p, key)) {
            return fallback;
        }
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数" + key + "无效");
        }
    }

    private static boolean given(Map<String, String> p, String key) {
        return p.containsKey(key) && !p.get(key).isEmpty();
    }

    private static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Refused("日期格式错误");
        }
    }

    /** A booking's date: "date" as yyyy-MM-dd, or "day" as an offset from today. */
    private static LocalDate day(JsonObject booking) {
        return booking.has("date") ? LocalDate.parse(str(booking, "date"))
                : LocalDate.now(ZoneId.systemDefault()).plusDays(num(booking, "day"));
    }

    private static JsonObject pageAnswer(List<JsonObject> items, int num, int size) {
        if (num < 1 || size < 1) {
            throw new Refused("分页参数无效");
        }
        int from = (int) Math.min(items.size(), (long) (num - 1) * size);
        int to = (int) Math.min(items.size(), (long) from + size);
        JsonArray list = new JsonArray();
        items.subList(from, to).forEach(list::add);
        return pageInfo("executed", items.size(), list);
    }

    /** {flag: true, "pageInfo": {"total", "list"}}. */
    private static JsonObject pageInfo(String flag, int total, JsonArray list) {
        JsonObject info = new JsonObject();
        info.addProperty("total", total);
        info.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty(flag, true);
        answer.add("pageInfo", info);
        return answer;
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) {
                copy.add(key, source.get(key).deepCopy());
            }
        }
        return copy;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> records(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String query : new String[] {exchange.getRequestURI().getRawQuery(), body}) {
            if (query == null || query.isEmpty()) {
                continue;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return p;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        write(exchange, answer.toString().getBytes(UTF_8));
    }

    private static void write(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
