// Part of the stand-in back end (see StandInServer): its state in memory (tokens, OTP codes, users, carts, orders)
// over the seed data of server/*.json, and what several routes share: prices, product, cart and user JSON, cart totals.
package server;

import static server.Call.bool;
import static server.Call.child;
import static server.Call.list;
import static server.Call.num;
import static server.Call.obj;
import static server.Call.str;
import static server.Call.strings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class Shop {

    static final Locale TR = Locale.forLanguageTag("tr-TR");
    static final long DAY = 24L * 60 * 60 * 1000;

    String baseUrl;
    final Random random = new SecureRandom();
    final long started = System.currentTimeMillis();
    private int sequence = 1000;

    final JsonObject catalog = seed("catalog.json");
    final JsonObject places = seed("places.json");
    final JsonObject campaigns = seed("campaigns.json");
    final JsonObject consents = seed("consents.json");
    final JsonObject coupons = seed("coupons.json");
    final JsonObject texts = seed("texts.json");
    final JsonObject cms = seed("cms.json");
    final List<JsonObject> stores = list(seed("stores.json"), "stores");
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();

    final Map<String, String> accessTokens = new HashMap<>();   // token -> user uid ("" for the app's client token)
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();              // phone -> last code sent
    final Map<String, String> verified = new HashMap<>();       // phone -> validated code of a phone not yet registered
    final Map<String, String> verifiedBy = new HashMap<>();     // token that validated it -> phone
    final Map<String, String> webSessions = new HashMap<>();    // web view session cookie -> user uid (older app)
    final Map<String, User> users = new LinkedHashMap<>();      // uid (the phone) -> user
    final List<Cart> carts = new ArrayList<>();
    final List<JsonObject> contactMessages = new ArrayList<>();

    Shop() {
        for (JsonObject p : list(catalog, "products")) products.put(str(p, "code"), p);
        for (JsonObject c : list(catalog, "categories")) categories.put(str(c, "id"), c);
        for (JsonObject seed : list(seed("users.json"), "users")) {
            User u = newUser(str(seed, "phone"));
            u.firstName = str(seed, "firstName");
            u.lastName = str(seed, "lastName");
            u.email = str(seed, "email");
            u.birthDate = str(seed, "birthDate");
            u.city = child(seed, "city");
            u.county = child(seed, "county");
            u.tutorialShown = true;
            for (String id : strings(seed, "consents")) giveConsent(u, id, template(id).get("version").getAsInt());
            u.plates.addAll(strings(seed, "plates"));
            for (JsonObject tx : list(seed, "points")) {
                addPoints(u, str(tx, "channelName"), started - (long) num(tx, "daysAgo", 0) * DAY, num(tx, "money", 0), num(tx, "points", 0), str(tx, "type"), str(tx, "pointType"));
            }
        }
    }

    private static JsonObject seed(String name) {
        try (InputStream in = Shop.class.getResourceAsStream("/server/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed data server/" + name + " unreadable", e);
        }
    }

    /** The last OTP code sent to a phone (10 digits, as the server keeps it), or null. */
    public synchronized String lastOtp(String phone) {
        Otp otp = otps.get(phone(phone));
        return otp == null ? null : otp.code;
    }

    /** The user (uid) an access token was issued to, or null. */
    public synchronized String userOf(String accessToken) {
        return accessTokens.get(accessToken);
    }

    /** The consents a user has given and not withdrawn, by template id. */
    public synchronized List<String> consentsOf(String phone) {
        List<String> out = new ArrayList<>();
        for (Consent consent : users.get(phone(phone)).consents.values()) {
            if (consent.withdrawn == null) out.add(consent.templateId);
        }
        return out;
    }

    /** The version of an agreement a user accepted (0 if none). */
    public synchronized int consentVersion(String phone, String templateId) {
        Consent consent = users.get(phone(phone)).consents.get(templateId);
        return consent == null ? 0 : consent.version;
    }

    /** The city and county a user holds, "city/county". */
    public synchronized String placeOf(String phone) {
        User u = users.get(phone(phone));
        return str(u.city, "name") + "/" + str(u.county, "name");
    }

    /** Publishes a new version of an agreement's text, as the back office does: users must accept it again. */
    public synchronized void newVersion(String templateId) {
        JsonObject t = template(templateId);
        t.addProperty("version", t.get("version").getAsInt() + 1);
    }

    /**
     * Places an order for a user as the checkout does, paid in cash: the products (code, quantity, code,
     * quantity, ...) go into the user's cart, which the order empties; a pick-up order is collected at
     * the first store. Returns the order's code.
     */
    public synchronized String placeOrder(String phone, Object... products) {
        User u = users.get(phone(phone));
        Cart cart = u.cart != null ? u.cart : newCart(u);
        for (int i = 0; i < products.length; i += 2) ShopRoutes.add(cart, (String) products[i], (Integer) products[i + 1]);
        cart.pos = str(stores.get(0), "uid");
        return OrderRoutes.place(this, u, cart, "cash", null).code;
    }

    /** Marks a user's order delivered, as the dealer does when it hands the order over. */
    public synchronized void deliver(String phone, String code) {
        for (Order o : users.get(phone(phone)).orders) if (o.code.equals(code)) o.status = "DELIVERED";
    }

    /** A user's orders, oldest first, as code, status and code x quantity of each line. */
    public synchronized List<String> orders(String phone) {
        List<String> out = new ArrayList<>();
        for (Order o : users.get(phone(phone)).orders) {
            StringBuilder line = new StringBuilder(o.code + " " + o.status);
            for (Entry e : o.cart.entries) line.append(" ").append(e.product).append(" x ").append(e.quantity);
            out.add(line.toString());
        }
        return out;
    }

    /** Where a user's order goes: its delivery address (line county/city), if any, and its dealer. */
    public synchronized String orderPlace(String phone, String code) {
        for (Order o : users.get(phone(phone)).orders) {
            if (o.code.equals(code)) return (o.address == null ? "" : str(o.address, "line1") + " " + str(child(o.address, "county"), "name")
                    + "/" + str(child(o.address, "city"), "name") + ", ") + str(o.pos, "displayName");
        }
        return null;
    }

    /** The products in a user's cart, as code x quantity. */
    public synchronized List<String> cartEntries(String phone) {
        List<String> out = new ArrayList<>();
        User u = users.get(phone(phone));
        if (u.cart != null) for (Entry e : u.cart.entries) out.add(e.product + " x " + e.quantity);
        return out;
    }

    /**
     * A user as the back end holds it (names, e-mail, consents given and not withdrawn, plates,
     * addresses), as JSON text; null once the account is removed.
     */
    public synchronized String user(String phone) {
        User u = users.get(phone(phone));
        if (u == null) return null;
        List<String> given = new ArrayList<>();
        for (Consent c : u.consents.values()) if (c.withdrawn == null) given.add(c.templateId);
        return obj("firstName", u.firstName, "lastName", u.lastName, "email", u.email, "consents", given,
                "plates", u.plates, "addresses", new ArrayList<>(u.addresses.values()), "points", pointBalance(u)).toString();
    }

    /** The point spending code last issued to a user, or null. */
    public synchronized String spendCode(String phone) {
        User u = users.get(phone(phone));
        return u == null ? null : u.spendCode;
    }

    /** Marks a product a user's favourite, as the product page's favourite mark does. */
    public synchronized void favorite(String phone, String code) {
        users.get(phone(phone)).favorites.add(code);
    }

    /** A user's favourite product codes, in the order they were marked. */
    public synchronized List<String> favorites(String phone) {
        User u = users.get(phone(phone));
        return u == null ? List.of() : new ArrayList<>(u.favorites);
    }

    /** How many times a user had an SMS coupon's code sent. */
    public synchronized int smsCouponsSent(String phone, String mobileCodeId) {
        return users.get(phone(phone)).smsSent.getOrDefault(mobileCodeId, 0);
    }

    /** The promo code a user took for a campaign, or null. */
    public synchronized String promoCode(String phone, int campaignId) {
        return users.get(phone(phone)).promoCodes.get(campaignId);
    }

    /** The messages the contact form sent, as JSON text. */
    public synchronized List<String> contactMessages() {
        List<String> out = new ArrayList<>();
        for (JsonObject m : contactMessages) out.add(m.toString());
        return out;
    }

    /** Puts products (code, quantity, code, quantity, ...) in a user's cart, as a product's basket button does. */
    public synchronized void addToCart(String phone, Object... products) {
        User u = users.get(phone(phone));
        Cart cart = u.cart != null ? u.cart : newCart(u);
        for (int i = 0; i < products.length; i += 2) ShopRoutes.add(cart, (String) products[i], (Integer) products[i + 1]);
    }

    /** Saves a new address of a user as the address form does (the form's fields as JSON text); returns its id. */
    public synchronized String saveAddress(String phone, String json) {
        return str((JsonObject) AccountRoutes.saveAddress(this, users.get(phone(phone)), null, JsonParser.parseString(json).getAsJsonObject()), "id");
    }

    // ---- state

    static final class Otp {
        String code;
        long expires;
        int failures;
        final List<Long> sent = new ArrayList<>();
    }

    static final class User {
        String uid, phone, pk, firstName, lastName, email, birthDate, spendCode;
        JsonObject city, county;
        boolean flashFirst = true, tutorialShown;
        final Map<String, Consent> consents = new LinkedHashMap<>();
        final List<String> plates = new ArrayList<>();
        final List<JsonObject> pointTx = new ArrayList<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final List<Order> orders = new ArrayList<>();
        final Map<String, Integer> couponUses = new HashMap<>();
        final Map<Integer, String> promoCodes = new HashMap<>();
        final Map<String, Integer> smsSent = new HashMap<>();
        Cart cart;
    }

    static final class Consent {
        String templateId, code;
        int version;
        long given;
        Long withdrawn;
    }

    static final class Cart {
        String code, guid, coupon, addressId, pos, day, slot, payment, deliveryMode, cityCode, countyCode;
        User owner;
        final List<Entry> entries = new ArrayList<>();
    }

    static final class Entry {
        final String product;
        int quantity;

        Entry(String product, int quantity) {
            this.product = product;
            this.quantity = quantity;
        }
    }

    static final class Order {
        String code, status, note, paymentCode, slotText;
        long placed;
        Cart cart;
        JsonObject address, pos;
        double pointsEarned;
    }

    String next() {
        return String.valueOf(++sequence);
    }

    // ---- users and tokens

    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    User newUser(String phone) {
        User u = new User();
        u.phone = phone;
        u.uid = phone;
        u.pk = "8796093" + next();
        users.put(u.uid, u);
        return u;
    }

    String issueAccess(String uid) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, uid);
        return token;
    }

    /** The tokens of a signed-in user (OtpValidationResponse.auth), as the token endpoint names them. */
    JsonObject auth(User u) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, u.uid);
        return obj("access_token", issueAccess(u.uid), "refresh_token", refresh, "token_type", "bearer", "expires_in", 43199);
    }

    User meOrNull(Call c) {
        String uid = c.token() == null ? null : accessTokens.get(c.token());
        return uid == null ? null : users.get(uid);
    }

    /** The signed-in user of the call; a guest or unknown token is refused with 401. */
    User me(Call c) {
        User u = meOrNull(c);
        if (u == null) throw ApiError.unauthorized();
        return u;
    }

    /** users/{userId}: "current" or the user's own uid. */
    User user(Call c, String userId) {
        User u = me(c);
        if (!userId.equals("current") && !userId.equals(u.uid)) throw new ApiError(403, "ForbiddenError", null, null, "Erişim engellendi");
        return u;
    }

    JsonObject template(String id) {
        for (JsonObject t : list(consents, "consentTemplates")) if (str(t, "id").equals(id)) return t;
        throw ApiError.notFound("consentTemplate", "Onay metni bulunamadı: " + id);
    }

    void giveConsent(User u, String templateId, int version) {
        Consent c = new Consent();
        c.templateId = templateId;
        c.version = version;
        c.code = "C" + next();
        c.given = System.currentTimeMillis();
        u.consents.put(templateId, c);
    }

    /** type: Kazanim (earned) or Kullanim (spent), the app's words; pointType: OTOGAZ or IPRAGAZ_OTOGAZ. */
    void addPoints(User u, String channel, long when, double money, double points, String type, String pointType) {
        u.pointTx.add(obj("channelName", channel, "date", when, "money", money, "points", points, "type", type, "pointType", pointType));
    }

    double pointBalance(User u) {
        return pointBalance(u, null);
    }

    /** The balance of one point type (null: all types). */
    double pointBalance(User u, String pointType) {
        double sum = 0;
        for (JsonObject tx : u.pointTx) if (pointType == null || pointType.equals(str(tx, "pointType"))) sum += num(tx, "points", 0);
        return Math.round(sum * 100) / 100.0;
    }

    JsonObject userJson(User u) {
        String name = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return obj("uid", u.uid, "customerId", u.pk, "phone", u.phone, "firstName", u.firstName, "lastName", u.lastName,
                "name", name.isEmpty() ? null : name, "email", u.email, "birthDate", u.birthDate, "type", "customerWsDTO",
                "city", u.city, "county", u.county, "flashFirst", u.flashFirst,
                "currency", obj("active", true, "isocode", "TRY", "name", "Türk Lirası", "symbol", "₺"),
                "language", obj("active", true, "isocode", "tr", "name", "Türkçe", "nativeName", "Türkçe"));
    }

    // ---- places

    JsonObject city(String isocode) {
        for (JsonObject city : list(places, "cities")) if (str(city, "isocode").equals(isocode)) return city;
        return null;
    }

    /** A county by isocode, or by name when the caller sends names (the app sends either). */
    JsonObject county(String idOrName) {
        for (JsonObject city : list(places, "cities")) {
            for (JsonObject county : list(city, "counties")) {
                if (idOrName != null && (idOrName.equals(str(county, "isocode")) || idOrName.equalsIgnoreCase(str(county, "name")))) return county;
            }
        }
        return null;
    }

    /** Name and isocode only, as the lookups answer them. */
    static JsonObject place(JsonObject p) {
        return p == null ? null : obj("isocode", str(p, "isocode"), "name", str(p, "name"));
    }

    // ---- prices and products

    static String format(double value) {
        return String.format(TR, "%,.2f TL", value);
    }

    static JsonObject price(double value) {
        value = Math.round(value * 100) / 100.0;
        return obj("currencyIso", "TRY", "value", value, "formattedValue", format(value), "priceType", "BUY", "value2", format(value));
    }

    JsonObject product(String code) {
        JsonObject p = code == null ? null : products.get(code);
        if (p == null) throw new ApiError(400, "UnknownIdentifierError", "notFound", "product", "Ürün bulunamadı: " + code);
        return p;
    }

    /** The price a line is sold at: the campaign price when the product has one. */
    static double unitPrice(JsonObject p) {
        return num(p, "_campaignPrice", num(p, "_price", 0));
    }

    static boolean purchasable(JsonObject p) {
        return !p.has("purchasable") || bool(p, "purchasable");
    }

    JsonObject productJson(JsonObject p, User u) {
        JsonObject o = Call.wire(p);
        o.add("price", price(num(p, "_price", 0)));
        if (p.has("_campaignPrice")) o.add("campaignValue", price(num(p, "_campaignPrice", 0)));
        double total = unitPrice(p);
        String deposit = str(p, "_depozito");
        if (deposit != null) {
            double depositPrice = num(product(deposit), "_price", 0);
            o.add("depozitoProductRelation", obj("code", deposit, "price", price(depositPrice)));
            total += depositPrice;
        }
        o.add("totalPrice", price(total));
        o.addProperty("purchasable", purchasable(p));
        o.addProperty("isFavorite", u != null && u.favorites.contains(str(p, "code")));
        o.addProperty("url", "/p/" + str(p, "code"));
        return o;
    }

    // ---- carts

    Cart newCart(User owner) {
        Cart cart = new Cart();
        cart.code = "0000" + next();
        cart.guid = UUID.randomUUID().toString();
        cart.owner = owner;
        carts.add(cart);
        if (owner != null) owner.cart = cart;
        return cart;
    }

    /** users/{userId}/carts/{cartId}: a guest's cart by its guid, a user's by code, guid or "current". */
    Cart cart(Call c, String userId, String cartId) {
        if (userId.equals("anonymous")) {
            for (Cart cart : carts) if (cart.owner == null && (cart.guid.equals(cartId) || cart.code.equals(cartId))) return cart;
        } else {
            User u = user(c, userId);
            if (u.cart != null && (cartId.equals("current") || u.cart.guid.equals(cartId) || u.cart.code.equals(cartId))) return u.cart;
        }
        throw new ApiError(400, "CartError", "notFound", "cart", "Sepet bulunamadı: " + cartId);
    }

    static final class Line {
        Entry entry;
        JsonObject product;
        double base, unit, total;
    }

    static final class Totals {
        final List<Line> lines = new ArrayList<>();
        double subTotal, discount, shipping, service, total, couponMin;
        int quantity;
        JsonObject coupon;
        boolean couponValid;
    }

    JsonObject coupon(String code) {
        for (JsonObject c : list(coupons, "customerCoupons")) if (str(c, "code").equalsIgnoreCase(code == null ? "" : code)) return c;
        return null;
    }

    Totals totals(Cart cart) {
        Totals t = new Totals();
        boolean shipping = false, service = false;
        for (Entry e : cart.entries) {
            Line l = new Line();
            l.entry = e;
            l.product = product(e.product);
            l.base = num(l.product, "_price", 0);
            l.unit = unitPrice(l.product);
            l.total = l.unit * e.quantity;
            t.lines.add(l);
            t.subTotal += l.total;
            t.quantity += e.quantity;
            shipping |= bool(l.product, "shippingCostShouldAdd");
            service |= bool(l.product, "serviceFeeShouldAdd");
        }
        JsonObject fees = child(catalog, "fees");
        t.coupon = coupon(cart.coupon);
        if (t.coupon != null) {
            t.couponMin = num(t.coupon, "minSubTotal", 0);
            t.couponValid = t.subTotal >= t.couponMin && t.subTotal > 0;
            if (t.couponValid) {
                double value = num(t.coupon, "value", 0);
                t.discount = str(t.coupon, "type").equals("PERCENT")
                        ? Math.min(t.subTotal * value / 100, num(t.coupon, "maxDiscount", Double.MAX_VALUE))
                        : Math.min(value, t.subTotal);
            }
        }
        if (shipping && t.subTotal < num(fees, "freeShippingFrom", Double.MAX_VALUE)) t.shipping = num(fees, "shipping", 0);
        if (service) t.service = num(fees, "serviceFee", 0);
        t.total = Math.max(0, t.subTotal - t.discount) + t.shipping + t.service;
        return t;
    }

    JsonObject entryJson(Line l, int number, User u, boolean cancellable) {
        double campaign = (l.base - l.unit) * l.entry.quantity;
        return obj("entryNumber", number, "quantity", l.entry.quantity, "product", productJson(l.product, u),
                "basePrice", price(l.base), "lastPrice", price(l.unit), "totalPrice", price(l.total),
                "campaignValue", campaign > 0 ? price(campaign) : null, "subTotal", price(l.total),
                "cancellableQuantity", cancellable ? l.entry.quantity : 0, "returnableQuantity", 0);
    }

    JsonObject cartJson(Cart cart) {
        Totals t = totals(cart);
        List<JsonObject> entries = new ArrayList<>();
        List<JsonObject> applied = new ArrayList<>();
        List<JsonObject> potential = new ArrayList<>();
        boolean pickUp = false;
        String pickUpText = null;
        for (int i = 0; i < t.lines.size(); i++) {
            Line l = t.lines.get(i);
            entries.add(entryJson(l, i, cart.owner, false));
            if (bool(l.product, "isPickUpOrder")) {
                pickUp = true;
                pickUpText = str(l.product, "isPickUpOrderDescription");
            }
            if (l.product.has("_campaign")) {
                JsonObject campaign = campaign(l.product.get("_campaign").getAsInt());
                applied.add(obj("campaignId", l.product.get("_campaign").getAsInt(), "campaignName", str(campaign, "title"),
                        "campaignDescription", str(campaign, "shortDescription"), "isRewardValid", true,
                        "productCode", str(l.product, "code"), "isCoupon", false));
            }
        }
        if (t.coupon != null) {
            applied.add(obj("campaignId", t.coupon.get("campaignId").getAsInt(), "campaignName", str(t.coupon, "title"),
                    "campaignDescription", str(t.coupon, "description"), "isRewardValid", t.couponValid,
                    "couponCode", str(t.coupon, "code"), "isCoupon", true));
            if (!t.couponValid) {
                potential.add(obj("campaignId", String.valueOf(t.coupon.get("campaignId").getAsInt()), "description",
                        str(t.coupon, "code") + " kuponu için sepetinize " + format(t.couponMin - t.subTotal) + " daha ekleyin."));
            }
        }
        JsonObject mode = cart.payment == null ? null : paymentMode(cart.payment);
        return obj("code", cart.code, "guid", cart.guid, "type", "cartWsDTO", "entries", entries,
                "deliveryItemsQuantity", t.quantity, "totalItems", entries.size(),
                "subTotal", price(t.subTotal), "totalDiscounts", price(t.discount), "totalPriceWithTax", price(t.total),
                "totalPrice", price(t.total),
                "totalShippingPrice", t.shipping > 0 ? price(t.shipping) : null,
                "totalServiceFeePrice", t.service > 0 ? price(t.service) : null,
                "paymentType", mode == null ? null : obj("code", str(mode, "code"), "displayName", str(mode, "name")),
                "campaigns", applied, "potentialCampaigns", potential,
                "isPickUpOrder", pickUp, "isPickUpOrderDescription", pickUpText,
                "birthdayRequired", cart.owner != null && cart.owner.birthDate == null && !cart.entries.isEmpty());
    }

    JsonObject paymentMode(String code) {
        for (JsonObject m : list(texts, "paymentModes")) if (str(m, "code").equals(code)) return m;
        return null;
    }

    JsonObject campaign(int id) {
        for (JsonObject c : list(campaigns, "contents")) if (c.get("campaignId").getAsInt() == id) return c;
        throw ApiError.notFound("campaign", "Kampanya bulunamadı: " + id);
    }

    // ---- stores

    JsonObject store(String uid) {
        for (JsonObject s : stores) if (str(s, "uid").equals(uid)) return s;
        throw ApiError.notFound("store", "Bayi bulunamadı: " + uid);
    }

    static double distanceKm(JsonObject geo, double lat, double lon) {
        double la1 = Math.toRadians(num(geo, "latitude", 0)), la2 = Math.toRadians(lat);
        double dLa = la2 - la1, dLo = Math.toRadians(lon - num(geo, "longitude", 0));
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A store as StoreResponse, with its distance from the caller when a position is given. */
    JsonObject storeJson(JsonObject s, Double lat, Double lon) {
        JsonObject o = Call.wire(s);
        if (lat != null && lon != null) {
            double km = Math.round(distanceKm(child(s, "geoPoint"), lat, lon) * 10) / 10.0;
            o.addProperty("distanceKm", km);
            o.addProperty("distance", km);
            o.addProperty("formattedDistance", String.format(TR, "%.1f km", km));
        }
        o.addProperty("url", "/store/" + str(s, "uid"));
        return o;
    }

    // ---- time

    static String date(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, TR);
        f.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        return f.format(new Date(millis));
    }

    static String iso(long millis) {
        return date(millis, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    static JsonObject media(String url) {
        return obj("url", url);
    }
}
