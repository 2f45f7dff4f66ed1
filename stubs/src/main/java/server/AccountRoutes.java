// Part of the stand-in back end (see StandInServer): OAuth2 tokens, OTP login (the code goes to this console in
// place of an SMS), registration, the current user, consents, the city/county/neighbourhood/street lookups,
// addresses, plates and loyalty points.
package server;

import static server.Call.bool;
import static server.Call.child;
import static server.Call.list;
import static server.Call.num;
import static server.Call.obj;
import static server.Call.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import server.Shop.Consent;
import server.Shop.Otp;
import server.Shop.User;

final class AccountRoutes {

    /**
     * Codes run from 0000 to 9999: sendOtp draws nextInt(10^4) and pads it to this width, so a
     * draw of 42 becomes "0042".
     */
    private static final int OTP_LENGTH = 4;
    /**
     * Three minutes in milliseconds, counted from each send. A new send moves the expiry forward
     * and replaces the code before it.
     */
    private static final long OTP_LIFETIME = 180_000;
    /**
     * The window is the 600_000 ms in sendOtp, so the sixth request within any ten minutes for one
     * phone gets a 429.
     */
    private static final int OTP_SENDS_PER_10_MINUTES = 5;

    private AccountRoutes() {
    }

    /**
     * Path segments in braces are read back with c.var. Handlers that take shop.me(c) act on the
     * account behind the request's token, whatever the path names.
     */
    static void register(StandInServer s, Shop shop) {
        s.on("POST", "/authorizationserver/oauth/token", c -> token(shop, c));

        s.on("POST", "otp", c -> sendOtp(shop, c));
        s.on("POST", "otp/validate", c -> validateOtp(shop, c));
        s.on("POST", "users", c -> registerUser(shop, c));
        s.on("GET", "users/{userId}", c -> shop.userJson(shop.user(c, c.var("userId"))));
        // PUT goes through the same updateUser as PATCH, which changes only the keys the body
        // holds, so neither replaces the whole user.
        s.on("PATCH", "users/{userId}", c -> updateUser(shop, shop.user(c, c.var("userId")), c.body()));
        s.on("PUT", "users/{userId}", c -> updateUser(shop, shop.user(c, c.var("userId")), c.body()));
        // the app sends "current", the uid or the reason it was given in this segment: the caller's account goes
        s.on("DELETE", "users/{userId}", c -> deleteUser(shop, shop.me(c)));
        // The date is read from the "birthdate" query parameter, not from the body.
        s.on("POST", "users/{userId}/setbirthdate", c -> setBirthDate(shop.user(c, c.var("userId")), c));

        // Only the exact text "true" limits the list to visible templates. Any other value, or
        // none, lists them all.
        s.on("GET", "users/current/consenttemplates", c -> obj("consentTemplates", templates(shop, shop.me(c), "true".equals(c.q("onlyVisible")))));
        s.on("GET", "users/current/consenttemplates/{id}", c -> templateJson(shop, shop.me(c), shop.template(c.var("id"))));
        s.on("POST", "users/current/consents", c -> approveConsents(shop, shop.me(c), c.json()));
        s.on("DELETE", "users/current/consents/{code}", c -> withdrawConsent(shop.me(c), c.var("code")));
        // Lists the required templates the user still has to accept, as pendingConsents builds
        // them.
        s.on("GET", "users/current/check-consents", c -> obj("consentTemplates", pendingConsents(shop, shop.me(c))));

        // The place tree is nested in shop.places, from cities to counties to neighbourhoods to
        // streets. An unknown city or county id gives a 404 through found.
        s.on("GET", "cities", c -> obj("cities", places(list(shop.places, "cities"))));
        s.on("GET", "cities/{id}/counties", c -> obj("counties", places(list(found(shop.city(c.var("id")), "city"), "counties"))));
        s.on("GET", "counties/{id}/neighborhoods", c -> obj("neighborhoods", places(list(found(shop.county(c.var("id")), "county"), "neighborhoods"))));
        s.on("GET", "neighborhoods/{id}/streets", c -> obj("streets", places(list(neighborhood(shop, c.var("id")), "streets"))));

        s.on("GET", "users/current/addresses", c -> obj("addresses", new ArrayList<>(shop.me(c).addresses.values())));
        s.on("POST", "users/current/addresses", c -> saveAddress(shop, shop.me(c), null, c.body()));
        s.on("GET", "users/current/addresses/{id}", c -> address(shop.me(c), c.var("id")));
        s.on("PATCH", "users/current/addresses/{id}", c -> saveAddress(shop, shop.me(c), c.var("id"), c.body()));
        s.on("PUT", "users/current/addresses/{id}", c -> saveAddress(shop, shop.me(c), c.var("id"), c.body()));
        s.on("DELETE", "users/current/addresses/{id}", c -> deleteAddress(shop.me(c), c.var("id")));

        s.on("GET", "users/current/cars", c -> cars(shop.me(c)));
        s.on("POST", "users/current/cars", c -> addCars(shop.me(c), c.body()));
        s.on("DELETE", "users/current/cars/{plate}", c -> deleteCar(shop.me(c), c.var("plate")));

        // The point routes below read the user's pointTx list and shop.pointBalance.
        s.on("GET", "users/current/otogaz-point-info", c -> pointInfo(shop, shop.me(c)));
        s.on("GET", "users/current/getDDEnginePointDetails", c -> pointDetails(shop, shop.me(c)));
        s.on("GET", "users/current/getDDEngineTransactionDetails", c -> transactions(shop.me(c), c));
        s.on("GET", "users/current/spendPoints", c -> spendPoints(shop, shop.me(c)));
        s.on("GET", "users/current/spendOtpCode", c -> spendOtpCode(shop, shop.me(c), c));
    }

    // ---- tokens

    private static String setting(String name, String fallback) {
        // A JVM property can override each value, e.g. -Dkeyutils.clientId=x replaces
        // "standin-client".
        return System.getProperty("keyutils." + name, fallback);
    }

    /**
     * Mobile clients are handed to the legacy password grant before any check here. Other clients
     * must send both the client id and the secret as query parameters, and then get a
     * client_credentials or refresh_token grant.
     */
    private static JsonElement token(Shop shop, Call c) {
        if (LegacyRoutes.isMobileClient(c)) return LegacyRoutes.passwordToken(shop, c);
        if (!setting("clientId", "standin-client").equals(c.q("client_id")) || !setting("secretKey", "standin-secret").equals(c.q("client_secret"))) {
            throw new ApiError(401, "InvalidClientError", "invalidClient", "client_id", "Geçersiz istemci bilgileri");
        }
        String grant = c.q("grant_type", "");
        if (grant.equals("client_credentials")) {
            // The access token is issued for an empty uid, so it names no signed-in user.
            return obj("access_token", shop.issueAccess(""), "token_type", "bearer", "expires_in", 43199, "scope", "basic openid");
        }
        if (grant.equals("refresh_token")) {
            // The refresh token maps to a uid. An unknown token, or one whose user has since been
            // deleted, is refused as invalidGrant.
            String uid = c.q("refresh_token") == null ? null : shop.refreshTokens.get(c.q("refresh_token"));
            if (uid == null || !shop.users.containsKey(uid)) {
                throw new ApiError(400, "InvalidGrantError", "invalidGrant", "refresh_token", "Oturumunuzun süresi doldu");
            }
            // The same refresh token is handed back, not a new one.
            return obj("access_token", shop.issueAccess(uid), "refresh_token", c.q("refresh_token"), "token_type", "bearer",
                    "expires_in", 43199, "scope", "basic openid");
        }
        // A missing grant_type reaches this line as "" and is refused like any other unknown
        // grant.
        throw new ApiError(400, "UnsupportedGrantTypeError", "unsupportedGrantType", "grant_type", "Desteklenmeyen yetki türü: " + grant);
    }

    // ---- OTP and registration

    private static String validPhone(String raw) {
        String phone = Shop.phone(raw);
        // After Shop.phone has normalised the number, it must be ten digits starting with 5, e.g.
        // "5321234567".
        if (!phone.matches("5\\d{9}")) throw ApiError.validation("phone", "Geçerli bir cep telefonu numarası giriniz");
        return phone;
    }

    static JsonElement sendOtp(Shop shop, Call c) {
        JsonObject body = c.body();
        // The phone may come under "phone" or "phoneNumber". validateOtp reads only "phone".
        String phone = validPhone(str(body, "phone") != null ? str(body, "phone") : str(body, "phoneNumber"));
        Otp otp = shop.otps.computeIfAbsent(phone, p -> new Otp());
        long now = System.currentTimeMillis();
        // The limit is a sliding window: send times older than ten minutes are dropped before
        // counting.
        otp.sent.removeIf(t -> t < now - 600_000);
        // The check comes before the time is recorded, so a refused request does not count towards
        // the limit.
        if (otp.sent.size() >= OTP_SENDS_PER_10_MINUTES) {
            throw new ApiError(429, "SendOtpLimitError", "limit", "otp", "Çok fazla kod istediniz, lütfen daha sonra tekrar deneyiniz");
        }
        otp.sent.add(now);
        otp.code = String.format("%0" + OTP_LENGTH + "d", shop.random.nextInt((int) Math.pow(10, OTP_LENGTH)));
        otp.expires = now + OTP_LIFETIME;
        // A fresh code starts with no failures, so the lockout in validateOtp applies to one code
        // at a time.
        otp.failures = 0;
        // The code goes to the console in place of an SMS. The platform query parameter shows as
        // "?" when absent.
        System.out.println("[stand-in server] SMS to " + phone + " (" + c.q("platform", "?") + "): doğrulama kodunuz " + otp.code);
        return null;
    }

    private static JsonElement validateOtp(Shop shop, Call c) {
        JsonObject body = c.body();
        String phone = validPhone(str(body, "phone"));
        String code = str(body, "otp");
        Otp otp = shop.otps.get(phone);
        // A record with no code covers two cases: a code already used, or one locked after five
        // misses. Both get the same expired error, so the app has to ask for a new code.
        if (otp == null || otp.code == null || System.currentTimeMillis() > otp.expires) {
            throw new ApiError(400, "ValidationError", "expired", "otp", "Doğrulama kodunun süresi doldu, lütfen yeni kod isteyiniz");
        }
        if (!otp.code.equals(code)) {
            // Failures are counted per code. The fifth wrong try (failures going from 4 to 5)
            // clears the code, and the next attempt then gets the expired error.
            if (++otp.failures >= 5) otp.code = null;
            throw new ApiError(400, "ValidationError", "invalid", "otp", "Doğrulama kodu hatalı");
        }
        // A correct code is used up, so sending it a second time gives the expired error.
        otp.code = null;
        User user = shop.users.get(phone);
        if (user == null) {
            // unknown phone: the app shows the agreements and registers with them (POST users)
            shop.verified.put(phone, code);
            if (c.token() != null) shop.verifiedBy.put(c.token(), phone);
            List<JsonObject> required = new ArrayList<>();
            // Every template is listed unaccepted and not updated, for the app's agreements
            // screen.
            for (JsonObject t : list(shop.consents, "consentTemplates")) required.add(registerConsent(t, false, false));
            return obj("registerConsents", required);
        }
        return signedIn(shop, user);
    }

    private static JsonObject signedIn(Shop shop, User user) {
        // The response is built before the flag is set, so only the first sign-in gets
        // showTutorial true.
        JsonObject out = obj("auth", shop.auth(user), "showTutorial", !user.tutorialShown, "userPK", user.pk);
        user.tutorialShown = true;
        return out;
    }

    private static JsonObject registerConsent(JsonObject t, boolean accepted, boolean updated) {
        // The template id serves as the code too, and acceptance is sent under both isConsentGiven
        // and accepted. Each template must carry a version, since getAsInt is called on it.
        return obj("id", str(t, "id"), "code", str(t, "id"), "name", str(t, "name"), "description", str(t, "description"),
                "version", t.get("version").getAsInt(), "isRequired", bool(t, "isRequired"), "isVisible", bool(t, "isVisible"),
                "isConsentGiven", accepted, "accepted", accepted, "updated", updated);
    }

    private static JsonElement registerUser(Shop shop, Call c) {
        JsonObject body = c.body();
        String raw = str(body, "phone") != null ? str(body, "phone") : str(body, "phoneNumber");
        // A phone in the body is normalised. Without one, the phone comes from the token recorded
        // in validateOtp, so both paths need an earlier successful validation.
        String phone = raw != null ? Shop.phone(raw) : c.token() == null ? null : shop.verifiedBy.get(c.token());
        if (phone == null || !shop.verified.containsKey(phone)) {
            throw new ApiError(400, "ValidationError", "notVerified", "otp", "Telefon numaranızı doğrulamanız gerekiyor");
        }
        // The otp is optional here. When sent, it must equal the code that verified this phone.
        if (str(body, "otp") != null && !str(body, "otp").equals(shop.verified.get(phone))) {
            throw new ApiError(400, "ValidationError", "invalid", "otp", "Doğrulama kodu hatalı");
        }
        if (shop.users.containsKey(phone)) throw ApiError.validation("phone", "Bu numara ile kayıtlı bir üyelik var");
        // consents.entry: [{key: template id, value: accepted}] (id/accepted are read too)
        JsonObject consents = child(body, "consents");
        List<String> accepted = new ArrayList<>();
        // An entry's id is taken from key, then id, then code. It counts as accepted when value or
        // accepted is true.
        for (JsonObject entry : list(consents, "entry")) {
            String id = str(entry, "key") != null ? str(entry, "key") : str(entry, "id") != null ? str(entry, "id") : str(entry, "code");
            if (id != null && (bool(entry, "value") || bool(entry, "accepted"))) accepted.add(id);
        }
        // Every required template must be among the accepted ids. The first one missing is the
        // error's subject.
        for (JsonObject t : list(shop.consents, "consentTemplates")) {
            if (bool(t, "isRequired") && !accepted.contains(str(t, "id"))) {
                throw new ApiError(400, "ValidationError", "required", str(t, "id"), str(t, "name") + " onaylanmalıdır");
            }
        }
        User user = shop.newUser(phone);
        user.firstName = str(body, "firstName");
        user.lastName = str(body, "lastName");
        // The birth date may come as birthDate or as birthday.
        user.birthDate = str(body, "birthDate") != null ? str(body, "birthDate") : str(body, "birthday");
        // Each accepted consent is recorded at the template's current version.
        for (String id : accepted) shop.giveConsent(user, id, shop.template(id).get("version").getAsInt());
        // The verification is used up: the phone and every token that pointed to it are dropped,
        // so a second registration needs a new OTP.
        shop.verified.remove(phone);
        shop.verifiedBy.values().remove(phone);
        System.out.println("[stand-in server] registered " + phone);
        return signedIn(shop, user);
    }

    // ---- the user

    private static JsonElement updateUser(Shop shop, User u, JsonObject body) {
        if (body.has("firstName")) u.firstName = str(body, "firstName");
        if (body.has("lastName")) u.lastName = str(body, "lastName");
        if (body.has("email")) {
            String email = str(body, "email");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.validation("email", "Geçerli bir e-posta adresi giriniz");
            u.email = email;
        }
        if (body.has("birthDate")) u.birthDate = str(body, "birthDate");
        if (body.has("flashFirst")) u.flashFirst = bool(body, "flashFirst");
        // The county is read from "district" when the body has that key, else from "county".
        JsonObject city = child(body, "city"), county = child(body, body.has("district") ? "district" : "county");
        if (city != null) {
            // A city the shop knows is stored in the shop's place form. One it doesn't know is
            // kept as sent. Counties are handled the same way below.
            JsonObject known = shop.city(str(city, "isocode"));
            u.city = known != null ? Shop.place(known) : city;
        }
        if (county != null) {
            JsonObject known = shop.county(str(county, "isocode"));
            u.county = known != null ? Shop.place(known) : county;
        }
        return null;
    }

    /**
     * Removes the user together with every access token and refresh token that maps to the uid,
     * and every cart it owns (compared by identity). Addresses, plates and consents go with the
     * user object.
     */
    private static JsonElement deleteUser(Shop shop, User u) {
        shop.users.remove(u.uid);
        shop.accessTokens.values().removeIf(u.uid::equals);
        shop.refreshTokens.values().removeIf(u.uid::equals);
        shop.carts.removeIf(cart -> cart.owner == u);
        return obj("message", "Üyeliğiniz silindi");
    }

    private static JsonElement setBirthDate(User u, Call c) {
        String date = c.q("birthdate");
        if (date == null) throw ApiError.validation("birthdate", "Doğum tarihinizi giriniz");
        u.birthDate = date;
        return obj("success", true);
    }

    // ---- consents

    private static JsonObject templateJson(Shop shop, User u, JsonObject t) {
        // isConsentGiven is true only for a consent that was given and not withdrawn.
        // currentConsent is still added for a withdrawn one, with its withdrawal date set.
        JsonObject o = Call.wire(t);
        Consent given = u.consents.get(str(t, "id"));
        o.addProperty("isConsentGiven", given != null && given.withdrawn == null);
        if (given != null) {
            o.add("currentConsent", obj("code", given.code, "consentGivenDate", Shop.iso(given.given),
                    "consentWithdrawnDate", given.withdrawn == null ? null : Shop.iso(given.withdrawn)));
        }
        return o;
    }

    private static List<JsonObject> templates(Shop shop, User u, boolean onlyVisible) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(shop.consents, "consentTemplates")) {
            if (!onlyVisible || bool(t, "isVisible")) out.add(templateJson(shop, u, t));
        }
        return out;
    }

    /** Required templates the user hasn't given in their current version. */
    private static List<JsonObject> pendingConsents(Shop shop, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(shop.consents, "consentTemplates")) {
            Consent given = u.consents.get(str(t, "id"));
            // A consent counts only if it is not withdrawn and its version is at least the
            // template's. For example, consent v1 against template v2 is pending, with updated
            // true because a consent exists.
            boolean current = given != null && given.withdrawn == null && given.version >= t.get("version").getAsInt();
            if (bool(t, "isRequired") && !current) out.add(registerConsent(t, false, given != null));
        }
        return out;
    }

    private static JsonElement approveConsents(Shop shop, User u, JsonElement body) {
        // A body that is not an object is read as empty and changes nothing. Each item's version
        // defaults to the template's own.
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : obj();
        for (JsonObject item : list(request, "consentTemplates")) {
            JsonObject t = shop.template(str(item, "id"));
            shop.giveConsent(u, str(t, "id"), (int) num(item, "version", t.get("version").getAsInt()));
        }
        return null;
    }

    private static JsonElement withdrawConsent(User u, String code) {
        for (Consent consent : u.consents.values()) {
            // Matches the consent code or the template id. Only the first match is withdrawn, and
            // withdrawing again overwrites its date.
            if (consent.code.equals(code) || consent.templateId.equals(code)) {
                consent.withdrawn = System.currentTimeMillis();
                return null;
            }
        }
        throw ApiError.notFound("consent", "Onay bulunamadı: " + code);
    }

    // ---- places and addresses

    private static JsonObject found(JsonObject place, String subject) {
        if (place == null) throw ApiError.notFound(subject, "Kayıt bulunamadı");
        return place;
    }

    private static JsonObject neighborhood(Shop shop, String id) {
        // Searches every city and county in order and returns the first neighbourhood with that
        // isocode.
        for (JsonObject city : list(shop.places, "cities"))
            for (JsonObject county : list(city, "counties"))
                for (JsonObject n : list(county, "neighborhoods")) if (str(n, "isocode").equals(id)) return n;
        throw ApiError.notFound("neighborhood", "Mahalle bulunamadı: " + id);
    }

    private static List<JsonObject> places(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items) out.add(Shop.place(p));
        return out;
    }

    private static JsonObject address(User u, String id) {
        JsonObject a = u.addresses.get(id);
        if (a == null) throw ApiError.notFound("address", "Adres bulunamadı: " + id);
        return a;
    }

    static JsonElement saveAddress(Shop shop, User u, String id, JsonObject body) {
        // A new address gets the id "8796" followed by shop.next(). An existing one is changed in
        // place, and an id in the body is never copied over it.
        JsonObject a = id == null ? obj("id", "8796" + shop.next()) : address(u, id);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("id")) a.add(e.getKey(), e.getValue());
        JsonObject county = shop.county(str(child(a, "county"), "isocode"));
        // The county must be known to the shop and a city must be present, although an unknown
        // city is kept as sent.
        if (child(a, "city") == null || county == null) throw ApiError.validation("county", "İl ve ilçe seçiniz");
        JsonObject city = shop.city(str(child(a, "city"), "isocode"));
        if (city != null) a.add("city", Shop.place(city));
        a.add("county", Shop.place(county));
        // Neighbourhood and street are swapped for the shop's forms only when they match inside
        // the chosen county. Unmatched ones stay as sent.
        for (JsonObject n : list(county, "neighborhoods")) {
            if (str(n, "isocode").equals(str(child(a, "neighborhood"), "isocode"))) {
                a.add("neighborhood", Shop.place(n));
                for (JsonObject st : list(n, "streets")) if (str(st, "isocode").equals(str(child(a, "street"), "isocode"))) a.add("street", Shop.place(st));
            }
        }
        // Missing parts are dropped. For example, neighbourhood Merkez, street Lale Sk., building
        // 5 and apartment 3 give "Merkez Mah. Lale Sk. No:5 D:3".
        String line = (str(child(a, "neighborhood"), "name") == null ? "" : str(child(a, "neighborhood"), "name") + " Mah. ")
                + (str(child(a, "street"), "name") == null ? "" : str(child(a, "street"), "name") + " ")
                + (str(a, "buildingNumber") == null ? "" : "No:" + str(a, "buildingNumber") + " ")
                + (a.has("apartmentNumber") ? "D:" + str(a, "apartmentNumber") : "");
        a.addProperty("line1", line.trim());
        // Holds the user's full name, not the first name alone.
        a.addProperty("firstName", ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim());
        // An address becomes the default when it is the user's first, when the body asks for it,
        // or when it updates the user's only address. Clearing the others keeps at most one
        // default.
        boolean isDefault = u.addresses.isEmpty() || bool(a, "defaultAddress") || (id != null && u.addresses.size() == 1);
        if (isDefault) for (JsonObject other : u.addresses.values()) other.addProperty("defaultAddress", false);
        a.addProperty("defaultAddress", isDefault);
        u.addresses.put(str(a, "id"), a);
        return a;
    }

    private static JsonElement deleteAddress(User u, String id) {
        JsonObject removed = address(u, id);
        u.addresses.remove(id);
        // When the default is deleted, the first remaining address in the map's order takes its
        // place.
        if (bool(removed, "defaultAddress") && !u.addresses.isEmpty()) u.addresses.values().iterator().next().addProperty("defaultAddress", true);
        return null;
    }

    // ---- plates

    private static JsonElement cars(User u) {
        List<JsonObject> cars = new ArrayList<>();
        for (String plate : u.plates) cars.add(obj("plate", plate, "deletable", true));
        return obj("cars", cars);
    }

    private static JsonElement addCars(User u, JsonObject body) {
        // all or nothing; a plate already registered is kept as it is (the plates screen sends every field)
        List<String> plates = new ArrayList<>();
        for (JsonObject car : list(body, "cars")) {
            // the error's subject is the plate as sent: the app shows it on the field holding that text
            String sent = str(car, "plate") == null ? "" : str(car, "plate");
            // Spaces are removed and letters upper-cased, so "34 abc 123" becomes "34ABC123". This
            // matches a province code 01–81, one to three letters and two to four digits.
            String plate = sent.replaceAll("\\s", "").toUpperCase(Shop.TR);
            // One invalid plate refuses the whole request before any plate is added.
            if (!plate.matches("(0[1-9]|[1-7]\\d|8[01])[A-Z]{1,3}\\d{2,4}")) throw ApiError.validation(sent, "Geçerli bir plaka giriniz");
            plates.add(plate);
        }
        // Plates already held, including repeats within the same request, are added once.
        for (String plate : plates) if (!u.plates.contains(plate)) u.plates.add(plate);
        return cars(u);
    }

    private static JsonElement deleteCar(User u, String plate) {
        // The path plate is normalised as addCars does, so "34 abc 123" removes "34ABC123".
        if (!u.plates.remove(plate.replaceAll("\\s", "").toUpperCase(Shop.TR))) throw ApiError.notFound("plate", "Plaka bulunamadı");
        return null;
    }

    // ---- points

    private static JsonElement pointInfo(Shop shop, User u) {
        double earnedMoney = 0, earnedPoints = 0;
        for (JsonObject tx : u.pointTx) {
            // The totals count only Kazanim (earning) transactions. The balance comes from the
            // shop.
            if ("Kazanim".equals(str(tx, "type"))) {
                earnedMoney += num(tx, "money", 0);
                earnedPoints += num(tx, "points", 0);
            }
        }
        return obj("formattedValue", Shop.format(shop.pointBalance(u)), "totalEarnMoney", Shop.format(earnedMoney),
                "totalEarnPoint", String.format(Shop.TR, "%,.2f", earnedPoints));
    }

    /** The point types the app knows, in the order its spend screen shows them. */
    static final List<String> POINT_TYPES = List.of("OTOGAZ", "IPRAGAZ_OTOGAZ");

    /** One row per point type: its balance, where it is spent, and its page. */
    private static List<JsonObject> pointTypes(Shop shop, User u) {
        List<JsonObject> details = new ArrayList<>();
        for (String type : POINT_TYPES) {
            double points = shop.pointBalance(u, type);
            // Any type other than OTOGAZ gets the İpragaz name and text.
            String name = type.equals("OTOGAZ") ? "Otogaz Puanı" : "İpragaz Otogaz Puanı";
            details.add(obj("transactionType", type, "totalMoneyAmount", points, "totalPointAmount", points,
                    "pointDetailText", name + ": " + Shop.format(points),
                    "priviTraInfo", type.equals("OTOGAZ") ? "Otogaz istasyonlarında plakanızla harcayabilirsiniz"
                            : "İpragaz alışverişlerinden kazanılan puanı otogaz istasyonlarında harcayabilirsiniz",
                    "pointDetailPageUrl", "/puan/" + type.toLowerCase(Shop.TR)));
        }
        return details;
    }

    private static JsonElement pointDetails(Shop shop, User u) {
        // Uses the same rows as spendPoints. Only the total's text differs.
        return obj("pointDetails", pointTypes(shop, u), "totalWiningText", "Toplam puanınız: " + Shop.format(shop.pointBalance(u)));
    }

    private static JsonElement transactions(User u, Call c) {
        // Kazanim or Kullanim; none (or an empty one) lists every transaction
        String type = c.q("transactionType", "");
        List<JsonObject> txs = new ArrayList<>();
        // The type matches ignoring case.
        for (JsonObject tx : u.pointTx) if (type.isEmpty() || type.equalsIgnoreCase(str(tx, "type"))) txs.add(tx);
        Comparator<JsonObject> byDate = Comparator.comparingLong(tx -> tx.get("date").getAsLong());
        // Newest first unless orderBy is ASC.
        txs.sort("ASC".equalsIgnoreCase(c.q("orderBy")) ? byDate : byDate.reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tx : txs) {
            // a use is held as negative points for the balances; the app signs the amount by its type
            double points = Math.abs(num(tx, "points", 0));
            out.add(obj("channelName", str(tx, "channelName"), "transactionDate", Shop.iso(tx.get("date").getAsLong()),
                    "transactionMoneyAmount", num(tx, "money", 0), "transactionPointAmount", points,
                    "transactionTotalAmount", num(tx, "money", 0), "transactionType", str(tx, "type")));
        }
        return obj("transactionDetails", out);
    }

    private static JsonElement spendPoints(Shop shop, User u) {
        return obj("pointDetails", pointTypes(shop, u), "totalWiningText", "Harcanabilir puan: " + Shop.format(shop.pointBalance(u)));
    }

    private static JsonElement spendOtpCode(Shop shop, User u, Call c) {
        // The plate is normalised as addCars does and must already be on the user's list.
        String plate = c.q("plate") == null ? "" : c.q("plate").replaceAll("\\s", "").toUpperCase(Shop.TR);
        if (!u.plates.contains(plate)) throw ApiError.validation("point", "Önce plakanızı eklemelisiniz");
        String type = c.q("type", "");
        if (!POINT_TYPES.contains(type)) throw ApiError.validation("type", "Geçersiz puan türü");
        // Refuses when the type's balance is zero or below.
        if (shop.pointBalance(u, type) <= 0) throw ApiError.validation("point", "Harcanabilir puanınız bulunmuyor");
        // the code spends the type's balance; a new code for it takes the place of the one before
        u.pointTx.removeIf(tx -> type.equals(str(tx, "pointType")) && tx.has("spendCode"));
        // A six-digit code, kept as the user's spendCode too.
        String code = u.spendCode = String.format("%06d", shop.random.nextInt(1_000_000));
        double balance = shop.pointBalance(u, type);
        // Records the use as money equal to the balance and as points equal to minus the balance,
        // so the type's balance falls to zero.
        shop.addPoints(u, "Otogaz İstasyonu", System.currentTimeMillis(), balance, -balance, "Kullanim", type);
        // Tags the last transaction in the list, which is taken to be the one addPoints just
        // added.
        u.pointTx.get(u.pointTx.size() - 1).addProperty("spendCode", code);
        System.out.println("[stand-in server] point spending code for " + plate + " (" + type + "): " + code);
        return obj("otpCode", code, "message", plate + " plakalı aracınız için puan harcama kodunuz 10 dakika geçerlidir.");
    }
}
