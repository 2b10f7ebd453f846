// Stand-in server (stubs/): the images the CMS content names ({{base}}/images/...), e.g. the home
// banners and category tiles of server-data/cms/config.json.
//   GET /images/{path}   the file server-data/images/{path} (up to four folders deep), with the
//                        content type its extension says; 404 when there is no such file.
package stubs.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

public final class ImageEndpoints {

    private static final int MAX_DEPTH = 5;
    private static final Map<String, String> TYPES = Map.of(
            "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "svg", "image/svg+xml");

    private ImageEndpoints() {
    }

    static void register() {
        // Routes match a fixed number of segments, so one route per depth: /images/{p1}/.../{pN}.
        StringBuilder pattern = new StringBuilder("/images");
        for (int depth = 1; depth <= MAX_DEPTH; depth++) {
            pattern.append("/{p").append(depth).append('}');
            final int segments = depth;
            StubServer.route("GET", pattern.toString(), r -> {
                StringBuilder path = new StringBuilder();
                for (int k = 1; k <= segments; k++) path.append(k > 1 ? "/" : "").append(r.param("p" + k));
                return serve(path.toString());
            });
        }
    }

    private static StubServer.Response serve(String relative) throws Exception {
        Path root = StubServer.dataDir().resolve("images").normalize();
        Path file = root.resolve(relative).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return StubServer.Response.error(404, "not_found", "/images/" + relative);
        }
        String name = file.getFileName().toString();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return new StubServer.Response(200, TYPES.getOrDefault(ext, "application/octet-stream"), Files.readAllBytes(file));
    }
}
