package shopserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Okio;

/**
 * Stand-in for the shop's API server (https://www.shop.example), which cannot be had: answers every
 * call of ElvirelApi and JsonDownloadClient from the data file shop-data.json beside this class,
 * on 127.0.0.1. The app reaches it through the system property shop.baseUrl (see baseUrl()).
 * Device registrations and subscriptions are kept in memory; devices() shows them.
 */
public final class ShopApiServer {
    /** What the server holds for one device token. */
    public static final class Device {
        public final int osType;
        public final String appVersion;
        public final List<String> subscriptions;
        public final String pushTimeRange;

        Device(int osType, String appVersion, List<String> subscriptions, String pushTimeRange) {
            this.osType = osType;
            this.appVersion = appVersion;
            this.subscriptions = subscriptions;
            this.pushTimeRange = pushTimeRange;
        }
    }

    /** An answer other than 200: its HTTP status and message. */
    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Map<String, Object>> MAP_ADAPTER =
            MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private static final JsonAdapter<Object> ANY_ADAPTER = MOSHI.adapter(Object.class);

    private final Map<String, Object> data;
    private final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @SuppressWarnings("unchecked")
    private ShopApiServer(int port) throws IOException {
        try (InputStream in = ShopApiServer.class.getResourceAsStream("shop-data.json")) {
            data = (Map<String, Object>) integral(MAP_ADAPTER.fromJson(Okio.buffer(Okio.source(in))));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on the given port of 127.0.0.1; 0 takes a free port. */
    public static ShopApiServer start(int port) throws IOException {
        return new ShopApiServer(port);
    }

    /** http://127.0.0.1:port, the value for the system property shop.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The devices registered so far, by token, in order of first registration. */
    public Map<String, Device> devices() {
        synchronized (devices) {
            return new LinkedHashMap<>(devices);
        }
    }

    /** Runs the server until the process ends: java shopserver.ShopApiServer [port]. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            body = answer(exchange.getRequestURI().getPath(), params);
        } catch (Failure f) {
            status = f.status;
            body = envelope(status, f.getMessage());
        }
        byte[] bytes = ANY_ADAPTER.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> params) throws Failure {
        switch (path) {
            case "/api/order_history/get": {
                List<Map<String, Object>> orders = new ArrayList<>(list("orders"));
                // newest first
                orders.sort(Comparator.comparing((Map<String, Object> o) -> (String) o.get("recv_order_date")).reversed());
                List<Object> page = new ArrayList<>();
                for (Map<String, Object> order : page(orders, params)) {
                    page.add(pick(order, "recv_order_no", "recv_order_date", "ro_form_no", "delivery_status"));
                }
                Map<String, Object> history = new LinkedHashMap<>();
                history.put("order_history", page);
                history.put("order_count", page.size());
                history.put("order_hit", orders.size());
                return ok("result", history);
            }
            case "/api/order_history/detail/get": {
                String formNo = required(params, "ro_form_no");
                for (Map<String, Object> order : list("orders")) {
                    if (formNo.equals(order.get("ro_form_no"))) return ok("result", List.of(order));
                }
                throw new Failure(404, "order " + formNo + " not found");
            }
            case "/api/delivery/company/2.0/get": {
                List<Map<String, Object>> companies = list("delivery_companies");
                Map<String, Object> answer = ok("result", page(companies, params));
                answer.put("hit", companies.size());
                return answer;
            }
            case "/api/delivery_status/2.1/get": {
                Map<String, Object> order = orderByNo(number(params, "recv_order_no"));
                List<String> invoices = Arrays.asList(required(params, "ship_invoice_no").split(","));
                List<Object> result = new ArrayList<>();
                for (Map<String, Object> status : list("delivery_statuses")) {
                    Object invoice = status.get("ship_invoice_no");
                    if (invoices.contains(invoice) && invoicesOf(order).contains(invoice)) result.add(status);
                }
                if (!invoicesOf(order).containsAll(invoices)) throw new Failure(404, "unknown invoice in " + invoices);
                return ok("result", result);
            }
            case "/api/coupon/get":
                return ok("result", page(list("coupons"), params));
            case "/api/category_sale/get": {
                int type = number(params, "type");
                List<Object> result = new ArrayList<>();
                for (Map<String, Object> category : list("category_sales")) {
                    if (((Number) category.get("type")).intValue() == type) result.add(category);
                }
                return ok("result", result);
            }
            case "/api/device/register":
                register(params, Collections.emptyList(), null);
                return envelope(200, "registered");
            case "/api/device/subscribe": {
                String subscriptions = params.getOrDefault("subscriptions", "");
                List<String> entries = subscriptions.isEmpty() ? Collections.emptyList() : Arrays.asList(subscriptions.split(","));
                for (String entry : entries) {
                    if (entry.startsWith("c-") && !hasEntry("category_sales", "category_code", entry.substring(2))) {
                        throw new Failure(400, "unknown category " + entry);
                    }
                }
                String timeRange = required(params, "push_time_range");
                if (!hasEntry("push_time_ranges", "pushTimeRangeCode", timeRange)) {
                    throw new Failure(400, "unknown push time range " + timeRange);
                }
                register(params, entries, timeRange);
                return envelope(200, "subscribed");
            }
            case "/app/json/app_version.json":
                return data.get("app_versions");
            case "/app/json/push_time_range.json":
                return data.get("push_time_ranges");
            default:
                throw new Failure(404, path + " not found");
        }
    }

    private void register(Map<String, String> params, List<String> subscriptions, String timeRange) throws Failure {
        devices.put(required(params, "device_token"),
                new Device(number(params, "os_type"), required(params, "app_version"), subscriptions, timeRange));
    }

    private Map<String, Object> orderByNo(int recvOrderNo) throws Failure {
        for (Map<String, Object> order : list("orders")) {
            if (((Number) order.get("recv_order_no")).intValue() == recvOrderNo) return order;
        }
        throw new Failure(404, "order " + recvOrderNo + " not found");
    }

    /** Moshi reads every JSON number as a Double: whole ones become Longs, so they are written back as 12, not 12.0. */
    @SuppressWarnings("unchecked")
    private static Object integral(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> integral(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(ShopApiServer::integral);
        return value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> invoicesOf(Map<String, Object> order) {
        List<Object> invoices = new ArrayList<>();
        for (Map<String, Object> ship : (List<Map<String, Object>>) order.get("ship")) {
            for (Map<String, Object> detail : (List<Map<String, Object>>) ship.get("ship_detail")) {
                invoices.add(detail.get("ship_invoice_no"));
            }
        }
        return invoices;
    }

    private boolean hasEntry(String listName, String key, String value) {
        for (Map<String, Object> entry : list(listName)) {
            Object held = entry.get(key);
            String text = held instanceof Number ? String.valueOf(((Number) held).longValue()) : String.valueOf(held);
            if (text.equals(value)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    /** The 1-based page of the given size; a page past the end is empty. */
    private static <T> List<T> page(List<T> all, Map<String, String> params) throws Failure {
        int page = number(params, "page");
        int size = number(params, "size");
        if (page < 1 || size < 1) throw new Failure(400, "page and size must be positive");
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) picked.put(key, from.get(key));
        return picked;
    }

    private static Map<String, Object> envelope(int status, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", status == 200 ? "I000" : "E" + status);
        message.put("default_text", text);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", status);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = envelope(200, "OK");
        answer.put(key, value);
        return answer;
    }

    private static String required(Map<String, String> params, String name) throws Failure {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new Failure(400, name + " is required");
        return value;
    }

    private static int number(Map<String, String> params, String name) throws Failure {
        try {
            return Integer.parseInt(required(params, name));
        } catch (NumberFormatException e) {
            throw new Failure(400, name + " must be a number");
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
