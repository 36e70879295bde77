// Part of the stand-in backend server (server.StandInServer): the endpoints it serves.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import server.Store.Image;
import server.Store.Note;
import server.Store.Product;
import server.Store.Review;
import server.Store.Sub;
import server.Store.User;
import server.Store.Variant;

/**
 * The endpoints of the stand-in server, one case per path under /dhabi/web/v1/. Every reply is
 * computed from the store and the request. Errors are thrown as {@link Fail} (HTTP status +
 * message); refusals the app reads from the body come back as HTTP 200 with "code" 300.
 */
final class Api {
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its endpoint (relative to /dhabi/web/v1/), values, files and Authorization. */
    static final class Req {
        String endpoint, auth;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Multipart.Upload> files = new LinkedHashMap<>();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            String v = p(key);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(422, key + " must be a number");
            }
        }

        int need(String key) {
            if (p(key).isEmpty()) throw new Fail(422, key + " is required");
            return num(key, 0);
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final Store st;
    private final File uploads;
    private final String host;
    private final String base;

    Api(Store st, File uploads, String host) {
        this.st = st;
        this.uploads = uploads;
        this.host = host;
        this.base = host + "/dhabi/web/v1/";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> m = obj("code", 200, "message", message);
        m.putAll(obj(kv));
        return m;
    }

    private static Fail fail(int status, String message) { return new Fail(status, message); }

    Map<String, Object> handle(Req r) {
        switch (r.endpoint) {
            case "common/login": return login(r);
            case "common/registration": return registration(r);
            case "common/sociallogin": return socialLogin(r);
            case "common/resendconfirmationmail": return resend(r);
            case "common/verifyemail": return verifyLink(r);
            case "common/forgotpassword": return forgotPassword(r);
            case "common/changepassword": return changePassword(r);
            case "common/logout": return logout(r);
            case "common/editprofile": return editProfile(r);
            case "common/contactus": return contactUs(r);
            case "common/getcitylist": return ok("", "city_master", st.seedList("cities"));
            case "common/cmspagesbuyer": return cms("buyer");
            case "common/cmspagesseller": return cms("seller");
            case "common/getcategory": auth(r, false); return ok("", "category_list", categories());
            case "common/getpreventword": auth(r, false); return ok("", "preventword_list", st.seedList("prevent_words"));
            case "common/notificationlist": return notifications(r);
            case "common/clearnotificationlist": return clearNotifications(r);
            case "common/reviewandrating": return reviews(r);
            case "common/storedetails": return storeDetails(r);
            case "common/getsubcribtion": return plans(r);
            case "common/subscribenow": return subscribe(r);
            case "common/subscriptionhistory": return subscriptionHistory(r);
            case "buyer/buyerlatestproduct": return latestProducts(r);
            case "buyer/mostrequestedproduct": return mostRequested(r);
            case "buyer/buyerlatestseller": return latestSellers(r);
            case "buyer/buyerproductdetails": return productDetails(r);
            case "buyer/likedislike": return like(r);
            case "buyer/followunfollow": return follow(r);
            case "buyer/followinglist": return followingList(r);
            case "buyer/submitrating": return rateProduct(r);
            case "buyer/submitratingstore": return rateStore(r);
            case "buyer/whatsapptraffic": return whatsapp(r);
            case "seller/sellerhome": return sellerHome(r);
            case "seller/sellermanageproduct": return manageProducts(r);
            case "seller/selleraddeditproduct": return addEditProduct(r);
            case "seller/sellerproductdetails": return sellerProductDetails(r);
            case "seller/sellerproductimagedelete": return deleteImage(r);
            case "seller/sellerdeleteproduct": return deleteProduct(r);
            case "seller/followerlist": return followerList(r);
            case "seller/removefollower": return removeFollower(r);
            default: throw fail(404, "Unknown endpoint " + r.endpoint);
        }
    }

    // ---- helpers

    /** The signed-in user; null for a guest (empty or missing header) when not required. */
    private User auth(Req r, boolean required) {
        String h = r.auth == null ? "" : r.auth.trim();
        if (h.isEmpty()) {
            if (required) throw fail(401, "Please sign in");
            return null;
        }
        String[] kv = h.split("\\s+", 2);
        Integer id = kv.length == 2 && kv[0].equalsIgnoreCase("Bearer") ? st.tokens.get(kv[1]) : null;
        if (id == null) throw fail(401, "Session expired! Please login again.");
        return st.users.get(id);
    }

    private User seller(Req r) {
        User u = auth(r, true);
        if (!Store.isSeller(u)) throw fail(403, "Only sellers can do this");
        return u;
    }

    private Product product(String id) {
        Product p = null;
        try {
            p = st.products.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) throw fail(404, "Product not found");
        return p;
    }

    private Product ownProduct(Req r, User seller) {
        Product p = product(r.p("product_id"));
        if (p.sellerId != seller.id) throw fail(403, "This product belongs to another seller");
        return p;
    }

    private User sellerById(String id) {
        User u = null;
        try {
            u = st.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (!Store.isSeller(u)) throw fail(404, "Seller not found");
        return u;
    }

    private String url(String file) { return host + "/uploads/" + file; }

    /** A user's picture: an upload of this server, a provider's picture URL, or the default. */
    private String image(User u) {
        return u.image == null ? url("avatar.png") : u.image.startsWith("http") ? u.image : url(u.image);
    }

    private String image(Product p) { return p.images.isEmpty() ? "" : url(p.images.get(0).file); }

    private String saveUpload(Multipart.Upload up) {
        String ext = up.filename.replaceAll(".*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = st.randomToken(8) + (ext.isEmpty() ? ".jpg" : ext);
        try {
            Files.write(new File(uploads, name).toPath(), up.data);
        } catch (IOException e) {
            throw fail(500, "Could not store the upload");
        }
        return name;
    }

    private static String number(String s, String field) {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            if (d.signum() <= 0) throw fail(422, field + " must be greater than 0");
            return d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw fail(422, field + " must be a number");
        }
    }

    private static <T> List<T> page(Req r, List<T> all, int defLimit, Map<String, Object> out) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", defLimit);
        if (limit <= 0) limit = defLimit;
        int to = Math.min(all.size(), offset + limit);
        out.put("is_last", to >= all.size() ? "Y" : "N");
        return offset >= all.size() ? new ArrayList<T>() : all.subList(offset, to);
    }

    private void mail(String email, String what) {
        System.out.println("[stand-in mail] to=" + email + " " + what);
        System.out.flush();
    }

    private static void validEmail(String email) {
        if (email.isEmpty()) throw fail(422, "Email is required");
        if (!EMAIL.matcher(email).matches()) throw fail(422, "Email is not valid");
    }

    private int city(Req r) {
        int id = r.need("city_id");
        if (st.find("cities", "city_id", id) == null) throw fail(422, "Unknown city");
        return id;
    }

    private void sellerFields(Req r, User u) {
        if (r.p("store_name").isEmpty()) throw fail(422, "Store name is required");
        if (r.p("contact_number").isEmpty()) throw fail(422, "Contact number is required");
        u.storeName = r.p("store_name");
        u.contact = r.p("contact_number");
    }

    // ---- accounts

    private Map<String, Object> userJson(User u) {
        return obj("id", u.id, "fullname", u.fullname, "email", u.email, "user_type", u.type,
                "profile_image", image(u), "store_name", u.storeName, "contact_number", u.contact,
                "city", st.cityName(u.cityId), "is_subscription_expired", st.expired(u),
                "product_allowed_to_add", st.allowed(u), "product_added_by_user", st.added(u));
    }

    private Map<String, Object> signIn(User u, String message, String registered, String merge, String socialFound, boolean token) {
        Map<String, Object> m = ok(message, "is_email_verified", u.verified ? "Y" : "N", "is_merge", merge,
                "is_user_registered", registered, "is_social_found", socialFound, "is_email_found", registered, "user", userJson(u));
        if (token) {
            String value = st.randomToken(24);
            st.tokens.put(value, u.id);
            m.put("token", obj("key", "Bearer", "value", value));
        }
        return m;
    }

    private User newUser(String type, String fullname, String email) {
        User u = new User();
        u.id = st.id();
        u.type = type;
        u.fullname = fullname;
        u.email = email;
        u.created = st.now();
        st.users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(Req r) {
        User u = st.byEmail(r.p("email"));
        if (u == null || !st.checkPassword(u, r.params.containsKey("password") ? r.params.get("password") : "")) {
            return obj("code", 400, "message", "Invalid email or password");
        }
        if (!u.verified) {
            return ok("Please verify your email address first", "is_email_verified", "N", "is_merge", "N",
                    "is_user_registered", "Y", "is_social_found", "N", "is_email_found", "Y");
        }
        String social = u.socials.isEmpty() ? "N" : "Y";
        u.device = r.p("device_id");
        return signIn(u, "Signed in", "Y", social, social, true);
    }

    private Map<String, Object> registration(Req r) {
        String type = r.p("user_type"), email = r.p("email"), fullname = r.p("fullname");
        String password = r.params.containsKey("password") ? r.params.get("password") : "";
        if (!type.equals("B") && !type.equals("S")) throw fail(422, "user_type must be B or S");
        if (fullname.isEmpty()) throw fail(422, "Full name is required");
        validEmail(email);
        if (password.trim().length() < 6) throw fail(422, "Password must have at least 6 characters");
        if (st.byEmail(email) != null) throw new Fail(409, "This email is already registered");
        User probe = new User();
        int city = 0;
        if (type.equals("S")) {
            sellerFields(r, probe);
            city = city(r);
        }
        User u = newUser(type, fullname, email);
        u.storeName = probe.storeName;
        u.contact = probe.contact;
        u.cityId = city;
        st.setPassword(u, password);
        u.device = r.p("device_id");
        if (r.files.containsKey("profile_image")) u.image = saveUpload(r.files.get("profile_image"));
        u.verifyToken = st.randomToken(16);
        mail(u.email, "verify=" + base + "common/verifyemail?token=" + u.verifyToken);
        return ok("Registration successful. A verification link has been sent to " + u.email, "success", true);
    }

    private Map<String, Object> socialLogin(Req r) {
        String socialId = r.p("social_id"), type = r.p("social_type"), email = r.p("email"), userType = r.p("user_type");
        if (socialId.isEmpty() || !(type.equals("F") || type.equals("G"))) throw fail(422, "social_id and social_type (F or G) are required");
        User linked = st.bySocial(type, socialId);
        if (linked != null) return signIn(linked, "Signed in", "Y", "Y", "Y", true);
        User byEmail = email.isEmpty() ? null : st.byEmail(email);
        if (byEmail != null) {
            if (!r.p("is_merge").equals("Y")) return signIn(byEmail, "An account with this email exists. Merge it?", "Y", "N", "N", false);
            byEmail.socials.put(type, socialId);
            return signIn(byEmail, "Accounts merged", "Y", "Y", "N", true);
        }
        if (!userType.equals("B") && !userType.equals("S")) {
            return ok("Please complete your profile", "is_user_registered", "N", "is_merge", "N", "is_social_found", "N",
                    "is_email_found", "N", "is_email_verified", "N");
        }
        if (r.p("fullname").isEmpty()) throw fail(422, "Full name is required");
        validEmail(email);
        User probe = new User();
        int city = 0;
        if (userType.equals("S")) {
            sellerFields(r, probe);
            city = city(r);
        }
        User u = newUser(userType, r.p("fullname"), email);
        u.storeName = probe.storeName;
        u.contact = probe.contact;
        u.cityId = city;
        u.verified = true;
        u.socials.put(type, socialId);
        if (r.p("profile_image").startsWith("http")) u.image = r.p("profile_image");
        return signIn(u, "Account created", "N", "N", "N", true);
    }

    private Map<String, Object> resend(Req r) {
        User u = st.byEmail(r.p("email"));
        if (u == null) throw fail(404, "No account with this email");
        if (u.verified) throw fail(400, "This email is already verified");
        mail(u.email, "verify=" + base + "common/verifyemail?token=" + u.verifyToken);
        return ok("The verification link has been sent again to " + u.email);
    }

    private Map<String, Object> verifyLink(Req r) {
        for (User u : st.users.values()) {
            if (!u.verified && u.verifyToken != null && u.verifyToken.equals(r.p("token"))) {
                u.verified = true;
                return ok("Your email " + u.email + " is verified. You can sign in now.");
            }
        }
        throw fail(404, "This verification link is not valid");
    }

    private Map<String, Object> forgotPassword(Req r) {
        User u = st.byEmail(r.p("email"));
        if (u == null) throw fail(404, "No account with this email");
        String password = st.randomToken(4);
        st.setPassword(u, password);
        mail(u.email, "password=" + password);
        return ok("A new password has been sent to " + u.email);
    }

    private Map<String, Object> changePassword(Req r) {
        User u = auth(r, true);
        String old = r.params.containsKey("old_password") ? r.params.get("old_password") : "";
        String neu = r.params.containsKey("new_password") ? r.params.get("new_password") : "";
        if (!st.checkPassword(u, old)) throw fail(400, "The old password is wrong");
        if (neu.trim().length() < 6) throw fail(422, "The new password must have at least 6 characters");
        st.setPassword(u, neu);
        return ok("Your password has been changed");
    }

    private Map<String, Object> logout(Req r) {
        auth(r, true);
        st.tokens.remove(r.auth.trim().split("\\s+", 2)[1]);
        return ok("Signed out");
    }

    private Map<String, Object> editProfile(Req r) {
        User u = auth(r, true);
        if (r.p("fullname").isEmpty()) throw fail(422, "Full name is required");
        User probe = new User();
        int city = u.cityId;
        if (Store.isSeller(u)) {
            sellerFields(r, probe);
            if (!r.p("city_id").isEmpty()) city = city(r);
        }
        u.fullname = r.p("fullname");
        if (Store.isSeller(u)) {
            u.storeName = probe.storeName;
            u.contact = probe.contact;
            u.cityId = city;
        }
        if (r.files.containsKey("profile_image")) u.image = saveUpload(r.files.get("profile_image"));
        String social = u.socials.isEmpty() ? "N" : "Y";
        return signIn(u, "Profile updated", "Y", social, social, false);
    }

    private Map<String, Object> contactUs(Req r) {
        User u = auth(r, true);
        if (r.p("subject").isEmpty()) throw fail(422, "Subject is required");
        if (r.p("message").isEmpty()) throw fail(422, "Message is required");
        st.contactMessages.add(new String[]{u.email, r.p("subject"), r.p("message")});
        System.out.println("[stand-in contactus] from=" + u.email + " subject=" + r.p("subject"));
        return ok("Thank you, we have received your message");
    }

    // ---- seed content

    private Map<String, Object> cms(String who) {
        JsonObject pages = st.seed.getAsJsonObject("cms").getAsJsonObject(who);
        Map<String, Object> m = ok("");
        for (Map.Entry<String, JsonElement> e : pages.entrySet()) m.put(e.getKey(), obj("value", e.getValue().getAsString()));
        m.put("privacy", m.get("privacypolicy"));
        return m;
    }

    private List<Object> categories() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : st.seedList("categories")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            l.add(obj("id", id, "name", st.categoryName(id), "image", url("category-" + id + ".png")));
        }
        return l;
    }

    // ---- notifications

    private Map<String, Object> noteJson(Note n) {
        return obj("notification_id", n.id, "type", n.type, "product_id", n.productId, "name", n.name,
                "message", n.message, "image", n.image, "timestamp", n.time);
    }

    private List<Object> notesOf(User u, Req r, Map<String, Object> out) {
        List<Note> all = new ArrayList<>();
        for (Note n : st.notes) if (n.userId == u.id) all.add(0, n);
        List<Object> l = new ArrayList<>();
        for (Note n : page(r, all, 10, out)) l.add(noteJson(n));
        return l;
    }

    private Map<String, Object> notifications(Req r) {
        User u = auth(r, true);
        Map<String, Object> m = ok("");
        m.put("notification_list", notesOf(u, r, m));
        return m;
    }

    private Map<String, Object> clearNotifications(Req r) {
        User u = auth(r, true);
        Iterator<Note> it = st.notes.iterator();
        while (it.hasNext()) if (it.next().userId == u.id) it.remove();
        return ok("Notifications cleared");
    }

    // ---- buyer browsing

    private List<Product> filtered(Req r) {
        String key = r.p("key_word").toLowerCase();
        Set<Integer> cats = new HashSet<>();
        for (String c : r.p("category_id").split(",")) {
            if (c.trim().matches("\\d+")) cats.add(Integer.parseInt(c.trim()));
        }
        Double min = bound(r, "min_price"), max = bound(r, "max_price");
        List<Product> l = new ArrayList<>();
        for (Product p : st.products.values()) {
            User s = st.users.get(p.sellerId);
            String text = (p.name + " " + p.description + " " + st.categoryName(p.categoryId) + " " + s.storeName).toLowerCase();
            if (!key.isEmpty() && !text.contains(key)) continue;
            if (!cats.isEmpty() && !cats.contains(p.categoryId)) continue;
            if (min != null && Store.price(p) < min) continue;
            if (max != null && Store.price(p) > max) continue;
            l.add(0, p);
        }
        return l;
    }

    private static Double bound(Req r, String key) {
        try {
            return r.p(key).isEmpty() ? null : Double.valueOf(r.p(key));
        } catch (NumberFormatException e) {
            throw fail(422, key + " must be a number");
        }
    }

    private Map<String, Object> latestProducts(Req r) {
        User me = auth(r, false);
        List<Product> all = filtered(r);
        Collections.sort(all, order(r.p("sort_by"), new Comparator<Product>() {
            public int compare(Product a, Product b) {
                return Long.compare(b.created, a.created) != 0 ? Long.compare(b.created, a.created) : b.id - a.id;
            }
        }));
        double min = 0, max = 0;
        boolean first = true;
        for (Product p : st.products.values()) {
            min = first ? Store.price(p) : Math.min(min, Store.price(p));
            max = first ? Store.price(p) : Math.max(max, Store.price(p));
            first = false;
        }
        Map<String, Object> m = ok("");
        List<Object> list = new ArrayList<>();
        for (Product p : page(r, all, 10, m)) list.add(listItem(p, me));
        m.put("following_count", me == null ? 0 : st.followingOf(me.id).size());
        m.put("follower_count", me == null ? 0 : st.followersOf(me.id).size());
        m.put("min_price", Math.floor(min));
        m.put("max_price", Math.ceil(max));
        m.put("is_subscription_expired", me == null ? "N" : st.expired(me));
        m.put("product_allowed_to_add", st.allowed(me));
        m.put("product_added_by_user", st.added(me));
        m.put("product_list", list);
        return m;
    }

    /** sort_by 1 price up, 2 price down, 3 name A-Z, 4 name Z-A; any other value keeps the list's own order. */
    private static Comparator<Product> order(final String sort, final Comparator<Product> own) {
        return new Comparator<Product>() {
            public int compare(Product a, Product b) {
                switch (sort) {
                    case "1": return Double.compare(Store.price(a), Store.price(b));
                    case "2": return Double.compare(Store.price(b), Store.price(a));
                    case "3": return a.name.compareToIgnoreCase(b.name);
                    case "4": return b.name.compareToIgnoreCase(a.name);
                    default: return own.compare(a, b);
                }
            }
        };
    }

    private Map<String, Object> listItem(Product p, User me) {
        User s = st.users.get(p.sellerId);
        Variant v = p.variants.get(0);
        return obj("product_id", String.valueOf(p.id), "product_name", p.name, "product_description", p.description,
                "category_id", String.valueOf(p.categoryId), "product_category", st.categoryName(p.categoryId),
                "product_type", p.type, "product_rating", String.valueOf(Store.productRate(p)),
                "total_likes", String.valueOf(p.likes.size()),
                "image_id", p.images.isEmpty() ? "" : String.valueOf(p.images.get(0).id), "product_image", image(p),
                "sub_product_id", String.valueOf(v.id), "sub_product_attribute_type", p.type,
                "sub_product_attribute", v.attribute, "sub_product_price", v.price, "sub_product_quantity", v.stock,
                "seller_id", String.valueOf(s.id), "selelr_name", s.fullname, "store_name", s.storeName,
                "city", st.cityName(s.cityId), "seller_likes", st.sellerLikes(s.id),
                "seller_review_count", String.valueOf(st.sellerReviewCount(s.id)), "seller_avg_rate", st.sellerAvg(s.id),
                "is_like", liked(p, me));
    }

    private static String liked(Product p, User me) { return me != null && p.likes.contains(me.id) ? "Y" : "N"; }

    private Map<String, Object> mostRequested(Req r) {
        User me = auth(r, false);
        List<Product> all = filtered(r);
        Collections.sort(all, order(r.p("sort_by"), new Comparator<Product>() {
            public int compare(Product a, Product b) {
                if (a.likes.size() != b.likes.size()) return b.likes.size() - a.likes.size();
                if (a.reviews.size() != b.reviews.size()) return b.reviews.size() - a.reviews.size();
                return b.id - a.id;
            }
        }));
        Map<String, Object> m = ok("");
        List<Object> list = new ArrayList<>();
        for (Product p : page(r, all, 20, m)) {
            Map<String, Object> item = listItem(p, me);
            List<Object> images = new ArrayList<>();
            for (Image i : p.images) images.add(obj("image", url(i.file)));
            item.put("category_id", p.categoryId);
            item.put("total_likes", p.likes.size());
            item.put("product_images", images);
            item.put("product_price", (int) Math.round(Store.price(p)));
            item.put("seller_id", p.sellerId);
            item.put("seller_avg_rate", String.valueOf(st.sellerAvg(p.sellerId)));
            list.add(item);
        }
        m.put("product_list", list);
        return m;
    }

    private Map<String, Object> sellerItem(User s, User me) {
        return obj("seller_id", String.valueOf(s.id), "selelr_name", s.fullname, "store_name", s.storeName,
                "store_image", image(s), "city", st.cityName(s.cityId), "total_product_count", st.added(s),
                "seller_likes", st.sellerLikes(s.id), "seller_avg_rate", st.sellerAvg(s.id),
                "is_follow", me != null && st.follows(me.id, s.id) ? "Y" : "N");
    }

    private Map<String, Object> latestSellers(Req r) {
        User me = auth(r, false);
        List<User> all = new ArrayList<>();
        for (User u : st.users.values()) if (Store.isSeller(u) && u.verified) all.add(0, u);
        if (r.p("is_most_rated").equals("Y")) {
            Collections.sort(all, new Comparator<User>() {
                public int compare(User a, User b) { return Double.compare(st.sellerAvg(b.id), st.sellerAvg(a.id)); }
            });
        }
        Map<String, Object> m = ok("");
        List<Object> list = new ArrayList<>();
        for (User s : page(r, all, 10, m)) list.add(sellerItem(s, me));
        m.put("seller_list", list);
        return m;
    }

    private List<Object> reviewList(List<Review> reviews) {
        List<Object> l = new ArrayList<>();
        for (Review v : reviews) {
            User u = st.users.get(v.userId);
            l.add(obj("name", u.fullname, "image", image(u), "rating", v.rating, "comment", v.comment, "timestamp", v.time));
        }
        return l;
    }

    private static List<Review> newestFirst(Product p) {
        List<Review> l = new ArrayList<>(p.reviews.values());
        Collections.reverse(l);
        return l;
    }

    private Map<String, Object> productDetails(Req r) {
        User me = auth(r, false);
        Product p = product(r.p("product_id"));
        User s = st.users.get(p.sellerId);
        List<Object> variants = new ArrayList<>(), images = new ArrayList<>();
        for (Variant v : p.variants) {
            variants.add(obj("sub_product_id", v.id, "sub_product_attribute_type", p.type, "sub_product_attribute", v.attribute, "sub_product_price", v.price));
        }
        for (Image i : p.images) images.add(obj("image", url(i.file)));
        return ok("", "product_id", p.id, "product_name", p.name, "product_description", p.description,
                "product_category", st.categoryName(p.categoryId), "product_category_id", p.categoryId, "product_type", p.type,
                "is_like", liked(p, me), "likes", p.likes.size(), "product_rate", Store.productRate(p),
                "seller_id", String.valueOf(s.id), "selelr_name", s.fullname, "store_name", s.storeName, "store_image", image(s),
                "seller_avg_rate", st.sellerAvg(s.id), "seller_review_count", st.sellerReviewCount(s.id), "seller_contact", s.contact,
                "sub_products", variants, "product_images", images, "reviews", reviewList(newestFirst(p)));
    }

    private Map<String, Object> reviews(Req r) {
        auth(r, false);
        Product p = product(r.p("product_id"));
        int[] stars = new int[6];
        for (Review v : p.reviews.values()) stars[(int) Math.max(1, Math.min(5, Math.round(v.rating)))]++;
        Map<String, Object> m = ok("");
        for (int i = 1; i <= 5; i++) m.put("total_number_" + i, stars[i]);
        m.put("average_rating", Store.productRate(p));
        m.put("review_count", p.reviews.size());
        m.put("reviews", reviewList(page(r, newestFirst(p), 10, m)));
        return m;
    }

    private Map<String, Object> storeDetails(Req r) {
        User me = auth(r, false);
        User s = sellerById(r.p("seller_id"));
        List<Object> products = new ArrayList<>();
        List<Product> own = st.productsOf(s.id);
        Collections.reverse(own);
        for (Product p : own) {
            Variant v = p.variants.get(0);
            products.add(obj("product_id", String.valueOf(p.id), "product_name", p.name, "product_description", p.description,
                    "product_category", st.categoryName(p.categoryId), "product_category_id", String.valueOf(p.categoryId),
                    "product_type", p.type, "sub_product_id", String.valueOf(v.id), "sub_product_attribute_type", p.type,
                    "sub_product_attribute", v.attribute,
                    // whole number: the store screen reads it with Integer.parseInt
                    "sub_product_price", String.valueOf(Math.round(Store.price(p))), "sub_product_quantity", v.stock,
                    "total_likes", String.valueOf(p.likes.size()), "product_rating", String.valueOf(Store.productRate(p)),
                    "product_image", image(p), "is_like", liked(p, me)));
        }
        Map<String, Object> seller = obj("seller_id", String.valueOf(s.id), "selelr_name", s.fullname, "store_name", s.storeName,
                "store_image", image(s), "city", st.cityName(s.cityId), "seller_avg_rate", String.valueOf(st.sellerAvg(s.id)),
                "seller_review_count", String.valueOf(st.sellerReviewCount(s.id)), "seller_likes", String.valueOf(st.sellerLikes(s.id)),
                "total_product_count", String.valueOf(own.size()),
                "is_follow", me != null && st.follows(me.id, s.id) ? "Y" : "N", "seller_contact_number", s.contact);
        return ok("", "seller", seller, "product", products);
    }

    // ---- buyer actions

    private Map<String, Object> like(Req r) {
        User me = auth(r, true);
        Product p = product(r.p("product_id"));
        String want = r.p("is_like");
        if (!want.equals("Y") && !want.equals("N")) throw fail(422, "is_like must be Y or N");
        p.likes.remove(Integer.valueOf(me.id));
        if (want.equals("Y")) p.likes.add(me.id);
        return ok(want.equals("Y") ? "Liked" : "Like removed", "is_like", want, "total_like_count", String.valueOf(p.likes.size()));
    }

    private Map<String, Object> follow(Req r) {
        User me = auth(r, true);
        User s = sellerById(r.p("seller_id"));
        String want = r.p("is_follow");
        if (!want.equals("Y") && !want.equals("N")) throw fail(422, "is_follow must be Y or N");
        if (s.id == me.id) return obj("code", 300, "message", "You cannot follow your own store");
        boolean was = st.follows(me.id, s.id);
        if (want.equals("Y") && !was) {
            st.follows.add(new int[]{me.id, s.id});
            st.notify(s.id, "F", "", me.fullname, me.fullname + " started following your store", image(me));
        } else if (want.equals("N")) {
            removeFollow(me.id, s.id);
        }
        return ok(want.equals("Y") ? "You are following " + s.storeName : "You unfollowed " + s.storeName,
                "is_follow", want, "following_count", st.followingOf(me.id).size());
    }

    private boolean removeFollow(int buyerId, int sellerId) {
        Iterator<int[]> it = st.follows.iterator();
        while (it.hasNext()) {
            int[] f = it.next();
            if (f[0] == buyerId && f[1] == sellerId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> followingList(Req r) {
        User me = auth(r, true);
        List<Integer> ids = st.followingOf(me.id);
        Collections.reverse(ids);
        Map<String, Object> m = ok("");
        List<Object> list = new ArrayList<>();
        for (int id : page(r, ids, 10, m)) {
            User s = st.users.get(id);
            list.add(obj("seller_id", s.id, "selelr_name", s.fullname, "store_name", s.storeName, "store_image", image(s),
                    "seller_avg_rate", st.sellerAvg(s.id), "seller_review_count", st.sellerReviewCount(s.id)));
        }
        m.put("following_list", list);
        return m;
    }

    private static double rating(Req r) {
        double v;
        try {
            v = Double.parseDouble(r.p("rating"));
        } catch (NumberFormatException e) {
            throw fail(422, "rating must be a number");
        }
        if (v < 1 || v > 5) throw fail(422, "rating must be between 1 and 5");
        return v;
    }

    private Map<String, Object> rateProduct(Req r) {
        User me = auth(r, true);
        Product p = product(r.p("product_id"));
        double value = rating(r);
        if (p.sellerId == me.id) throw fail(403, "You cannot review your own product");
        Review v = new Review();
        v.userId = me.id;
        v.rating = value;
        v.comment = r.p("comment");
        v.time = st.now();
        p.reviews.remove(me.id);
        p.reviews.put(me.id, v);
        st.notify(p.sellerId, "R", String.valueOf(p.id), me.fullname, me.fullname + " reviewed " + p.name, image(me));
        return ok("Thank you for your review", "seller_avg_rating", String.valueOf(st.sellerAvg(p.sellerId)));
    }

    private Map<String, Object> rateStore(Req r) {
        User me = auth(r, true);
        User s = sellerById(r.p("seller_id"));
        double value = rating(r);
        if (s.id == me.id) return obj("code", 300, "message", "You cannot rate your own store");
        if (!st.storeRatings.containsKey(s.id)) st.storeRatings.put(s.id, new LinkedHashMap<Integer, Double>());
        st.storeRatings.get(s.id).put(me.id, value);
        return ok("Thank you for rating " + s.storeName, "seller_avg_rating", String.valueOf(st.sellerAvg(s.id)));
    }

    private Map<String, Object> whatsapp(Req r) {
        auth(r, true);
        User s = sellerById(r.p("seller_id"));
        Integer n = st.whatsapp.get(s.id);
        st.whatsapp.put(s.id, n == null ? 1 : n + 1);
        return ok("", "whatsapp_traffic_count", st.whatsapp.get(s.id));
    }

    // ---- subscriptions

    private Map<String, Object> planJson(JsonObject plan, long start, long end) {
        return obj("plan_id", plan.get("plan_id").getAsInt(), "plan_name", plan.get("plan_name").getAsString(),
                "plan_price", plan.get("plan_price").getAsString(), "plan_duration", plan.get("duration_days").getAsInt() + " days",
                "plan_start_date", start, "plan_end_date", end);
    }

    /** When a plan bought now would start: now, or at the end of the seller's paid time. */
    private long nextStart(User u) {
        long start = st.now();
        for (Sub s : st.subs) if (s.sellerId == u.id && s.paid) start = Math.max(start, s.end);
        return start;
    }

    private Map<String, Object> plans(Req r) {
        User u = auth(r, true);
        long start = nextStart(u);
        List<Object> plans = new ArrayList<>();
        for (JsonElement e : st.seedList("subscription_plans")) {
            JsonObject plan = e.getAsJsonObject();
            plans.add(planJson(plan, start, start + plan.get("duration_days").getAsInt() * 86400L));
        }
        return ok("", "subscription_plans", plans, "bank_details", st.seedList("bank_details"));
    }

    private Map<String, Object> subscribe(Req r) {
        User u = seller(r);
        int planId = r.need("plan_id");
        if (st.find("subscription_plans", "plan_id", planId) == null) throw fail(404, "Unknown plan");
        if (r.p("reference").isEmpty()) throw fail(422, "The payment reference is required");
        Sub s = new Sub();
        s.id = st.id();
        s.sellerId = u.id;
        s.planId = planId;
        s.reference = r.p("reference");
        s.requested = st.now();
        st.subs.add(s);
        return ok("Your subscription request has been received. It starts once the payment is confirmed.");
    }

    /** Test hook: marks the seller's oldest unpaid subscription request paid and starts it. */
    boolean markPaid(String email) {
        User u = st.byEmail(email);
        if (u == null) return false;
        for (Sub s : st.subs) {
            if (s.sellerId == u.id && !s.paid) {
                s.start = nextStart(u);
                s.end = s.start + st.find("subscription_plans", "plan_id", s.planId).get("duration_days").getAsInt() * 86400L;
                s.paid = true;
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> subscriptionHistory(Req r) {
        User u = auth(r, true);
        List<Object> list = new ArrayList<>();
        for (Sub s : st.subs) {
            if (s.sellerId == u.id && s.paid) list.add(0, planJson(st.find("subscription_plans", "plan_id", s.planId), s.start, s.end));
        }
        return ok("", "subscription_plans", list);
    }

    // ---- seller

    private Map<String, Object> quota(Map<String, Object> m, User u) {
        m.put("product_added_by_user", st.added(u));
        m.put("product_allowed_to_add", st.allowed(u));
        m.put("is_subscription_expired", st.expired(u));
        return m;
    }

    private int whatsappCount(User u) {
        Integer n = st.whatsapp.get(u.id);
        return n == null ? 0 : n;
    }

    private Map<String, Object> sellerHome(Req r) {
        User u = seller(r);
        Map<String, Object> m = ok("", "product_count", st.added(u), "total_product_count", st.added(u),
                "followers_count", st.followersOf(u.id).size(), "whatsapp_traffic_count", whatsappCount(u),
                "seller_avg_rating", String.valueOf(st.sellerAvg(u.id)));
        quota(m, u);
        m.put("news_feeds", notesOf(u, r, m));
        return m;
    }

    private Map<String, Object> manageProducts(Req r) {
        User u = seller(r);
        List<Product> own = st.productsOf(u.id);
        Collections.reverse(own);
        Map<String, Object> m = ok("", "product_count", own.size(), "whatsapp_traffic_count", whatsappCount(u),
                "seller_avg_rating", String.valueOf(st.sellerAvg(u.id)),
                "product_added_by_user", String.valueOf(st.added(u)), "product_allowed_to_add", String.valueOf(st.allowed(u)),
                "is_subscription_expired", st.expired(u), "is_free_trial", st.freeTrial(u));
        List<Object> list = new ArrayList<>();
        for (Product p : page(r, own, 10, m)) {
            list.add(obj("product_id", p.id, "product_name", p.name, "product_category", st.categoryName(p.categoryId),
                    "product_rate", Store.productRate(p), "product_image", image(p), "variant", p.variants.size()));
        }
        m.put("product_list", list);
        return m;
    }

    private Map<String, Object> addEditProduct(Req r) {
        User u = seller(r);
        boolean edit = !r.p("product_id").isEmpty();
        Product p = edit ? ownProduct(r, u) : new Product();
        if (!edit) {
            if (st.expired(u).equals("Y")) throw fail(403, "Your subscription has expired. Please subscribe to add products.");
            if (st.added(u) >= st.allowed(u)) throw fail(403, "You have added " + st.added(u) + " of " + st.allowed(u) + " allowed products. Please upgrade your subscription.");
        }
        int category = r.need("category_id");
        if (st.find("categories", "id", category) == null) throw fail(422, "Unknown category");
        String name = r.p("product_name"), description = r.p("product_description"), type = r.p("product_type");
        if (name.isEmpty()) throw fail(422, "Product name is required");
        if (description.isEmpty()) throw fail(422, "Product description is required");
        if (!type.equals("W") && !type.equals("Q")) throw fail(422, "product_type must be W or Q");
        for (JsonElement w : st.seedList("prevent_words")) {
            String word = w.getAsString().toLowerCase();
            if ((" " + (name + " " + description).toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ") + " ").contains(" " + word + " ")) {
                throw fail(422, "You are not allowed to add the word " + w.getAsString());
            }
        }
        List<Variant> variants = variants(r, edit ? p.variants : new ArrayList<Variant>());
        // images: product_imageK replaces the image whose id is product_image_idK, else is added
        List<Image> images = new ArrayList<>(p.images);
        for (int k = 1; k <= 4; k++) {
            Multipart.Upload up = r.files.get("product_image" + k);
            if (up == null) continue;
            int at = -1;
            for (int i = 0; i < images.size(); i++) if (String.valueOf(images.get(i).id).equals(r.p("product_image_id" + k))) at = i;
            if (at < 0 && images.size() >= 4) throw fail(422, "A product can have at most 4 images");
            Image img = new Image();
            img.id = at < 0 ? st.id() : images.get(at).id;
            img.file = saveUpload(up);
            if (at < 0) images.add(img);
            else images.set(at, img);
        }
        if (images.isEmpty()) throw fail(422, "Please select at least one image");
        p.categoryId = category;
        p.name = name;
        p.description = description;
        p.type = type;
        p.variants.clear();
        p.variants.addAll(variants);
        p.images.clear();
        p.images.addAll(images);
        if (!edit) {
            p.id = st.id();
            p.sellerId = u.id;
            p.created = st.now();
            st.products.put(p.id, p);
            for (int follower : st.followersOf(u.id)) {
                st.notify(follower, "P", String.valueOf(p.id), u.storeName, "added a new product: " + p.name, image(p));
            }
        }
        return quota(ok(edit ? "Product updated" : "Product added"), u);
    }

    /** Applies stock_list rows: id "" adds a row, an existing id updates it, is_delete "Y" removes it. */
    private List<Variant> variants(Req r, List<Variant> current) {
        JsonArray rows;
        try {
            rows = new JsonParser().parse(r.p("stock_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail(422, "stock_list must be a JSON array");
        }
        List<Variant> result = new ArrayList<>();
        for (Variant x : current) {
            Variant copy = new Variant();
            copy.id = x.id;
            copy.attribute = x.attribute;
            copy.price = x.price;
            copy.stock = x.stock;
            result.add(copy);
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String id = str(row, "id");
            boolean delete = str(row, "is_delete").equals("Y");
            Variant v = null;
            for (Variant x : result) if (String.valueOf(x.id).equals(id)) v = x;
            if (v == null && !id.isEmpty()) throw fail(422, "Unknown stock row " + id);
            if (delete) {
                result.remove(v);
                continue;
            }
            if (v == null) {
                v = new Variant();
                v.id = st.id();
                result.add(v);
            }
            v.attribute = number(str(row, "product_attribute"), "product_attribute");
            v.price = number(str(row, "price"), "price");
            v.stock = str(row, "stock");
        }
        if (result.isEmpty()) throw fail(422, "Please add at least one stock row");
        return result;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private Map<String, Object> sellerProductDetails(Req r) {
        User u = seller(r);
        Product p = ownProduct(r, u);
        List<Object> images = new ArrayList<>(), rows = new ArrayList<>();
        for (Image i : p.images) images.add(obj("id", i.id, "image", url(i.file)));
        for (Variant v : p.variants) {
            rows.add(obj("sub_product_id", String.valueOf(v.id), "sub_product_attribute", v.attribute,
                    "sub_product_attribute_type", p.type, "sub_product_price", v.price, "sub_product_quantity", v.stock));
        }
        return ok("", "product_id", p.id, "product_name", p.name, "product_description", p.description, "product_type", p.type,
                "category_id", p.categoryId, "product_category", st.categoryName(p.categoryId), "product_rate", Store.productRate(p),
                "total_likes", p.likes.size(), "product_images", images, "product_attribute_list", rows,
                "reviews", reviewList(newestFirst(p)), "category_list", categories());
    }

    private Map<String, Object> deleteImage(Req r) {
        Product p = ownProduct(r, seller(r));
        Iterator<Image> it = p.images.iterator();
        while (it.hasNext()) {
            if (String.valueOf(it.next().id).equals(r.p("product_image_id"))) {
                it.remove();
                return ok("Image deleted");
            }
        }
        throw fail(404, "Image not found");
    }

    private Map<String, Object> deleteProduct(Req r) {
        User u = seller(r);
        Product p = ownProduct(r, u);
        st.products.remove(p.id);
        Iterator<Note> it = st.notes.iterator();
        while (it.hasNext()) if (it.next().productId.equals(String.valueOf(p.id))) it.remove();
        return quota(ok("Product deleted"), u);
    }

    private Map<String, Object> followerList(Req r) {
        User u = seller(r);
        List<Integer> ids = st.followersOf(u.id);
        Collections.reverse(ids);
        Map<String, Object> m = ok("");
        List<Object> list = new ArrayList<>();
        for (int id : page(r, ids, 10, m)) {
            User b = st.users.get(id);
            list.add(obj("id", b.id, "name", b.fullname, "image", image(b)));
        }
        m.put("follower_list", list);
        return m;
    }

    private Map<String, Object> removeFollower(Req r) {
        User u = seller(r);
        if (!removeFollow(r.need("buyer_id"), u.id)) throw fail(404, "This user does not follow you");
        return ok("Follower removed");
    }
}
