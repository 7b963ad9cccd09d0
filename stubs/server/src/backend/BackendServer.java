// Replacement backend for the app's server (stand-in, stubs/): the HTTP server.
// Routes by path alone (host ignored, case-insensitive), reads GET queries, url-encoded and
// multipart POST bodies, and answers from a Store loaded from stubs/server/data.
//   java -cp <classes> backend.BackendServer 8080        (run from /work/main)
//   -Dbackend.data=DIR overrides the data folder.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class BackendServer {

    /** A non-JSON answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new CreditApi(store).register(this);
        new StandardsApi(store).register(this);
        new TrainingApi(store).register(this);
        http.createContext("/", this::serve);
    }

    void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default data folder. */
    public static BackendServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer s = new BackendServer(http, Store.load(dataDir));
        http.start();
        return s;
    }

    /** -Dbackend.data, else stubs/server/data (or ../stubs/server/data) from the working dir. */
    static Path dataDir() {
        String p = System.getProperty("backend.data");
        if (p != null && !p.isEmpty()) return Paths.get(p);
        for (String c : new String[] {"stubs/server/data", "../stubs/server/data", "data"}) {
            Path d = Paths.get(c);
            if (Files.isRegularFile(d.resolve("credit.json"))) return d;
        }
        return null; // Store.load then reads the files from the class path (backend/data/)
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public Store store() { return store; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("Replacement backend listening on " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req r = Req.read(ex);
            Handler h = routes.get(r.path.toLowerCase(Locale.ROOT));
            if (h == null) {
                out = StandardsApi.staticFile(r.path, store);
            } else {
                synchronized (store) {
                    out = h.handle(r);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = Api.res(0, "服务器错误: " + e, null);
        }
        byte[] body;
        String type;
        if (out instanceof Reply) {
            Reply rp = (Reply) out;
            status = rp.status;
            type = rp.type;
            body = rp.body;
        } else {
            type = "application/json; charset=utf-8";
            body = Json.write(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
