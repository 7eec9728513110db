package net.mivorio.dev613932.app584063;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Serves test feeds and a test image from 127.0.0.1; "{base}" in a feed is the server's address. */
final class FeedServer {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<String, byte[]>();
    final String base;

    FeedServer() throws Exception {
        // Port 0 lets the system pick a free port, so runs never clash on a fixed one; base is
        // read only after the socket is bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bodies.put("/img.png", png.toByteArray());
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // Images go as octet-stream: the JDK's URL.getContent() turns image/* into AWT objects.
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // Unknown paths get 404 with length -1, which sends no body; otherwise the declared
            // length must equal body.length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null)
                    out.write(body);
            }
        });
        server.start();
    }

    /** Serves the feed at path, from now on. */
    String serve(String path, String feed) {
        // Serving the same path again replaces the earlier body, so a test can change a feed
        // between two fetches.
        bodies.put(path, feed.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        return base + path;
    }

    void stop() {
        server.stop(0);
    }
}
