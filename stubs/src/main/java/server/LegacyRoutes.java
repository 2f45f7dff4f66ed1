// Part of the stand-in back end (see StandInServer): the calls of the app's older screens (LoginActivity,
// RegisterActivity, AgreementActivity): SMS codes for login and registration (ipragazmobile/v2/ipragaz-b2c/
// ipragaz-customer/...), registration with its two consents, the password grant of the old mobile client (the phone
// and the code as its password), the web view login that opens a session cookie, and the agreement pages.
package server;

import static server.Call.bool;
import static server.Call.list;
import static server.Call.obj;
import static server.Call.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.UUID;
import server.Shop.Consent;
import server.Shop.Otp;
import server.Shop.User;

/**
 * Every route here reads and changes the shared Shop maps. registerOtp and loginOtp send a code
 * through AccountRoutes.sendOtp, registerUser checks that code without using it up, and
 * passwordToken checks it again and clears it, so the code signs in only once. Five wrong tries or
 * its expiry also void the code. A required agreement counts as pending while its consent is
 * missing, withdrawn or of an older version, and the web view login records those consents only
 * when the body says they were accepted.
 */
final class LegacyRoutes {

    private static final String BASE = "/ipragazmobile/v2/ipragaz-b2c/ipragaz-customer/";

    private LegacyRoutes() {
    }

    static void register(StandInServer s, Shop shop) {
        s.on("POST", BASE + "mobile-login-otp", c -> loginOtp(shop, c));
        s.on("POST", BASE + "mobile-register-otp", c -> registerOtp(shop, c));
        s.on("POST", BASE + "mobile-register", c -> registerUser(shop, c.body()));
        s.on("POST", "/ipra/b2c/web-view/open", c -> webViewLogin(shop, c.body()));
        s.on("GET", "/agreement/membership-agreement-content", c -> agreement(shop.template("Uyelik")));
        s.on("GET", "/agreement/kvkk-agreement-content", c -> agreement(shop.template("KVKK")));
    }

    /** The old mobile client asks for a token with the phone and its code (grant_type=password, no secret). */
    static boolean isMobileClient(Call c) {
        return System.getProperty("keyutils.mobileClientId", "<MOBILE_CLIENT_ID>").equals(c.q("client_id"))
                && "password".equals(c.q("grant_type"));
    }

    static JsonElement passwordToken(Shop shop, Call c) {
        String phone = Shop.phone(c.q("username"));
        User user = shop.users.get(phone);
        Otp otp = shop.otps.get(phone);
        if (user == null || !valid(otp, c.q("password"))) {
            throw new ApiError(400, "InvalidGrantError", "invalidGrant", "password", "Bad credentials");
        }
        otp.code = null;
        JsonObject out = shop.auth(user);
        out.addProperty("pk", user.pk);
        return out;
    }

    private static boolean valid(Otp otp, String code) {
        if (otp == null || otp.code == null || System.currentTimeMillis() > otp.expires) return false;
        if (otp.code.equals(code)) return true;
        if (++otp.failures >= 5) otp.code = null;
        return false;
    }

    private static JsonElement loginOtp(Shop shop, Call c) {
        User user = shop.users.get(Shop.phone(str(c.body(), "phone")));
        if (user == null) return obj("errorMessage", "Bu numara ile kayıtlı bir üyelik bulunamadı");
        AccountRoutes.sendOtp(shop, c);
        // false: a required agreement changed since the user accepted it, the app asks again
        return obj("agreementUpdated", pendingAgreements(shop, user).isEmpty());
    }

    private static JsonElement registerOtp(Shop shop, Call c) {
        if (shop.users.containsKey(Shop.phone(str(c.body(), "phone")))) {
            return obj("errorMessage", "Bu numara ile kayıtlı bir üyelik var");
        }
        AccountRoutes.sendOtp(shop, c);
        return obj();
    }

    /** The code stays valid: the app signs in with it right after. */
    private static JsonElement registerUser(Shop shop, JsonObject body) {
        String phone = Shop.phone(str(body, "phone"));
        Otp otp = shop.otps.get(phone);
        if (shop.users.containsKey(phone)) return obj("success", false, "errorMessage", "Bu numara ile kayıtlı bir üyelik var");
        if (!valid(otp, str(body, "otp"))) return obj("success", false, "errorMessage", "Doğrulama kodu hatalı");
        if (!bool(body, "personalDataAccepted")) {
            return obj("success", false, "errorMessage", "Üyelik Sözleşmesi ve Aydınlatma Metni onaylanmalıdır");
        }
        User user = shop.newUser(phone);
        String name = str(body, "name").trim();
        user.firstName = name.contains(" ") ? name.substring(0, name.lastIndexOf(' ')) : name;
        user.lastName = name.contains(" ") ? name.substring(name.lastIndexOf(' ') + 1) : null;
        user.birthDate = str(body, "birthDate");
        String plate = str(body, "carPlate");
        if (plate != null && !plate.isBlank()) user.plates.add(plate.replace(" ", "").toUpperCase());
        List<String> given = bool(body, "notificationAccepted") ? List.of("Uyelik", "KVKK", "Bildirim") : List.of("Uyelik", "KVKK");
        for (String id : given) shop.giveConsent(user, id, shop.template(id).get("version").getAsInt());
        System.out.println("[stand-in server] registered " + phone + " (older app)");
        return obj("success", true, "pk", user.pk);
    }

    /** Opens a web session for a signed-in user; agreementUpdated: the user accepted the changed agreements. */
    private static JsonElement webViewLogin(Shop shop, JsonObject body) {
        String uid = shop.accessTokens.get(str(body, "accessToken"));
        User user = uid == null ? null : shop.users.get(uid);
        if (user == null || !user.phone.equals(Shop.phone(str(body, "username")))) {
            throw new ApiError(401, "InvalidTokenError", null, null, "Bad credentials");
        }
        if (bool(body, "agreementUpdated")) {
            for (JsonObject t : pendingAgreements(shop, user)) shop.giveConsent(user, str(t, "id"), t.get("version").getAsInt());
        }
        String session = UUID.randomUUID().toString();
        shop.webSessions.put(session, user.uid);
        return obj("webViewUrl", shop.baseUrl, "ipragazCookie", List.of(obj("name", "JSESSIONID", "value", session)));
    }

    private static List<JsonObject> pendingAgreements(Shop shop, User user) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : list(shop.consents, "consentTemplates")) {
            Consent given = user.consents.get(str(t, "id"));
            if (bool(t, "isRequired") && (given == null || given.withdrawn != null || given.version < t.get("version").getAsInt())) out.add(t);
        }
        return out;
    }

    private static String agreement(JsonObject template) {
        return "<html><head><meta charset=\"utf-8\"><title>" + str(template, "name") + "</title></head><body><h1>"
                + str(template, "name") + "</h1><p>" + str(template, "description") + "</p></body></html>";
    }
}
