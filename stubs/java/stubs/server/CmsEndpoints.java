// Stand-in server (stubs/): the CMS ("ACT") content the app loads at start-up
// (appconfig/CmsContentRepository via the configUrls remote-config entry, and core/act/ActConfigRepository).
// GET /cms/{env}/{brand}/{file} reads server-data/cms/{env}/{brand}/{file}, else
// cms/{brand}/{file}, else cms/{file}, and fills in {{base}}, {{env}}, {{brand}} and {{brandName}}.
// GET /cms/{env}/{brand}/ is the brand's config.json; categories.json, when no file of that name
// exists, is the "categories" list of the brand's config.json. Brands come from
// server-data/brands.json; environments are qa, preprod and production.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CmsEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");

    private CmsEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/cms/{env}/{brand}", r -> serve(r.param("env"), r.param("brand"), "config.json"));
        StubServer.route("GET", "/cms/{env}/{brand}/{file}", r -> serve(r.param("env"), r.param("brand"), r.param("file")));
    }

    private static StubServer.Response serve(String env, String brand, String file) throws Exception {
        if (!ENVIRONMENTS.contains(env)) return StubServer.Response.error(404, "not_found", "no environment " + env);
        Map<String, Object> brandEntry = findBrand(brand);
        if (brandEntry == null) return StubServer.Response.error(404, "not_found", "no brand " + brand);

        Map<String, String> vars = new LinkedHashMap<>();
        vars.put("env", env);
        vars.put("brand", brand);
        vars.put("brandName", String.valueOf(brandEntry.get("name")));

        String text = read(env, brand, file);
        if (text == null && file.equals("categories.json")) {
            String config = read(env, brand, "config.json");
            if (config != null) {
                Map<String, Object> categories = new LinkedHashMap<>();
                categories.put("categories", Json.parseObject(config).get("categories"));
                text = Json.write(categories);
            }
        }
        if (text == null) return StubServer.Response.error(404, "not_found", file);
        return StubServer.Response.jsonText(200, StubServer.expand(text, vars));
    }

    private static String read(String env, String brand, String file) throws Exception {
        String text = StubServer.readData("cms/" + env + "/" + brand + "/" + file);
        if (text == null) text = StubServer.readData("cms/" + brand + "/" + file);
        if (text == null) text = StubServer.readData("cms/" + file);
        return text;
    }

    /** The brands.json entry whose key is brand, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> findBrand(String brand) throws Exception {
        String text = StubServer.readData("brands.json");
        if (text == null) return null;
        for (Object o : (List<Object>) Json.parseObject(text).get("brands")) {
            Map<String, Object> b = (Map<String, Object>) o;
            if (brand.equals(b.get("key"))) return b;
        }
        return null;
    }
}
