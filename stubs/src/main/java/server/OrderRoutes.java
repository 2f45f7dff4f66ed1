// Part of the stand-in back end (see StandInServer): checkout (delivery days and slots, dealers and delivery points,
// payment modes, agreements, delivery mode, the cart's address and dealer, confirmation that turns the cart into an
// order and empties it) and orders (list, detail, full and partial cancel, the home screen's order info, reorder).
package server;

import static server.Call.bool;
import static server.Call.child;
import static server.Call.list;
import static server.Call.num;
import static server.Call.obj;
import static server.Call.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import server.Shop.Cart;
import server.Shop.Entry;
import server.Shop.Order;
import server.Shop.User;

/**
 * The checkout routes fill fields of the user's cart in any order; placeOrder checks them, and
 * place then copies the cart into an order, books its points and empties the cart. An order paid
 * online stays PAYMENT_PENDING until either payment page is fetched, and fetching it alone marks
 * the order CREATED. Cancellation trims the order's entries, then recomputes the order's point
 * transaction or removes it when its points come to zero. Delivery days and slots are rebuilt from
 * shop.texts and the Istanbul clock on each call, so a chosen slot is checked against the list as
 * it stands at that moment.
 */
final class OrderRoutes {

    private static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");

    private OrderRoutes() {
    }

    static void register(StandInServer s, Shop shop) {
        s.on("GET", "users/current/carts/{cartId}/deliverydays", c -> deliveryDays(shop, cart(shop, c)));
        s.on("PUT", "users/current/carts/{cartId}/deliveryslots", c -> chooseSlot(shop, c));
        s.on("POST", "users/current/carts/{cartId}/deliveryslots", c -> chooseSlot(shop, c));
        s.on("GET", "users/current/carts/{cartId}/deliverypoints", c -> deliveryPoints(shop, c, false));
        s.on("GET", "users/current/carts/{cartId}/pickuppoints", c -> deliveryPoints(shop, c, true));
        s.on("PUT", "users/current/carts/{cartId}/pointofservice", c -> setPointOfService(shop, c));
        s.on("PUT", "users/current/carts/{cartId}/addresses/delivery", c -> setAddress(shop, c));
        s.on("PUT", "users/current/carts/{cartId}/deliverymode", c -> setDeliveryMode(shop, c));
        s.on("PUT", "users/current/carts/{cartId}/paymentmode", c -> setPaymentMode(shop, c));
        s.on("GET", "users/current/carts/{cartId}/agreements", c -> agreements(shop, cart(shop, c)));
        s.on("GET", "users/current/dealers", c -> dealers(shop, c));
        // no order yet: nothing to repeat, with the fields the client requires
        s.on("GET", "users/current/lastorder", c -> shop.me(c).orders.isEmpty()
                ? obj("lastPaymentCode", "", "lastDeliverySlotTimes", List.of()) : lastOrderInfo(shop, shop.me(c)));
        s.on("GET", "paymentmodes", c -> obj("paymentModes", list(shop.texts, "paymentModes")));

        s.on("POST", "users/current/orders", c -> placeOrder(shop, c));
        s.on("GET", "users/current/orders", c -> orders(shop, shop.me(c), c));
        s.on("GET", "users/current/orders/{code}", c -> orderJson(shop, order(shop.me(c), c.var("code"))));
        s.on("POST", "users/current/orders/{code}/cancellation", c -> cancel(shop, order(shop.me(c), c.var("code")), c.json()));
        s.on("GET", "users/current/order-info", c -> orderInfo(shop, shop.me(c)));
        s.on("POST", "users/current/last-reorder/{code}", c -> reorder(shop, shop.me(c), c.var("code")));
        s.on("GET", "/payment/{code}", c -> pay(shop, c.var("code")));
        s.on("GET", "/checkout/placeorder", c -> placedOrderPage(shop, c.q("orderCode", "")));
    }

    private static Cart cart(Shop shop, Call c) {
        shop.me(c);
        return shop.cart(c, "current", c.var("cartId"));
    }

    // ---- delivery days and slots

    private static JsonElement deliveryDays(Shop shop, Cart cart) {
        List<JsonObject> days = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now(ZONE);
        List<String> closed = Call.strings(shop.texts, "closedWeekDays");
        for (int i = 0; i < shop.texts.get("deliveryDays").getAsInt(); i++) {
            LocalDateTime day = now.plusDays(i);
            List<JsonObject> intervals = new ArrayList<>();
            if (!closed.contains(day.getDayOfWeek().name())) {
                for (JsonObject slot : list(shop.texts, "slots")) {
                    if (i > 0 || slot.get("from").getAsInt() > now.getHour()) intervals.add(obj("code", str(slot, "code"), "display", str(slot, "display")));
                }
            }
            String span = intervals.isEmpty() ? "Kapalı"
                    : str(intervals.get(0), "display").substring(0, 5) + " - " + str(intervals.get(intervals.size() - 1), "display").substring(8);
            days.add(obj("code", day.toLocalDate().toString(), "date", Shop.date(day.atZone(ZONE).toInstant().toEpochMilli(), "dd.MM.yyyy"),
                    "weekDay", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Shop.TR), "isOpen", !intervals.isEmpty(),
                    "intervalDisplay", span, "intervalDisplays", intervals,
                    "selected", day.toLocalDate().toString().equals(cart.day) ? cart.slot : null));
        }
        return Call.arr(days);
    }

    /** slot is "{day code}" and/or the interval code (selected); "{day}_{interval}" is taken too. */
    private static JsonElement chooseSlot(Shop shop, Call c) {
        Cart cart = cart(shop, c);
        String slot = c.q("slot", c.q("deliverySlot", ""));
        String selected = c.q("selected", c.q("interval"));
        String day = slot.contains("_") ? slot.substring(0, slot.indexOf('_')) : slot;
        String interval = slot.contains("_") ? slot.substring(slot.indexOf('_') + 1) : selected;
        JsonElement days = deliveryDays(shop, cart);
        for (JsonElement d : days.getAsJsonArray()) {
            JsonObject o = d.getAsJsonObject();
            if (str(o, "code").equals(day)) {
                for (JsonObject i : list(o, "intervalDisplays")) {
                    if (str(i, "code").equals(interval)) {
                        cart.day = day;
                        cart.slot = interval;
                        return deliveryDays(shop, cart);
                    }
                }
            }
        }
        throw ApiError.validation("deliverySlot", "Seçilen teslimat zamanı uygun değil");
    }

    private static String slotText(Shop shop, Cart cart) {
        if (cart.day == null) return null;
        for (JsonObject slot : list(shop.texts, "slots")) {
            if (str(slot, "code").equals(cart.slot)) return cart.day + " " + str(slot, "display");
        }
        return cart.day;
    }

    // ---- dealers, delivery points, address, mode, payment

    private static JsonObject address(User u, Cart cart) {
        if (cart.addressId != null && u.addresses.containsKey(cart.addressId)) return u.addresses.get(cart.addressId);
        for (JsonObject a : u.addresses.values()) if (bool(a, "defaultAddress")) return a;
        return null;
    }

    /** Stores that sell online in the given county (or its city when the county has none), nearest first. */
    private static List<JsonObject> storesFor(Shop shop, String county, Double lat, Double lon, boolean pickup) {
        JsonObject place = shop.county(county);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shop.stores) {
            if (!bool(s, "isActive") || (!pickup && !bool(s, "onlineSales"))) continue;
            JsonObject at = child(child(s, "address"), "county");
            if (place == null || str(place, "isocode").equals(str(at, "isocode"))) out.add(s);
        }
        if (out.isEmpty() && place != null) {
            String city = str(place, "isocode").substring(0, 2);
            for (JsonObject s : shop.stores) {
                if (bool(s, "isActive") && (pickup || bool(s, "onlineSales")) && str(child(child(s, "address"), "city"), "isocode").equals(city)) out.add(s);
            }
        }
        if (lat != null && lon != null) out.sort(Comparator.comparingDouble(s -> Shop.distanceKm(child(s, "geoPoint"), lat, lon)));
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject s : out) json.add(shop.storeJson(s, lat, lon));
        return json;
    }

    private static JsonElement deliveryPoints(Shop shop, Call c, boolean pickup) {
        User u = shop.me(c);
        Cart cart = shop.cart(c, "current", c.var("cartId"));
        String county = c.q("county");
        if (county == null && c.q("addressId") != null && u.addresses.containsKey(c.q("addressId"))) {
            county = str(child(u.addresses.get(c.q("addressId")), "county"), "isocode");
        }
        if (county == null && address(u, cart) != null) county = str(child(address(u, cart), "county"), "isocode");
        return Call.arr(storesFor(shop, county, c.qDouble("latitude") != null ? c.qDouble("latitude") : c.qDouble("lat"),
                c.qDouble("longitude") != null ? c.qDouble("longitude") : c.qDouble("lon"), pickup));
    }

    private static JsonElement dealers(Shop shop, Call c) {
        User u = shop.me(c);
        JsonObject a = u.cart == null ? null : address(u, u.cart);
        String county = a != null ? str(child(a, "county"), "isocode") : u.county == null ? null : str(u.county, "isocode");
        return obj("pointOfServices", storesFor(shop, county, c.qDouble("latitude"), c.qDouble("longitude"), false),
                "lastOrderInfo", lastOrderInfo(shop, u));
    }

    private static JsonElement lastOrderInfo(Shop shop, User u) {
        if (u.orders.isEmpty()) return null;
        Order last = u.orders.get(u.orders.size() - 1);
        List<JsonObject> slots = new ArrayList<>();
        if (last.cart.day != null) {
            for (JsonObject slot : list(shop.texts, "slots")) {
                if (str(slot, "code").equals(last.cart.slot)) {
                    slots.add(obj("code", last.cart.slot, "date", last.cart.day, "intervalDisplay", str(slot, "display"), "isOpen", true));
                }
            }
        }
        return obj("lastPos", last.pos == null ? null : shop.storeJson(last.pos, null, null), "lastDeliverySlotTimes", slots,
                "lastPaymentCode", last.paymentCode);
    }

    private static JsonElement setPointOfService(Shop shop, Call c) {
        Cart cart = cart(shop, c);
        String code = c.q("posCode", c.q("pointOfService", c.q("storeCode")));
        cart.pos = str(shop.store(code), "uid");
        return null;
    }

    /** getCart: the cart's address changed; message: no dealer delivers there. */
    private static JsonElement setAddress(Shop shop, Call c) {
        User u = shop.me(c);
        Cart cart = shop.cart(c, "current", c.var("cartId"));
        if (!u.addresses.containsKey(c.q("addressId", ""))) throw ApiError.notFound("address", "Adres bulunamadı");
        boolean changed = !c.q("addressId").equals(cart.addressId);
        cart.addressId = c.q("addressId");
        boolean served = !storesFor(shop, str(child(address(u, cart), "county"), "isocode"), null, null, false).isEmpty();
        return obj("getCart", changed, "message", served ? null : "Bu adrese teslimat yapan bayimiz bulunmuyor");
    }

    private static JsonElement setDeliveryMode(Shop shop, Call c) {
        Cart cart = cart(shop, c);
        String mode = c.q("deliveryModeId");
        if (!Call.strings(shop.texts, "deliveryModes").contains(mode)) throw ApiError.validation("deliveryMode", "Geçersiz teslimat türü");
        cart.deliveryMode = mode;
        return null;
    }

    private static JsonElement setPaymentMode(Shop shop, Call c) {
        Cart cart = cart(shop, c);
        String code = c.q("paymentModeCode", c.q("code"));
        if (shop.paymentMode(code) == null) throw ApiError.validation("paymentMode", "Geçersiz ödeme yöntemi");
        cart.payment = code;
        return new com.google.gson.JsonPrimitive(true);
    }

    /** The sales agreements, filled in with the customer, the address and the cart. */
    private static JsonElement agreements(Shop shop, Cart cart) {
        Shop.Totals t = shop.totals(cart);
        StringBuilder items = new StringBuilder();
        for (Shop.Line l : t.lines) items.append(items.length() == 0 ? "" : ", ").append(l.entry.quantity).append(" x ").append(str(l.product, "name"));
        JsonObject a = address(cart.owner, cart);
        String customer = ((cart.owner.firstName == null ? "" : cart.owner.firstName) + " " + (cart.owner.lastName == null ? "" : cart.owner.lastName)).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject agreement : list(shop.texts, "agreements")) {
            String detail = str(agreement, "detail").replace("{customer}", customer.isEmpty() ? cart.owner.phone : customer)
                    .replace("{address}", a == null ? "-" : str(a, "line1") + " " + str(child(a, "county"), "name") + "/" + str(child(a, "city"), "name"))
                    .replace("{items}", items.toString()).replace("{total}", Shop.format(t.total));
            out.add(obj("code", str(agreement, "code"), "description", str(agreement, "description"), "detail", detail,
                    "visible", bool(agreement, "visible")));
        }
        return Call.arr(out);
    }

    // ---- orders

    private static Order order(User u, String code) {
        for (Order o : u.orders) if (o.code.equals(code)) return o;
        throw new ApiError(400, "ValidationError", "notFound", "orderCode", "Sipariş bulunamadı: " + code);
    }

    private static boolean pickup(Shop shop, Cart cart) {
        for (Entry e : cart.entries) if (bool(shop.product(e.product), "isPickUpOrder")) return true;
        return "pickup".equals(cart.deliveryMode);
    }

    private static JsonElement placeOrder(Shop shop, Call c) {
        User u = shop.me(c);
        Cart cart = shop.cart(c, "current", c.q("cartId", "current"));
        JsonObject body = c.body();
        if (cart.entries.isEmpty()) throw ApiError.validation("cart", "Sepetiniz boş");
        if (!bool(body, "termsCheck")) throw ApiError.validation("termsCheck", "Sözleşmeleri onaylamanız gerekiyor");
        String pay = str(body, "paytype") != null ? str(body, "paytype") : cart.payment;
        if (shop.paymentMode(pay) == null) throw ApiError.validation("paymentMode", "Ödeme yöntemi seçiniz");
        if (u.birthDate == null) throw ApiError.validation("birthDate", "Doğum tarihinizi girmeniz gerekiyor");
        boolean pickup = pickup(shop, cart);
        JsonObject address = address(u, cart);
        String supplier = str(body, "supplier");   // a pick-up order names its point as the supplier
        if (pickup && cart.pos == null && supplier != null && !supplier.isEmpty()) cart.pos = str(shop.store(supplier), "uid");
        if (pickup && cart.pos == null) throw ApiError.validation("pointOfService", "Teslim alacağınız bayiyi seçiniz");
        if (!pickup && address == null) throw ApiError.validation("deliveryAddress", "Teslimat adresi seçiniz");
        String time = str(body, "timeselect");
        if (time != null && cart.day == null) {
            String day = time.contains("_") ? time.substring(0, time.indexOf('_')) : LocalDateTime.now(ZONE).toLocalDate().toString();
            cart.day = day;
            cart.slot = time.contains("_") ? time.substring(time.indexOf('_') + 1) : time;
        }
        if (!pickup && cart.day == null) throw ApiError.validation("timeselect", "Teslimat zamanı seçiniz");
        Order order = place(shop, u, cart, pay, str(body, "orderNote"));
        // An order paid online is confirmed on the payment page, which hands the app the placed order.
        if (order.status.equals("PAYMENT_PENDING")) {
            return obj("order", null, "redirectUrl", shop.baseUrl + "checkout/placeorder?orderCode=" + order.code);
        }
        return obj("order", summary(shop, order), "redirectUrl", null);
    }

    /** The cart becomes the user's order, its points are earned, and the cart is emptied. */
    static Order place(Shop shop, User u, Cart cart, String pay, String note) {
        boolean pickup = pickup(shop, cart);
        JsonObject address = address(u, cart);
        Order order = new Order();
        order.code = "0010" + shop.next();
        order.placed = System.currentTimeMillis();
        order.note = note;
        order.paymentCode = pay;
        order.address = pickup || address == null ? null : address.deepCopy();
        List<JsonObject> near = pickup ? null : storesFor(shop, str(address == null ? u.county : child(address, "county"), "isocode"), null, null, false);
        order.pos = pickup ? shop.store(cart.pos) : near.isEmpty() ? null : shop.store(str(near.get(0), "uid"));
        order.status = pay.equals("online") ? "PAYMENT_PENDING" : "CREATED";
        order.cart = new Cart();
        order.cart.code = cart.code;
        order.cart.owner = u;
        order.cart.coupon = cart.coupon;
        order.cart.day = cart.day;
        order.cart.slot = cart.slot;
        order.cart.payment = pay;
        for (Entry e : cart.entries) order.cart.entries.add(new Entry(e.product, e.quantity));
        order.slotText = slotText(shop, order.cart);
        Shop.Totals t = shop.totals(order.cart);
        if (t.coupon != null && t.couponValid) u.couponUses.merge(str(t.coupon, "code"), 1, Integer::sum);
        order.pointsEarned = Math.floor(t.total * num(shop.texts, "pointRate", 0) * 100) / 100;
        shop.addPoints(u, "Mobil Uygulama", order.placed, t.total, order.pointsEarned, "Kazanim", "IPRAGAZ_OTOGAZ");
        u.pointTx.get(u.pointTx.size() - 1).addProperty("order", order.code);
        u.orders.add(order);

        cart.entries.clear();
        cart.coupon = null;
        cart.day = null;
        cart.slot = null;
        cart.pos = null;
        System.out.println("[stand-in server] order " + order.code + " placed by " + u.phone + ": " + Shop.format(t.total));
        return order;
    }

    /** The payment's result page: the order is paid, and the page carries it as the confirmation's JSON. */
    private static String placedOrderPage(Shop shop, String code) {
        for (User u : shop.users.values()) {
            for (Order o : u.orders) {
                if (o.code.equals(code) && o.status.equals("PAYMENT_PENDING")) {
                    o.status = "CREATED";
                    return "<html><body><h1>Ödemeniz alındı</h1><pre>" + obj("order", summary(shop, o), "redirectUrl", null)
                            + "</pre></body></html>";
                }
            }
        }
        throw ApiError.notFound("orderCode", "Ödeme bekleyen sipariş yok: " + code);
    }

    private static String pay(Shop shop, String code) {
        for (User u : shop.users.values()) {
            for (Order o : u.orders) {
                if (o.code.equals(code) && o.status.equals("PAYMENT_PENDING")) {
                    o.status = "CREATED";
                    return "<html><body><h1>Ödemeniz alındı</h1><p>Sipariş " + code + "</p></body></html>";
                }
            }
        }
        throw ApiError.notFound("orderCode", "Ödeme bekleyen sipariş yok: " + code);
    }

    private static String statusText(String status) {
        return switch (status) {
            case "PAYMENT_PENDING" -> "Ödeme bekleniyor";
            case "CANCELLED" -> "İptal edildi";
            case "DELIVERED" -> "Teslim edildi";
            default -> "Siparişiniz alındı";
        };
    }

    private static String entriesText(Shop shop, Order o) {
        StringBuilder out = new StringBuilder();
        for (Entry e : o.cart.entries) out.append(out.length() == 0 ? "" : ", ").append(e.quantity).append(" x ").append(str(shop.product(e.product), "name"));
        return out.toString();
    }

    private static JsonObject summary(Shop shop, Order o) {
        return obj("code", o.code, "status", o.status, "statusDisplay", statusText(o.status),
                "orderDetail", Shop.date(o.placed, "dd.MM.yyyy HH:mm") + " · " + Shop.format(shop.totals(o.cart).total),
                "entriesDetail", entriesText(shop, o));
    }

    private static JsonElement orders(Shop shop, User u, Call c) {
        int size = Math.max(1, c.qInt("pageSize", 20));
        int page = Math.max(0, c.qInt("currentPage", 0));
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.orders.size() - 1 - page * size; i >= 0 && i > u.orders.size() - 1 - (page + 1) * size; i--) {
            out.add(summary(shop, u.orders.get(i)));
        }
        return obj("orders", out, "pagination", obj("currentPage", page, "pageSize", size, "sort", "byDate",
                "totalResults", u.orders.size(), "totalPages", (u.orders.size() + size - 1) / size),
                "sorts", List.of(obj("code", "byDate", "name", "Tarihe göre", "selected", true)));
    }

    private static boolean cancellable(Order o) {
        return o.status.equals("CREATED") || o.status.equals("PAYMENT_PENDING");
    }

    private static JsonElement orderJson(Shop shop, Order o) {
        Shop.Totals t = shop.totals(o.cart);
        List<JsonObject> entries = new ArrayList<>();
        for (int i = 0; i < t.lines.size(); i++) entries.add(shop.entryJson(t.lines.get(i), i, o.cart.owner, cancellable(o)));
        List<JsonObject> campaigns = new ArrayList<>();
        if (t.coupon != null && t.couponValid) {
            campaigns.add(obj("orderConfirmationTitle", str(t.coupon, "title"), "orderConfirmationText",
                    str(t.coupon, "description") + " (" + Shop.format(t.discount) + " indirim)"));
        }
        JsonObject mode = shop.paymentMode(o.paymentCode);
        return obj("code", o.code, "status", o.status, "statusDisplay", statusText(o.status), "created", Shop.iso(o.placed),
                "entries", entries, "deliveryOrderGroups", List.of(obj("entries", entries)),
                "deliveryAddress", o.address == null && o.pos != null ? child(o.pos, "address") : o.address, "orderNote", o.note, "deliverySlotTimes", o.slotText,
                "paymentMode", mode == null ? o.paymentCode : str(mode, "name"),
                "subTotal", Shop.price(t.subTotal), "totalDiscounts", Shop.price(t.discount), "totalPrice", Shop.price(t.total),
                "totalShippingPrice", t.shipping > 0 ? Shop.price(t.shipping) : null,
                "totalServiceFeePrice", t.service > 0 ? Shop.price(t.service) : null,
                "posDealer", o.pos == null ? null : obj("displayName", str(o.pos, "displayName"), "phone1", str(o.pos, "phone1"), "geoPoint", child(o.pos, "geoPoint")),
                "user", shop.userJson(o.cart.owner), "orderConfirmationCampaignDetail", campaigns);
    }

    /** No body: the whole order; with cancellationRequestEntryInputs: those quantities only. */
    private static JsonElement cancel(Shop shop, Order o, JsonElement body) {
        if (!cancellable(o)) throw ApiError.validation("orderCode", "Bu sipariş iptal edilemez");
        List<JsonObject> inputs = body.isJsonObject() ? list(body.getAsJsonObject(), "cancellationRequestEntryInputs") : List.of();
        if (inputs.isEmpty()) {
            o.status = "CANCELLED";
        } else {
            for (JsonObject in : inputs) {
                int n = (int) num(in, "orderEntryNumber", -1);
                int quantity = (int) num(in, "quantity", 0);
                if (n < 0 || n >= o.cart.entries.size() || quantity <= 0 || quantity > o.cart.entries.get(n).quantity) {
                    throw ApiError.validation("orderCode", "İptal edilecek ürün adedi geçersiz");
                }
            }
            List<Entry> emptied = new ArrayList<>();
            for (JsonObject in : inputs) {
                Entry e = o.cart.entries.get((int) num(in, "orderEntryNumber", -1));
                e.quantity -= (int) num(in, "quantity", 0);
                if (e.quantity == 0) emptied.add(e);
            }
            o.cart.entries.removeAll(emptied);
            if (o.cart.entries.isEmpty()) o.status = "CANCELLED";
        }
        // the points the order earned follow what is left of it
        double points = o.status.equals("CANCELLED") ? 0 : Math.floor(shop.totals(o.cart).total * num(shop.texts, "pointRate", 0) * 100) / 100;
        for (JsonObject tx : o.cart.owner.pointTx) {
            if (o.code.equals(str(tx, "order"))) {
                tx.addProperty("points", points);
                tx.addProperty("money", o.status.equals("CANCELLED") ? 0 : shop.totals(o.cart).total);
            }
        }
        o.cart.owner.pointTx.removeIf(tx -> o.code.equals(str(tx, "order")) && num(tx, "points", 0) == 0);
        return null;
    }

    private static JsonElement orderInfo(Shop shop, User u) {
        Order current = null, last = null;
        for (Order o : u.orders) {
            if (cancellable(o)) current = o;
            if (!o.status.equals("CANCELLED")) last = o;
        }
        JsonObject out = obj();
        if (current != null) {
            out = obj("currentOrdersInfo", statusText(current.status), "currentOrdersInfoDetail", current.code + " numaralı siparişiniz hazırlanıyor",
                    "currentOrdersInfoPhone", current.pos == null ? null : str(current.pos, "phone1"),
                    "currentOrderDealerCode", current.pos == null ? null : str(current.pos, "uid"),
                    "isCurrentOrderPickUp", current.address == null);
        }
        if (last != null) {
            out.addProperty("reorderOrderCode", last.code);
            out.addProperty("reorderTitle", "Son siparişinizi tekrarlayın");
            out.addProperty("reorderSubtitle", Shop.date(last.placed, "dd.MM.yyyy"));
            out.addProperty("reorderOrderDetail", entriesText(shop, last));
        }
        return out;
    }

    /** The order's products go into the user's cart again (those still on sale). */
    private static JsonElement reorder(Shop shop, User u, String code) {
        Order o = order(u, code);
        Cart cart = u.cart != null ? u.cart : shop.newCart(u);
        for (Entry e : o.cart.entries) {
            JsonObject p = shop.product(e.product);
            if (!Shop.purchasable(p)) continue;
            if (!cart.entries.isEmpty() && !str(shop.product(cart.entries.get(0).product), "_sellGroup").equals(str(p, "_sellGroup"))) {
                throw ApiError.validation("onlySellSpecificCategory", "Sepetinizde farklı teslimat türünde ürünler var");
            }
            ShopRoutes.add(cart, e.product, e.quantity);
        }
        return null;
    }
}
