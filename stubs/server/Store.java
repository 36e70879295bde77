// Part of the stand-in backend server (server.StandInServer): the data it keeps.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * In-memory data of the stand-in server: accounts, tokens, products, likes, reviews, follows,
 * notifications and subscriptions, plus the seed data (cities, categories, blocked words, CMS
 * pages, plans, bank details, free trial). Not thread safe on its own: callers hold its lock.
 */
final class Store {
    static final class User {
        int id, cityId;
        String type, email, fullname, passHash, salt, verifyToken, image, device, storeName = "", contact = "";
        boolean verified;
        long created;
        final Map<String, String> socials = new HashMap<>(); // social_type -> social_id
    }

    static final class Product {
        int id, sellerId, categoryId;
        String name, description, type;
        long created;
        final List<Variant> variants = new ArrayList<>();
        final List<Image> images = new ArrayList<>();
        final List<Integer> likes = new ArrayList<>();
        final Map<Integer, Review> reviews = new LinkedHashMap<>(); // user id -> review, oldest first
    }

    static final class Variant { int id; String attribute, price, stock; }

    static final class Image { int id; String file; }

    static final class Review { int userId; double rating; String comment; long time; }

    static final class Note { int id, userId; String type, productId, name, message, image; long time; }

    static final class Sub { int id, sellerId, planId; String reference; long requested, start, end; boolean paid; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<int[]> follows = new ArrayList<>(); // {buyer id, seller id}, oldest first
    final Map<Integer, Map<Integer, Double>> storeRatings = new HashMap<>(); // seller -> buyer -> rating
    final Map<Integer, Integer> whatsapp = new HashMap<>();
    final List<Note> notes = new ArrayList<>();
    final List<Sub> subs = new ArrayList<>();
    final List<String[]> contactMessages = new ArrayList<>();
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    long clockOffset;

    Store() {
        seed = loadSeed();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            InputStream src = in != null ? in : Files.newInputStream(new File("stubs/server/seed.json").toPath());
            try (Reader r = new InputStreamReader(src, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed data /server/seed.json not found", e);
        }
    }

    int id() { return nextId++; }

    long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    void setPassword(User u, String password) {
        u.salt = randomToken(16);
        u.passHash = hash(password, u.salt);
    }

    boolean checkPassword(User u, String password) {
        return u.passHash != null && u.passHash.equals(hash(password, u.salt));
    }

    private static String hash(String password, String salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return java.util.Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User bySocial(String type, String socialId) {
        for (User u : users.values()) if (socialId.equals(u.socials.get(type))) return u;
        return null;
    }

    static boolean isSeller(User u) { return u != null && "S".equals(u.type); }

    // ---- seed look-ups

    JsonArray seedList(String key) { return seed.getAsJsonArray(key); }

    JsonObject find(String list, String idKey, int id) {
        for (JsonElement e : seedList(list)) if (e.getAsJsonObject().get(idKey).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    String cityName(int cityId) {
        JsonObject c = find("cities", "city_id", cityId);
        return c == null ? "" : c.get("city_name_arabic").getAsString();
    }

    String categoryName(int categoryId) {
        JsonObject c = find("categories", "id", categoryId);
        return c == null ? "" : c.get("name").getAsString();
    }

    int trial(String key) { return seed.getAsJsonObject("free_trial").get(key).getAsInt(); }

    // ---- derived values

    List<Product> productsOf(int sellerId) {
        List<Product> l = new ArrayList<>();
        for (Product p : products.values()) if (p.sellerId == sellerId) l.add(p);
        return l;
    }

    static double price(Product p) { return Double.parseDouble(p.variants.get(0).price); }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    static double productRate(Product p) {
        double sum = 0;
        for (Review r : p.reviews.values()) sum += r.rating;
        return p.reviews.isEmpty() ? 0 : round1(sum / p.reviews.size());
    }

    /** All ratings a seller received: store ratings and reviews of the seller's products. */
    private List<Double> sellerRatings(int sellerId) {
        List<Double> l = new ArrayList<>();
        Map<Integer, Double> s = storeRatings.get(sellerId);
        if (s != null) l.addAll(s.values());
        for (Product p : productsOf(sellerId)) for (Review r : p.reviews.values()) l.add(r.rating);
        return l;
    }

    double sellerAvg(int sellerId) {
        List<Double> l = sellerRatings(sellerId);
        double sum = 0;
        for (double d : l) sum += d;
        return l.isEmpty() ? 0 : round1(sum / l.size());
    }

    int sellerReviewCount(int sellerId) { return sellerRatings(sellerId).size(); }

    int sellerLikes(int sellerId) {
        int n = 0;
        for (Product p : productsOf(sellerId)) n += p.likes.size();
        return n;
    }

    List<Integer> followersOf(int sellerId) {
        List<Integer> l = new ArrayList<>();
        for (int[] f : follows) if (f[1] == sellerId) l.add(f[0]);
        return l;
    }

    List<Integer> followingOf(int buyerId) {
        List<Integer> l = new ArrayList<>();
        for (int[] f : follows) if (f[0] == buyerId) l.add(f[1]);
        return l;
    }

    boolean follows(int buyerId, int sellerId) {
        for (int[] f : follows) if (f[0] == buyerId && f[1] == sellerId) return true;
        return false;
    }

    // ---- quota: free trial, then paid subscriptions

    Sub activeSub(User u) {
        long n = now();
        for (Sub s : subs) if (s.sellerId == u.id && s.paid && s.start <= n && n < s.end) return s;
        return null;
    }

    boolean inTrial(User u) { return now() < u.created + trial("days") * 86400L; }

    String expired(User u) { return isSeller(u) && activeSub(u) == null && !inTrial(u) ? "Y" : "N"; }

    String freeTrial(User u) { return isSeller(u) && activeSub(u) == null && inTrial(u) ? "Y" : "N"; }

    int allowed(User u) {
        if (!isSeller(u)) return 0;
        Sub s = activeSub(u);
        if (s != null) return find("subscription_plans", "plan_id", s.planId).get("products_allowed").getAsInt();
        return inTrial(u) ? trial("products") : 0;
    }

    int added(User u) { return u == null ? 0 : productsOf(u.id).size(); }

    void notify(int userId, String type, String productId, String name, String message, String image) {
        Note n = new Note();
        n.id = id();
        n.userId = userId;
        n.type = type;
        n.productId = productId;
        n.name = name;
        n.message = message;
        n.image = image;
        n.time = now();
        notes.add(n);
    }
}
