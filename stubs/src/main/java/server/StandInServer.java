// Stand-in for the app's commerce back end (OCC v2 REST API under occ/v2/{site}/ and the OAuth2 token endpoint),
// which can't be had here. It serves HTTPS on loopback only, with the same PKCS12 bundle the app's client trusts
// (src/main/res/raw/prod.p12), keeps its state in memory and loads its seed data from server/*.json.
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** The KeyUtils stand-in's setting for the app's base URL (see stubs/native/keyutils.c). */
    public static final String BASE_URL_SETTING = "keyutils.baseUrl";

    private final HttpsServer http;
    private final ExecutorService threads;
    private final List<Route> routes = new ArrayList<>();
    private final Shop shop;

    private StandInServer(int port) throws Exception {
        shop = new Shop();
        AccountRoutes.register(this, shop);
        ShopRoutes.register(this, shop);
        OrderRoutes.register(this, shop);
        ContentRoutes.register(this, shop);
        LegacyRoutes.register(this, shop);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::handle);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.start();
        shop.baseUrl = baseUrl();
    }

    /** Starts the server on the given loopback port (0 takes a free one). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * Starts the server on a free loopback port and points the KeyUtils stand-in's base URL at it. The host trusts its
     * certificate too, as a device trusts the real server's: the older screens' client uses the system's trust store.
     */
    public static StandInServer startForApp() {
        StandInServer server = start(0);
        System.setProperty(BASE_URL_SETTING, server.baseUrl());
        trustOnHost();
        return server;
    }

    private static void trustOnHost() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/prod.p12")) {
            Path bundle = Files.createTempFile("stand-in-trust", ".p12");
            bundle.toFile().deleteOnExit();
            Files.copy(in, bundle, StandardCopyOption.REPLACE_EXISTING);
            System.setProperty("javax.net.ssl.trustStore", bundle.toString());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", System.getProperty("keyutils.password", "standin-bundle"));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in certificate not trusted", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + port() + "/";
    }

    /** The server's state: what the app's calls left behind (users, carts, orders, the OTP codes sent). */
    public Shop shop() {
        return shop;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** java server.StandInServer [port]; the port may also come from -Dserver.port (default 8443). */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8443"));
        StandInServer server = start(port);
        System.out.println("Stand-in back end listening on " + server.baseUrl());
    }

    // The bundle is both the server's key and the client's trust store; its password is the KeyUtils setting.
    private static SSLContext tls() throws Exception {
        char[] password = System.getProperty("keyutils.password", "standin-bundle").toCharArray();
        KeyStore bundle = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/prod.p12")) {
            bundle.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(bundle, password);
        // the default provider: under Robolectric that is Conscrypt, as for the app's client
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    // ---- routing

    interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    /** Adds a route; a pattern is relative to occ/v2/{site}/ unless it starts with '/'. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Call call = new Call(exchange);
            Route route = find(call);
            if (route == null) {
                throw new ApiError(404, "UnknownResourceError", null, null, "Bilinmeyen adres: " + call.path);
            }
            synchronized (shop) {
                result = route.handler.handle(call);
            }
        } catch (ApiError e) {
            status = e.status;
            result = e.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = new ApiError(500, "ServerError", null, null, "Bir sorun oluştu").body();
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (result instanceof byte[] bytes) {
            body = bytes;
            type = "image/png";
        } else if (result instanceof String html) {
            body = html.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (result instanceof JsonElement json) {
            body = json.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Route find(Call call) {
        for (Route route : routes) {
            if (route.method.equals(call.method) && call.matches(route.parts)) {
                return route;
            }
        }
        return null;
    }
}
