// Stands in for the app's own web server (hosts app.example, image-upload.example, media.example
// and api.feedback-service.example in the code), which can't be had here; stubs/hosts points those
// names at this machine. It listens on port 80 and does the real work on a temp folder of its own:
// image uploads are stored and served back, feedback messages are appended to an outbox file.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {
	private static AppServer instance;

	private final Path root;
	private final Path images;
	private final Path outbox;
	private final HttpServer server;

	private AppServer() throws IOException {
		root = Files.createTempDirectory("app-server");
		images = root.resolve("android").resolve("images");
		Files.createDirectories(images.resolve("documents"));
		outbox = root.resolve("outbox.txt");
		Files.createFile(outbox);
		server = HttpServer.create(new InetSocketAddress("0.0.0.0", 80), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "app-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	public static synchronized AppServer start() {
		if (instance == null) {
			try {
				instance = new AppServer();
			} catch (IOException e) {
				throw new IllegalStateException("cannot start the app server on port 80", e);
			}
		}
		return instance;
	}

	/** Stops the server, as when the host is down; the next start() starts a new one. */
	public static synchronized void stop() {
		if (instance != null) {
			instance.server.stop(0);
			instance = null;
		}
	}

	public Path root() {
		return root;
	}

	public Path outbox() {
		return outbox;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = path(ex.getRequestURI());
			String method = ex.getRequestMethod();
			if (method.equals("POST") && path.equals("/android/getImage.php")) {
				upload(ex);
			} else if (method.equals("GET") && path.startsWith("/android/images/documents/")) {
				serve(ex, images.resolve("documents"), path.substring("/android/images/documents/".length()));
			} else if (method.equals("GET") && path.startsWith("/android/images/")) {
				serve(ex, images, path.substring("/android/images/".length()));
			} else if (method.equals("POST") && path.equals("/api/Email/SendEmail")) {
				sendEmail(ex);
			} else {
				text(ex, 404, "Not found: " + path);
			}
		} catch (RuntimeException e) {
			text(ex, 500, "Server error: " + e);
		} finally {
			ex.close();
		}
	}

	private void upload(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		String filename = form.get("filename");
		String image = form.get("image");
		if (!safeName(filename) || image == null || image.isEmpty()) {
			text(ex, 400, "Missing or bad filename or image");
			return;
		}
		byte[] bytes;
		try {
			bytes = Base64.getMimeDecoder().decode(image);
		} catch (IllegalArgumentException e) {
			text(ex, 400, "Image is not Base64: " + e.getMessage());
			return;
		}
		if (bytes.length == 0) {
			text(ex, 400, "Image is empty");
			return;
		}
		Files.write(images.resolve(filename), bytes);
		text(ex, 200, "Image uploaded: " + filename);
	}

	private void serve(HttpExchange ex, Path dir, String name) throws IOException {
		if (!safeName(name)) {
			text(ex, 404, "Not found: " + name);
			return;
		}
		Path file = dir.resolve(name);
		if (!Files.isRegularFile(file)) {
			text(ex, 404, "Not found: " + name);
			return;
		}
		byte[] bytes = Files.readAllBytes(file);
		String lower = name.toLowerCase();
		String type = lower.endsWith(".png") ? "image/png"
				: lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
				: "application/octet-stream";
		send(ex, 200, type, bytes);
	}

	private void sendEmail(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		String message = form.get("Message");
		if (message == null || message.isBlank()) {
			text(ex, 400, "Message is empty");
			return;
		}
		String name = oneLine(form.getOrDefault("Name", ""));
		String email = oneLine(form.getOrDefault("Email", ""));
		String record = "Name: " + name + ", Email: " + email + ", Message: " + oneLine(message) + "\n";
		synchronized (this) {
			Files.write(outbox, record.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		}
		text(ex, 200, name.isBlank() ? "Thank you, your feedback was sent"
				: "Thank you " + name + ", your feedback was sent");
	}

	// The request path with repeated slashes collapsed. A request line like "//api/..." parses as a
	// URI whose authority is "api", so the slashes are collapsed in the raw text before decoding.
	private static String path(URI uri) {
		String raw = uri.isAbsolute() ? uri.getRawPath() : uri.toString().replaceAll("[?#].*", "");
		return URI.create(raw.replaceAll("/{2,}", "/")).getPath();
	}

	private static boolean safeName(String name) {
		return name != null && !name.isEmpty() && !name.contains("/") && !name.contains("\\")
				&& !name.contains("..");
	}

	private static String oneLine(String s) {
		return s.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		String body;
		try (InputStream in = ex.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			} catch (IllegalArgumentException e) {
				// a malformed %-escape: leave the field out
			}
		}
		return form;
	}

	private static void text(HttpExchange ex, int status, String text) throws IOException {
		send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
