// Stand-in server (stubs/): the brand's web pages the app opens in its web view (the CMS "pages"
// of pageType web, links that match no app screen).
//   GET /site/{brand}/{page}   server-data/web/{page}.html as text/html, with {{base}}, {{brand}}
//                              and {{brandName}} filled in (the pages' home and continue-shopping
//                              links point at {{base}}, the brand's home page); 404 for an unknown
//                              brand or page.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WebEndpoints {

    private WebEndpoints() {
    }

    static void register() {
        StubServer.route("GET", "/site/{brand}/{page}", r -> page(r.param("brand"), r.param("page")));
    }

    private static StubServer.Response page(String brand, String page) throws Exception {
        Map<String, Object> brandEntry = CmsEndpoints.findBrand(brand);
        if (brandEntry == null) return StubServer.Response.error(404, "not_found", "no brand " + brand);
        String text = page.matches("[A-Za-z0-9_-]+") ? StubServer.readData("web/" + page + ".html") : null;
        if (text == null) return StubServer.Response.error(404, "not_found", "no page " + page);
        Map<String, String> vars = new LinkedHashMap<>();
        vars.put("brand", brand);
        vars.put("brandName", String.valueOf(brandEntry.get("name")));
        return new StubServer.Response(200, "text/html; charset=utf-8",
                StubServer.expand(text, vars).getBytes(StandardCharsets.UTF_8));
    }
}
