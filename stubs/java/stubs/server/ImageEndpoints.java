// Stand-in server (stubs/): the images the CMS content names ({{base}}/images/...), e.g. the home
// banners and category tiles of server-data/cms/config.json.
//   GET /images/{folder}/{name}   the file server-data/images/{folder}/{name}, with the content
//                                 type its extension says; 404 when there is no such file.
package stubs.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

public final class ImageEndpoints {

    private static final Map<String, String> TYPES = Map.of(
            "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "svg", "image/svg+xml");

    private ImageEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/images/{folder}/{name}", r -> serve(r.param("folder") + "/" + r.param("name")));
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
