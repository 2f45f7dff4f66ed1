// Part of the stand-in back end (see StandInServer): campaigns, privileges, their conditions and promo codes; CMS pages
// and components (with the JSON-in-string fields the app decodes); the splash keys and dynamic texts; stores and the
// location of a position; contact subjects and messages; media under relative URLs (a placeholder image each).
package server;

import static server.Call.child;
import static server.Call.list;
import static server.Call.num;
import static server.Call.obj;
import static server.Call.str;
import static server.Call.strings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import server.Shop.User;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StandInServer s, Shop shop) {
        s.on("GET", "campaigns", c -> campaigns(shop, c, "campaign"));
        s.on("GET", "privileges", c -> campaigns(shop, c, "privilege"));
        s.on("GET", "campaigns/{id}", c -> campaignJson(shop, shop.campaign(id(c)), shop.meOrNull(c), true));
        s.on("GET", "privileges/{id}", c -> campaignJson(shop, shop.campaign(id(c)), shop.meOrNull(c), true));
        s.on("GET", "campaigns/{id}/conditions", c -> obj("code", "kosul-" + id(c), "conditionsDescriptions", str(shop.campaign(id(c)), "_conditions")));
        s.on("GET", "benefits/{id}", c -> benefit(shop, id(c)));
        s.on("GET", "promocode/{id}", c -> promoCode(shop, shop.me(c), shop.campaign(id(c))));

        s.on("GET", "cms/pages", c -> page(shop, c));
        s.on("GET", "cms/components/{id}", c -> component(shop, c.var("id")));
        s.on("GET", "splashkeys", c -> Call.child(shop.texts, "splash"));
        s.on("POST", "messages", c -> messages(shop, c));
        s.on("POST", "contact/messages", c -> messages(shop, c));

        s.on("GET", "stores", c -> stores(shop, c));
        s.on("GET", "stores/{code}", c -> shop.storeJson(shop.store(c.var("code")), c.qDouble("latitude"), c.qDouble("longitude")));
        s.on("GET", "location", c -> location(shop, c));

        s.on("GET", "contact/subjects", c -> obj("subjects", list(shop.texts, "subjects")));
        s.on("POST", "contact", c -> contact(shop, c));
        s.on("GET", "/medias/{name}", c -> png(c.var("name")));
        s.on("GET", "/pages/{name}", c -> webPage(shop, c.var("name")));
    }

    /** A campaign id, alone or at the end of one of its codes (kosul-301, nasil-301). */
    private static int id(Call c) {
        try {
            return Integer.parseInt(c.var("id").substring(c.var("id").lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("campaign", "Kampanya bulunamadı: " + c.var("id"));
        }
    }

    // ---- campaigns

    private static long end(Shop shop, JsonObject campaign) {
        return shop.started + (long) num(campaign, "_days", 0) * Shop.DAY;
    }

    private static JsonObject campaignJson(Shop shop, JsonObject seed, User u, boolean full) {
        JsonObject o = Call.wire(seed);
        long end = end(shop, seed);
        long days = Math.max(0, (end - System.currentTimeMillis() + Shop.DAY - 1) / Shop.DAY);
        int id = seed.get("campaignId").getAsInt();
        o.addProperty("endDateInfo", Shop.date(end, "dd.MM.yyyy") + " tarihine kadar");
        o.addProperty("remainingDaysInfo", days == 0 ? "Sona erdi" : "Son " + days + " gün");
        o.addProperty("isJoined", u != null && u.promoCodes.containsKey(id));
        o.addProperty("campaignConditionsCode", "kosul-" + id);
        if (seed.has("_howTo")) o.addProperty("howToTakeCode", "nasil-" + id);
        if (full) {
            List<JsonObject> stations = new ArrayList<>();
            for (String uid : strings(seed, "_stations")) stations.add(shop.storeJson(shop.store(uid), null, null));
            List<JsonObject> products = new ArrayList<>();
            for (String code : strings(seed, "_products")) products.add(shop.productJson(shop.product(code), u));
            o.add("stations", Call.arr(stations));
            o.add("products", Call.arr(products));
        }
        return o;
    }

    /** The list filtered by category (a name, or a campaign's id), city (a name) and payment method; the app sends names, not codes. */
    private static JsonElement campaigns(Shop shop, Call c, String kind) {
        String category = c.q("category");
        String city = c.q("city");
        String payment = c.q("paymentMethod");
        User u = shop.meOrNull(c);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject seed : list(shop.campaigns, "contents")) {
            if (!kind.equals(str(seed, "_list")) || end(shop, seed) < System.currentTimeMillis()) continue;
            if (category != null && !category.equalsIgnoreCase("all") && !strings(seed, "_categories").contains(category)
                    && !category.equals(seed.get("campaignId").getAsString())) continue;
            if (city != null && !strings(seed, "_cities").isEmpty() && strings(seed, "_cities").stream().noneMatch(city::equalsIgnoreCase)) continue;
            if (payment != null && !strings(seed, "_paymentMethods").isEmpty() && !strings(seed, "_paymentMethods").contains(payment)) continue;
            hits.add(seed);
        }
        hits.sort(Comparator.comparingDouble(seed -> num(seed, "priority", 0)));
        List<JsonObject> contents = new ArrayList<>();
        for (JsonObject seed : hits) contents.add(campaignJson(shop, seed, u, false));
        return obj("contents", contents, "filters", kind.equals("campaign") ? list(shop.campaigns, "filters") : List.of(),
                "pagination", obj("currentPage", 0, "pageSize", contents.size(), "totalPages", 1, "totalResults", contents.size()));
    }

    /** How to take a campaign's benefit (BenefitResponse). */
    private static JsonElement benefit(Shop shop, int id) {
        JsonObject campaign = shop.campaign(id);
        if (!campaign.has("_howTo")) throw ApiError.notFound("benefit", "Bu kampanya için açıklama yok");
        return obj("code", "nasil-" + id, "benefitsDescriptions", str(campaign, "_howTo"), "benefitsMedia", campaign.get("medias"));
    }

    private static JsonElement promoCode(Shop shop, User u, JsonObject campaign) {
        JsonObject promo = child(campaign, "_promo");
        int id = campaign.get("campaignId").getAsInt();
        String end = Shop.date(end(shop, campaign), "dd.MM.yyyy");
        if (promo == null) return obj("title", str(campaign, "title"), "endDate", end, "errorMessage", "Bu kampanya için kod bulunmuyor");
        String code = u.promoCodes.computeIfAbsent(id, k -> {
            String letters = "ABCDEFGHJKLMNPRSTUVYZ23456789";
            StringBuilder b = new StringBuilder("PR");
            for (int i = 0; i < 6; i++) b.append(letters.charAt(shop.random.nextInt(letters.length())));
            return b.toString();
        });
        return obj("promoCode", code, "title", str(promo, "title"), "message", str(promo, "message"), "endDate", end,
                "hyperLinkUrl", str(promo, "hyperLinkUrl"));
    }

    // ---- CMS

    private static JsonElement page(Shop shop, Call c) {
        String label = c.q("pageLabelOrId", "");
        JsonElement page = child(shop.cms, "pages").get(label);
        if (page == null) throw ApiError.notFound("page", "Sayfa bulunamadı: " + label);
        String city = c.q("city");
        User u = shop.meOrNull(c);
        List<JsonObject> components = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            List<String> cities = strings(seed, "_cities");
            if (!cities.isEmpty() && (city == null || cities.stream().noneMatch(city::equalsIgnoreCase))) continue;
            JsonObject o = Call.wire(seed);
            o.addProperty("uuid", label + ":" + str(seed, "uid"));
            o.addProperty("name", str(seed, "title"));
            // these three travel as JSON text inside the component
            if (seed.has("banners")) o.addProperty("banners", seed.get("banners").toString());
            if (seed.has("_campaigns")) {
                List<JsonObject> content = new ArrayList<>();
                for (JsonElement id : seed.getAsJsonArray("_campaigns")) {
                    JsonObject campaign = shop.campaign(id.getAsInt());
                    content.add(obj("uid", String.valueOf(id.getAsInt()), "title", str(campaign, "title"), "name", str(campaign, "title"),
                            "typeCode", str(campaign, "typeCode"), "shortDescription", str(campaign, "shortDescription"),
                            "longDescription", str(campaign, "longDescription"), "medias", campaign.get("medias"),
                            "homePageMedias", campaign.get("homePageMedias"), "urlLink", "/campaign/" + id.getAsInt()));
                }
                o.addProperty("content", Call.arr(content).toString());
            }
            if (seed.has("_products")) {
                List<JsonObject> products = new ArrayList<>();
                for (String code : strings(seed, "_products")) products.add(shop.productJson(shop.product(code), u));
                o.addProperty("products", Call.arr(products).toString());
            }
            components.add(o);
        }
        return obj("uid", label, "name", label, "contentSlots", obj("contentSlot", obj("components", obj("component", components))));
    }

    private static JsonElement component(Shop shop, String id) {
        JsonElement component = child(shop.cms, "components").get(id);
        if (component == null) throw ApiError.notFound("component", "Bileşen bulunamadı: " + id);
        return component;
    }

    /** {messageCodeList: [keys]} -> {entry: [{key, value}]} for the keys that have a text. */
    private static JsonElement messages(Shop shop, Call c) {
        JsonObject texts = child(shop.texts, "messages");
        List<JsonObject> entries = new ArrayList<>();
        for (String key : strings(c.body(), "messageCodeList")) {
            if (texts.has(key)) entries.add(obj("key", key, "value", str(texts, key).replace("{baseUrl}", shop.baseUrl)));
        }
        return obj("entry", entries);
    }

    // ---- stores and location

    private static JsonElement stores(Shop shop, Call c) {
        String city = c.q("cityId", c.q("city"));
        if (city != null && city.matches("\\d")) city = "0" + city;
        // the station list sends the user's county id as a number (0601 as 601)
        if (city != null && city.matches("\\d{3}")) city = "0" + city;
        String text = c.q("query", c.q("searchText"));
        Double lat = c.qDouble("latitude"), lon = c.qDouble("longitude");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : shop.stores) {
            JsonObject address = child(s, "address");
            if (city != null && !city.equals(str(child(address, "city"), "isocode")) && !city.equals(str(child(address, "county"), "isocode"))
                    && !city.equalsIgnoreCase(str(child(address, "city"), "name"))) continue;
            String haystack = (str(s, "displayName") + " " + str(address, "line1") + " " + str(child(address, "county"), "name")).toLowerCase(Shop.TR);
            if (text != null && !haystack.contains(text.toLowerCase(Shop.TR))) continue;
            hits.add(s);
        }
        if (lat != null && lon != null) hits.sort(Comparator.comparingDouble(s -> Shop.distanceKm(child(s, "geoPoint"), lat, lon)));
        int size = Math.max(1, c.qInt("pageSize", 40));
        int page = Math.max(0, c.qInt("currentPage", 0));
        List<JsonObject> out = new ArrayList<>();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) out.add(shop.storeJson(hits.get(i), lat, lon));
        return obj("stores", out, "sourceLatitude", lat, "sourceLongitude", lon,
                "pagination", obj("currentPage", page, "pageSize", size, "totalResults", hits.size(), "totalPages", (hits.size() + size - 1) / size));
    }

    /** The county nearest to the position; without one, the user's own city and county. */
    private static JsonElement location(Shop shop, Call c) {
        Double lat = c.qDouble("latitude"), lon = c.qDouble("longitude");
        if (lat == null || lon == null) {
            User u = shop.meOrNull(c);
            if (u == null || u.city == null) throw ApiError.validation("location", "Konum bilgisi alınamadı");
            return obj("city", u.city, "county", u.county);
        }
        JsonObject bestCity = null, bestCounty = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : list(shop.places, "cities")) {
            for (JsonObject county : list(city, "counties")) {
                double km = Shop.distanceKm(child(county, "geoPoint"), lat, lon);
                if (km < best) {
                    best = km;
                    bestCity = city;
                    bestCounty = county;
                }
            }
        }
        return obj("city", Shop.place(bestCity), "county", Shop.place(bestCounty));
    }

    // ---- contact

    private static JsonElement contact(Shop shop, Call c) {
        JsonObject body = c.body();
        String subject = str(child(body, "subject"), "code");
        boolean known = false;
        for (JsonObject s : list(shop.texts, "subjects")) known |= str(s, "code").equals(subject);
        if (!known) throw ApiError.validation("subject", "Konu seçiniz");
        if (str(body, "email") == null || !str(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.validation("email", "Geçerli bir e-posta adresi giriniz");
        }
        if (str(body, "message") == null || str(body, "message").isBlank()) throw ApiError.validation("message", "Mesajınızı yazınız");
        JsonObject message = body.deepCopy();
        message.addProperty("received", Shop.iso(System.currentTimeMillis()));
        shop.contactMessages.add(message);
        System.out.println("[stand-in server] contact message from " + str(body, "email") + " (" + subject + ")");
        return null;
    }

    /** The pages the texts link to (FAQ, agreements), opened in the app's web view. */
    private static String webPage(Shop shop, String name) {
        JsonObject page = child(child(shop.texts, "pages"), name);
        if (page == null) throw ApiError.notFound("page", "Sayfa bulunamadı: " + name);
        return "<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h1>" + str(page, "title")
                + "</h1><p>" + str(page, "body") + "</p></body></html>";
    }

    // ---- media: a solid placeholder, its colour taken from the name

    private static byte[] png(String name) {
        int size = 64;
        int rgb = 0x404040 | (name.hashCode() & 0x7F7F7F);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) z.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
