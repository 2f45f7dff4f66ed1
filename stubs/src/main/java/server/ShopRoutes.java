// Part of the stand-in back end (see StandInServer): the catalogue (categories, search with sort, filter and paging,
// product detail, the favourite check), favourites, guest and user carts (create, merge, entries added, changed and
// removed) and coupons, including the loyalty engine's SMS coupons.
package server;

import static server.Call.child;
import static server.Call.list;
import static server.Call.num;
import static server.Call.obj;
import static server.Call.str;
import static server.Call.strings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import server.Shop.Cart;
import server.Shop.Entry;
import server.Shop.User;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StandInServer s, Shop shop) {
        s.on("GET", "catalogs/{catalog}/{version}/categories/{id}", c -> category(shop, c.var("id")));
        s.on("GET", "products/search", c -> search(shop, c));
        s.on("GET", "products/{code}", c -> shop.productJson(visible(shop, c.var("code")), shop.meOrNull(c)));
        s.on("POST", "products/isFavoriteCheck", c -> favoriteCheck(shop, c));

        s.on("GET", "users/current/favorites", c -> favorites(shop, shop.me(c)));
        s.on("POST", "users/current/favorites", c -> addFavorite(shop, shop.me(c), favoriteCode(c)));
        s.on("POST", "users/current/favorites/{code}", c -> addFavorite(shop, shop.me(c), c.var("code")));
        s.on("DELETE", "users/current/favorites/{code}", c -> removeFavorite(shop, shop.me(c), c.var("code")));

        s.on("POST", "users/{userId}/carts", c -> createCart(shop, c));
        // a cart read without an id (a guest that has none yet) is a cart not found, as for an unknown id
        s.on("GET", "users/{userId}/carts", c -> shop.cartJson(shop.cart(c, c.var("userId"), "")));
        s.on("GET", "users/{userId}/carts/{cartId}", c -> shop.cartJson(shop.cart(c, c.var("userId"), c.var("cartId"))));
        s.on("POST", "users/{userId}/carts/{cartId}/entries", c -> addEntry(shop, c, false));
        s.on("PUT", "users/{userId}/carts/{cartId}/changeEntries", c -> addEntry(shop, c, true));
        s.on("PATCH", "users/{userId}/carts/{cartId}/entries/{n}", c -> updateEntry(shop, c));
        s.on("PUT", "users/{userId}/carts/{cartId}/entries/{n}", c -> updateEntry(shop, c));
        s.on("DELETE", "users/{userId}/carts/{cartId}/entries/{n}", c -> removeEntry(shop, c));

        s.on("GET", "users/current/carts/{cartId}/checkout/getCustomerCoupons", c -> customerCoupons(shop, c));
        s.on("POST", "users/current/carts/{cartId}/checkout/check-coupon-before-apply", c -> applyCoupon(shop, c, false));
        s.on("POST", "users/current/carts/{cartId}/checkout/apply-coupon-with-force-reset", c -> applyCoupon(shop, c, true));
        s.on("POST", "users/current/carts/{cartId}/checkout/deleteCouponToCart", c -> removeCoupon(shop, c));
        s.on("GET", "users/current/ddEngineCoupons", c -> smsCoupons(shop, shop.me(c)));
        s.on("GET", "users/current/sendSmsddEngineCoupons/{id}", c -> sendSmsCoupon(shop, shop.me(c), c.var("id")));
    }

    // ---- catalogue

    private static JsonElement category(Shop shop, String id) {
        JsonObject category = shop.categories.get(id);
        if (category == null) throw ApiError.notFound("category", "Kategori bulunamadı: " + id);
        List<JsonObject> subs = new ArrayList<>();
        for (String sub : strings(category, "subcategories")) {
            subs.add(obj("id", sub, "name", str(shop.categories.get(sub), "name"), "url", "/c/" + sub));
        }
        return obj("id", id, "name", str(category, "name"), "type", "categoryWsDTO", "url", "/c/" + id, "subcategories", subs);
    }

    private static JsonObject visible(Shop shop, String code) {
        JsonObject p = shop.product(code);
        if (Call.bool(p, "_hidden")) throw new ApiError(400, "UnknownIdentifierError", "notFound", "product", "Ürün bulunamadı: " + code);
        return p;
    }

    /** The category and its subcategories, down the tree. */
    private static List<String> within(Shop shop, String id) {
        List<String> ids = new ArrayList<>(List.of(id));
        for (String sub : strings(shop.categories.get(id), "subcategories")) ids.addAll(within(shop, sub));
        return ids;
    }

    private static JsonElement search(Shop shop, Call c) {
        // sort carries ":name-asc:category:{id}" and ":{sort}:" one after the other; the last sort code wins
        String sort = "relevance";
        List<String> inCategory = null;
        String[] tokens = c.q("sort", "").split(":");
        List<String> sortCodes = new ArrayList<>();
        for (JsonObject option : list(shop.catalog, "sorts")) sortCodes.add(str(option, "code"));
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].equals("category") && i + 1 < tokens.length) {
                inCategory = within(shop, tokens[++i]);
                if (!shop.categories.containsKey(tokens[i])) throw ApiError.notFound("category", "Kategori bulunamadı: " + tokens[i]);
            } else if (sortCodes.contains(tokens[i])) {
                sort = tokens[i];
            }
        }
        // query is "{free text}:{sort}:category:{id}..." (a filter's query); the sort parameter decides the order
        String[] query = c.q("query", "").split(":");
        String text = query.length == 0 || query[0].isEmpty() ? null : query[0].toLowerCase(Shop.TR);
        List<String> facet = null;
        for (int i = 2; i + 1 < query.length; i += 2) if (query[i].equals("category")) facet = within(shop, query[i + 1]);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (Call.bool(p, "_hidden")) continue;
            if (inCategory != null && strings(p, "_categories").stream().noneMatch(inCategory::contains)) continue;
            if (facet != null && strings(p, "_categories").stream().noneMatch(facet::contains)) continue;
            if (text != null && !(str(p, "name") + " " + str(p, "description")).toLowerCase(Shop.TR).contains(text)) continue;
            hits.add(p);
        }
        Comparator<JsonObject> order = switch (sort) {
            case "name-asc" -> Comparator.comparing(p -> str(p, "name"), java.text.Collator.getInstance(Shop.TR));
            case "name-desc" -> Comparator.comparing((JsonObject p) -> str(p, "name"), java.text.Collator.getInstance(Shop.TR)).reversed();
            case "price-asc" -> Comparator.comparingDouble(Shop::unitPrice);
            case "price-desc" -> Comparator.comparingDouble(Shop::unitPrice).reversed();
            default -> null;
        };
        if (order != null) hits.sort(order);
        int size = Math.max(1, c.qInt("pageSize", 20));
        int page = Math.max(0, c.qInt("currentPage", 0));
        User u = shop.meOrNull(c);
        List<JsonObject> products = new ArrayList<>();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) products.add(shop.productJson(hits.get(i), u));
        List<JsonObject> sorts = new ArrayList<>();
        for (JsonObject option : list(shop.catalog, "sorts")) {
            sorts.add(obj("code", str(option, "code"), "name", str(option, "name"), "selected", str(option, "code").equals(sort)));
        }
        // one filter per category the hits fall in, under the category's name (the app shows a filter's id)
        List<JsonObject> filters = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : hits) {
            for (String cat : strings(p, "_categories")) {
                if (!seen.contains(cat)) {
                    seen.add(cat);
                    filters.add(obj("id", str(shop.categories.get(cat), "name"), "query", ":" + sort + ":category:" + cat));
                }
            }
        }
        return obj("products", products, "sorts", sorts, "filters", filters,
                "pagination", obj("currentPage", page, "pageSize", size, "totalResults", hits.size(),
                        "totalPages", (hits.size() + size - 1) / size));
    }

    private static JsonElement favoriteCheck(Shop shop, Call c) {
        User u = shop.meOrNull(c);
        // The check is made for a list of products: without their codes there is nothing to check.
        if (!c.body().has("productCodeList") || c.body().get("productCodeList").isJsonNull()) {
            throw ApiError.validation("productCodeList", "Ürün kodlarını gönderiniz");
        }
        List<JsonObject> out = new ArrayList<>();
        for (String code : strings(c.body(), "productCodeList")) {
            out.add(obj("productCode", code, "isFavorite", u != null && u.favorites.contains(code)));
        }
        return obj("productList", out);
    }

    // ---- favourites

    private static String favoriteCode(Call c) {
        if (c.q("productCode") != null) return c.q("productCode");
        JsonObject body = c.body();
        return str(body, "productCode") != null ? str(body, "productCode") : str(body, "code");
    }

    private static JsonElement favorites(Shop shop, User u) {
        List<JsonObject> products = new ArrayList<>();
        for (String code : u.favorites) products.add(shop.productJson(shop.product(code), u));
        return obj("products", products, "currentPage", 0, "totalPageCount", 1, "totalProductCount", products.size());
    }

    private static JsonElement addFavorite(Shop shop, User u, String code) {
        visible(shop, code);
        u.favorites.add(code);
        return favorites(shop, u);
    }

    private static JsonElement removeFavorite(Shop shop, User u, String code) {
        if (!u.favorites.remove(code)) throw ApiError.notFound("product", "Ürün favorilerinizde değil: " + code);
        return favorites(shop, u);
    }

    // ---- carts

    private static JsonElement createCart(Shop shop, Call c) {
        String userId = c.var("userId");
        if (userId.equals("anonymous")) return shop.cartJson(shop.newCart(null));
        User u = shop.user(c, userId);
        if (c.q("oldCartId") != null) {
            // merge: the guest cart (oldCartId, its guid) goes into the user's cart (toMergeCartGuid)
            Cart target = c.q("toMergeCartGuid") == null ? (u.cart != null ? u.cart : shop.newCart(u)) : shop.cart(c, "current", c.q("toMergeCartGuid"));
            Cart old = shop.cart(c, "anonymous", c.q("oldCartId"));
            for (Entry e : old.entries) add(target, e.product, e.quantity);
            shop.carts.remove(old);
            return shop.cartJson(target);
        }
        return shop.cartJson(u.cart != null ? u.cart : shop.newCart(u));
    }

    static void add(Cart cart, String product, int quantity) {
        for (Entry e : cart.entries) {
            if (e.product.equals(product)) {
                e.quantity += quantity;
                return;
            }
        }
        cart.entries.add(new Entry(product, quantity));
    }

    private static int quantity(JsonObject body) {
        int quantity = (int) num(body, "quantity", 1);
        if (quantity < 0) throw ApiError.validation("quantity", "Geçersiz adet");
        return quantity;
    }

    /** Entries added (changeEntries first empties the cart: the app's answer to a product of another kind). */
    private static JsonElement addEntry(Shop shop, Call c, boolean replace) {
        Cart cart = shop.cart(c, c.var("userId"), c.var("cartId"));
        JsonObject body = c.body();
        String code = str(child(body, "product"), "code");
        // a deposit is out of the catalogue but goes into the cart beside its tube
        JsonObject product = Call.bool(shop.product(code), "depozitProduct") ? shop.product(code) : visible(shop, code);
        int quantity = quantity(body);
        if (quantity == 0) throw ApiError.validation("quantity", "Geçersiz adet");
        if (!Shop.purchasable(product)) throw ApiError.validation("product", "Bu ürün şu anda satışta değil");
        if (replace) {
            cart.entries.clear();
            cart.coupon = null;
        }
        for (Entry e : cart.entries) {
            if (!str(shop.product(e.product), "_sellGroup").equals(str(product, "_sellGroup"))) {
                throw ApiError.validation("onlySellSpecificCategory", "Sepetinizde farklı teslimat türünde ürünler var. Sepetinizi boşaltıp bu ürünü eklemek ister misiniz?");
            }
        }
        if (c.q("cityCode") != null) cart.cityCode = c.q("cityCode");
        if (c.q("countyCode") != null) cart.countyCode = c.q("countyCode");
        add(cart, code, quantity);
        return modification(shop, cart, code, quantity);
    }

    private static Entry entry(Cart cart, String n) {
        try {
            return cart.entries.get(Integer.parseInt(n));
        } catch (RuntimeException e) {
            throw new ApiError(400, "CartEntryError", "notFound", "entryNumber", "Sepette böyle bir ürün yok");
        }
    }

    private static JsonElement updateEntry(Shop shop, Call c) {
        Cart cart = shop.cart(c, c.var("userId"), c.var("cartId"));
        Entry e = entry(cart, c.var("n"));
        int quantity = quantity(c.body());
        int added = quantity - e.quantity;
        e.quantity = quantity;
        if (quantity == 0) cart.entries.remove(e);
        return modification(shop, cart, e.product, added);
    }

    private static JsonElement removeEntry(Shop shop, Call c) {
        Cart cart = shop.cart(c, c.var("userId"), c.var("cartId"));
        cart.entries.remove(entry(cart, c.var("n")));
        return null;
    }

    /** AddBasketResponse: the entry as it now stands, whether a deposit applies, the cart's item count. */
    private static JsonObject modification(Shop shop, Cart cart, String code, int added) {
        Shop.Totals t = shop.totals(cart);
        JsonObject entry = null;
        for (int i = 0; i < t.lines.size(); i++) {
            if (t.lines.get(i).entry.product.equals(code)) entry = shop.entryJson(t.lines.get(i), i, cart.owner, false);
        }
        if (entry == null) entry = obj("quantity", 0, "product", shop.productJson(shop.product(code), cart.owner));
        return obj("statusCode", "success", "quantityAdded", added, "quantity", entry.get("quantity"), "entry", entry,
                "depozitoShow", shop.product(code).has("_depozito"), "totalQuantity", t.quantity, "cartCode", cart.code);
    }

    // ---- coupons

    private static JsonElement customerCoupons(Shop shop, Call c) {
        User u = shop.me(c);
        // a user who has not used the basket yet has no cart, and no coupons for it
        if (u.cart == null && c.var("cartId").equals("current")) return Call.arr(List.of());
        shop.cart(c, "current", c.var("cartId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coupon : list(shop.coupons, "customerCoupons")) {
            out.add(obj("campaignId", coupon.get("campaignId").getAsInt(), "couponTitle", str(coupon, "title"),
                    "couponDescription", str(coupon, "description"), "mobileCode", str(coupon, "code"),
                    "used", u.couponUses.getOrDefault(str(coupon, "code"), 0)));
        }
        return Call.arr(out);
    }

    private static JsonElement applyCoupon(Shop shop, Call c, boolean reset) {
        User u = shop.me(c);
        Cart cart = shop.cart(c, "current", c.var("cartId"));
        JsonObject coupon = shop.coupon(c.q("couponCode"));
        if (coupon == null) throw new ApiError(400, "ValidationError", "couponNotFound", "notFoundCoupon", "Kupon bulunamadı");
        String code = str(coupon, "code");
        if (u.couponUses.getOrDefault(code, 0) >= (int) num(coupon, "maxUses", 1)) {
            throw ApiError.validation("coupon", "Bu kuponun kullanım hakkı doldu");
        }
        if (cart.coupon != null && !cart.coupon.equals(code) && !reset) {
            throw new ApiError(400, "CartError", "isCouponCombined", "coupon", "Sepetinizde başka bir kupon var. Yeni kupon ile değiştirilsin mi?");
        }
        cart.coupon = code;
        return null;
    }

    private static JsonElement removeCoupon(Shop shop, Call c) {
        shop.me(c);
        Cart cart = shop.cart(c, "current", c.var("cartId"));
        if (cart.coupon == null || (c.q("couponCode") != null && !cart.coupon.equalsIgnoreCase(c.q("couponCode")))) {
            throw new ApiError(400, "ValidationError", "notFound", "notFoundCoupon", "Sepette bu kupon yok");
        }
        cart.coupon = null;
        return null;
    }

    private static JsonElement smsCoupons(Shop shop, User u) {
        List<JsonObject> active = new ArrayList<>(), passive = new ArrayList<>();
        int retries = shop.coupons.get("smsRetries").getAsInt();
        for (JsonObject coupon : list(shop.coupons, "smsCoupons")) {
            long end = shop.started + (long) num(coupon, "days", 0) * Shop.DAY;
            int sent = u.smsSent.getOrDefault(str(coupon, "mobileCodeId"), 0);
            JsonObject o = obj("couponAmount", coupon.get("couponAmount").getAsInt(), "couponCode", str(coupon, "couponCode"),
                    "couponEndDate", Shop.date(end, "dd.MM.yyyy"), "couponName", str(coupon, "couponName"),
                    "mobileCodeId", str(coupon, "mobileCodeId"), "couponImage", Shop.media(str(coupon, "image")),
                    "passiveCouponImage", Shop.media(str(coupon, "image")), "smsRetryAllowed", end > System.currentTimeMillis() && sent < retries);
            (end > System.currentTimeMillis() ? active : passive).add(o);
        }
        return obj("activeCouponList", active, "passiveCouponList", passive, "description", str(shop.coupons, "smsCouponDescription"));
    }

    private static JsonElement sendSmsCoupon(Shop shop, User u, String id) {
        for (JsonObject coupon : list(shop.coupons, "smsCoupons")) {
            if (str(coupon, "mobileCodeId").equals(id)) {
                long end = shop.started + (long) num(coupon, "days", 0) * Shop.DAY;
                int sent = u.smsSent.getOrDefault(id, 0);
                if (end <= System.currentTimeMillis()) throw ApiError.validation("notFoundCoupon", "Kuponun süresi doldu");
                if (sent >= shop.coupons.get("smsRetries").getAsInt()) throw ApiError.validation("notFoundCoupon", "Bu kupon için SMS hakkınız doldu");
                u.smsSent.put(id, sent + 1);
                // No SMS leaves this stub: it only prints the message, with the coupon code, to
                // standard output, where the real back end texts the code to the user's phone; the
                // send still counts against the retry limit.
                System.out.println("[stand-in server] SMS to " + u.phone + ": kupon kodunuz " + str(coupon, "couponCode"));
                return smsCoupons(shop, u);
            }
        }
        throw new ApiError(400, "ValidationError", "couponNotFound", "notFoundCoupon", "Kupon bulunamadı");
    }
}
