// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: a small HTTP server answering the app's SOAP calls from in-memory state.
package orderingservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The ordering service's replacement. The app posts to uri() + "/" + method; the method is taken
 * from the last path segment. GET uri() + "/img/NAME.png" serves the placeholder images the
 * replies name.
 */
public final class OrderingService {

    private static final String PATH = "/DataLayer.svc";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String uri;
    private final Map<String, byte[]> images = new HashMap<>();
    /** Guards store and methods: one call at a time works on the state. */
    private final Object lock = new Object();
    private Store store;
    private Map<String, Function<Soap.Request, String>> methods;

    private OrderingService(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.uri = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        install(store);
    }

    private void install(Store fresh) {
        fresh.imageBase = uri;
        AccountMethods account = new AccountMethods(fresh);
        CatalogMethods catalog = new CatalogMethods(fresh);
        OrderMethods order = new OrderMethods(fresh);
        Map<String, Function<Soap.Request, String>> methods = new HashMap<>();
        methods.put("GetHomeData", account::getHomeData);
        methods.put("SaveDeviceToken", account::saveDeviceToken);
        methods.put("LogIn", account::logIn);
        methods.put("RecoverPassword", account::recoverPassword);
        methods.put("RegisterUser", account::registerUser);
        methods.put("GetMyAccountData", account::getMyAccountData);
        methods.put("SaveAccountAddress", account::saveAccountAddress);
        methods.put("LogOut", account::logOut);
        methods.put("GetPushCampaign", account::getPushCampaign);
        methods.put("GetCEPData", catalog::getCepData);
        methods.put("GetSERPData", catalog::getSerpData);
        methods.put("GetLocationData", catalog::getLocationData);
        methods.put("GetRestaurantData", catalog::getRestaurantData);
        methods.put("GetRestaurantMenuData", catalog::getRestaurantMenuData);
        methods.put("GetRestaurantMenuDetailData", catalog::getRestaurantMenuDetailData);
        methods.put("AddMenuItem", order::addMenuItem);
        methods.put("GetUserBasicAndOrder", order::getUserBasicAndOrder);
        methods.put("EraseOrderItem", order::eraseOrderItem);
        methods.put("GetOrderEndData", order::getOrderEndData);
        methods.put("OrderEndSaveAddress", order::orderEndSaveAddress);
        methods.put("OrderEndValidateCoupon", order::orderEndValidateCoupon);
        methods.put("SendOrder", order::sendOrder);
        methods.put("GetOrderConfirmationData", order::getOrderConfirmationData);
        methods.put("Reorder", order::reorder);
        this.store = fresh;
        this.methods = methods;
    }

    /** Starts on 127.0.0.1 at this port (0: any free port), state fresh from the data file. */
    public static OrderingService start(int port) throws IOException {
        // Without TCP_NODELAY every call the app makes (it always sends Expect: 100-Continue)
        // waits out a delayed ACK between the 100 and the reply. Read once, when the JDK's
        // server configuration first loads.
        if (System.getProperty("sun.net.httpserver.nodelay") == null) {
            System.setProperty("sun.net.httpserver.nodelay", "true");
        }
        Store store = Store.load();
        Soap.warmUp();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ordering-service");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        OrderingService service = new OrderingService(server, executor, store);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    /** The base URI to hand to the app (e.g. as the service.uri system property). */
    public String uri() {
        return uri;
    }

    /**
     * Drops all state (sessions, baskets, new users, orders, tokens, opened or closed branches)
     * and reloads the data file, keeping the same port and uri().
     */
    public void reset() throws IOException {
        Store fresh = Store.load();
        synchronized (lock) {
            install(fresh);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Moves an order's status on, as the restaurant would: 0 sent, 2 received by the restaurant,
     * 1 confirmed, 3 cancelled. GetOrderConfirmationData and the order lists then show it.
     */
    public void setOrderStatus(int orderNumber, int status) {
        if (status < 0 || status > 3) {
            throw new IllegalArgumentException("status must be 0, 1, 2 or 3: " + status);
        }
        synchronized (lock) {
            Store.Order o = store.orders.get(orderNumber);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderNumber);
            }
            o.status = status;
        }
    }

    /** The order's status as the service keeps it, or -1 for an unknown order. */
    public int orderStatus(int orderNumber) {
        synchronized (lock) {
            Store.Order o = store.orders.get(orderNumber);
            return o == null ? -1 : o.status;
        }
    }

    /** The card data (PaymentData) SendOrder kept with an online-paid order, as sent; empty for none. */
    public Map<String, String> orderPaymentData(int orderNumber) {
        synchronized (lock) {
            Store.Order o = store.orders.get(orderNumber);
            return o == null ? new HashMap<>() : new HashMap<>(o.card);
        }
    }

    /** The e-mail SaveDeviceToken last stored with this device token ("" for none given). */
    public String deviceTokenEmail(String token) {
        synchronized (lock) {
            Store.DeviceToken t = store.deviceTokens.get(token);
            return t == null ? null : t.email;
        }
    }

    /** Opens or closes a restaurant branch. */
    public void setBranchOpen(int restaurant, int filial, boolean open) {
        synchronized (lock) {
            Store.Branch b = store.branch(restaurant, filial);
            if (b == null) {
                throw new IllegalArgumentException("no branch " + restaurant + "/" + filial);
            }
            b.open = open;
        }
    }

    /** Drops a user's addresses, as an account with none registered has. */
    public void clearAddresses(String email) {
        synchronized (lock) {
            store.user(email).addresses.clear();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        OrderingService s = start(port);
        System.out.println(s.uri());
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("GET") && path.contains("/img/")) {
                image(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if (method.equals("POST")) {
                soap(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if (method.equals("GET")) {
                send(ex, 200, "text/plain; charset=utf-8",
                        "Ordering service stand-in (DataLayer.svc); POST SOAP to " + uri + "/METHOD\n");
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed\n");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/xml; charset=utf-8", Soap.fault(e.toString()));
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex, String name) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Function<Soap.Request, String> m;
        synchronized (lock) {
            m = methods.get(name);
        }
        if (m == null) {
            send(ex, 500, "text/xml; charset=utf-8", Soap.fault("Unknown method " + name));
            return;
        }
        Soap.Request req;
        try {
            req = Soap.parse(name, body);
        } catch (Exception e) {
            send(ex, 400, "text/xml; charset=utf-8", Soap.fault("Bad request: " + e.getMessage()));
            return;
        }
        String result;
        synchronized (lock) {
            // Looked up again: a reset() in between may have put in fresh state.
            result = methods.get(name).apply(req);
        }
        send(ex, 200, "text/xml; charset=utf-8", Soap.envelope(name, result));
    }

    private void image(HttpExchange ex, String file) throws IOException {
        if (!file.matches("[A-Za-z0-9_-]+\\.png")) {
            send(ex, 404, "text/plain; charset=utf-8", "not found\n");
            return;
        }
        byte[] png;
        synchronized (images) {
            png = images.get(file);
            if (png == null) {
                String name = file.substring(0, file.length() - 4);
                int size = name.endsWith("_2x") ? 128 : 64;
                png = Png.solid(size, size, colour(name.replace("_2x", "")));
                images.put(file, png);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    /** A steady, mid-tone colour for a name, so each image looks the same on every run. */
    private static int colour(String name) {
        int h = name.hashCode();
        int r = 64 + ((h >>> 16) & 0x7f);
        int g = 64 + ((h >>> 8) & 0x7f);
        int b = 64 + (h & 0x7f);
        return (r << 16) | (g << 8) | b;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
