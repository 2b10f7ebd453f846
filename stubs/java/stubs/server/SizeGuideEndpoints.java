// Stand-in server (stubs/): the size-guide queries of the GraphQL service (remote-config bff_url_*,
// {{base}}/graphql/{env}), sent by Apollo for sizeguide6/SizeGuideRepositoryImpl and
// sizeguide2/SizeGuideViewModel2. Built from server-data/sizeguides/sizeguides.json, read on every
// call: groups of categories of size guides, each with filters (options) and tables of rows. A cell
// is a string (FixedValueSizeGuideCell) or an object from option id to value
// (DynamicValueSizeGuideCell, one value a filter option).
//   POST /graphql/{env}   {"operationName": "GetSizeGuides", ...}   data.sizeGuides.groups
//   POST /graphql/{env}   {"operationName": "GetSizeGuideForProduct", "variables": {"sku"}}
//        data.productDetails.sizeGuide: the guides whose "subcategories" hold the catalogue
//        product's subcategory (productNo = the sku's first five characters): one as a SizeGuide,
//        several as SizeGuides, none as null
// Answers {"data": ...} in the query's shape with each __typename; an unknown product or another
// operation answers {"data": null, "errors": [...]}, as a GraphQL service does.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SizeGuideEndpoints {

    private static final List<String> ENVIRONMENTS = List.of("qa", "preprod", "production");

    private SizeGuideEndpoints() {
    }

    static void register() {
        StubServer.route("POST", "/graphql/{env}", SizeGuideEndpoints::query);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Response query(StubServer.Request r) throws Exception {
        if (!ENVIRONMENTS.contains(r.param("env"))) return StubServer.Response.error(404, "not_found", "no environment " + r.param("env"));
        Object operation = r.json().get("operationName");
        String text = StubServer.readData("sizeguides/sizeguides.json");
        if (text == null) throw new IllegalStateException("sizeguides/sizeguides.json is missing");
        Map<String, Object> data = Json.parseObject(text);
        if ("GetSizeGuides".equals(operation)) {
            Map<String, Object> sizeGuides = typed("SizeGuides");
            List<Object> groups = new ArrayList<>();
            for (Object g : (List<Object>) data.get("groups")) groups.add(group((Map<String, Object>) g));
            sizeGuides.put("groups", groups);
            return StubServer.Response.json(200, Map.of("data", Map.of("sizeGuides", sizeGuides)));
        }
        if ("GetSizeGuideForProduct".equals(operation)) {
            Object variables = r.json().get("variables");
            String sku = variables instanceof Map ? String.valueOf(((Map<String, Object>) variables).get("sku")) : "";
            Map<String, Object> product = product(sku);
            if (product == null) return failure("No product " + sku);
            // The guides for the product's subcategory: one is answered as a SizeGuide, several as
            // SizeGuides holding just those, none as null.
            List<Object> groups = new ArrayList<>();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object g : (List<Object>) data.get("groups")) {
                Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
                List<Object> categories = new ArrayList<>();
                for (Object c : (List<Object>) group.get("categories")) {
                    Map<String, Object> category = new LinkedHashMap<>((Map<String, Object>) c);
                    List<Object> guides = new ArrayList<>();
                    for (Object s : (List<Object>) category.get("sizeGuides")) {
                        if (((List<Object>) ((Map<String, Object>) s).get("subcategories")).contains(product.get("subcategory"))) {
                            guides.add(s);
                            found.add((Map<String, Object>) s);
                        }
                    }
                    category.put("sizeGuides", guides);
                    if (!guides.isEmpty()) categories.add(category);
                }
                group.put("categories", categories);
                if (!categories.isEmpty()) groups.add(group(group));
            }
            Map<String, Object> sizeGuides = typed("SizeGuides");
            sizeGuides.put("groups", groups);
            Map<String, Object> details = typed("ProductDetails");
            details.put("id", sku);
            details.put("sizeGuide", found.isEmpty() ? null : found.size() == 1 ? guide(found.get(0)) : sizeGuides);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("productDetails", details);
            return StubServer.Response.json(200, Map.of("data", answer));
        }
        return failure("Unknown operation " + operation);
    }

    private static StubServer.Response failure(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", null);
        body.put("errors", List.of(error));
        return StubServer.Response.json(200, body);
    }

    /** The catalogue product whose productNo begins the sku (the first five characters), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> product(String sku) throws Exception {
        String text = StubServer.readData("catalogue/products.json");
        if (text == null || sku.length() < 5) return null;
        for (Object p : (List<Object>) Json.parseObject(text).get("products")) {
            if (sku.substring(0, 5).equalsIgnoreCase((String) ((Map<String, Object>) p).get("productNo"))) return (Map<String, Object>) p;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> group(Map<String, Object> g) {
        Map<String, Object> group = typed("SizeGuideGroup");
        group.put("name", g.get("name"));
        List<Object> categories = new ArrayList<>();
        for (Object c : (List<Object>) g.get("categories")) {
            Map<String, Object> category = typed("SizeGuideCategory");
            category.put("name", ((Map<String, Object>) c).get("name"));
            List<Object> guides = new ArrayList<>();
            for (Object s : (List<Object>) ((Map<String, Object>) c).get("sizeGuides")) guides.add(guide((Map<String, Object>) s));
            category.put("sizeGuides", guides);
            categories.add(category);
        }
        group.put("categories", categories);
        group.put("isDefault", Boolean.TRUE.equals(g.get("isDefault")));
        return group;
    }

    /** One size guide in the SizeGuide fragment's shape. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> guide(Map<String, Object> s) {
        Map<String, Object> guide = typed("SizeGuide");
        guide.put("id", s.get("id"));
        guide.put("name", s.get("name"));
        guide.put("brand", s.get("brand"));
        Map<String, String> filterOfOption = new LinkedHashMap<>();
        List<Object> filters = new ArrayList<>();
        for (Object f : (List<Object>) s.get("filters")) {
            Map<String, Object> filter = (Map<String, Object>) f;
            List<Object> options = new ArrayList<>();
            for (Object o : (List<Object>) filter.get("options")) {
                Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
                option.put("filterId", filter.get("id"));
                option.put("optionId", option.get("id"));
                filterOfOption.put((String) option.get("id"), (String) filter.get("id"));
                options.add(option);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", filter.get("id"));
            out.put("name", filter.get("name"));
            out.put("options", options);
            filters.add(out);
        }
        guide.put("filters", filters);
        List<Object> tables = new ArrayList<>();
        for (Object t : (List<Object>) s.get("tables")) {
            List<Object> rows = new ArrayList<>();
            for (Object row : (List<Object>) ((Map<String, Object>) t).get("rows")) {
                List<Object> cells = new ArrayList<>();
                for (Object cell : (List<Object>) row) cells.add(cell(cell, filterOfOption));
                rows.add(cells);
            }
            Map<String, Object> table = new LinkedHashMap<>();
            table.put("name", ((Map<String, Object>) t).get("name"));
            table.put("cells", rows);
            tables.add(table);
        }
        guide.put("tables", tables);
        return guide;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cell(Object cell, Map<String, String> filterOfOption) {
        if (!(cell instanceof Map)) {
            Map<String, Object> fixed = typed("FixedValueSizeGuideCell");
            fixed.put("value", String.valueOf(cell));
            return fixed;
        }
        Map<String, Object> dynamic = typed("DynamicValueSizeGuideCell");
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) cell).entrySet()) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("filterId", filterOfOption.get(e.getKey()));
            option.put("optionId", e.getKey());
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("name", String.valueOf(e.getValue()));
            value.put("filterOptions", List.of(option));
            values.add(value);
        }
        dynamic.put("values", values);
        return dynamic;
    }

    private static Map<String, Object> typed(String typename) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", typename);
        return m;
    }
}
