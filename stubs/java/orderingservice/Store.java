// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: the service's state, loaded from the data file and kept in memory.
package orderingservice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Catalogue (from the data file) and live state: users, sessions, baskets, orders, tokens. */
final class Store {

    static final String DATA_RESOURCE = "/orderingservice/ordering-data.txt";
    static final String DATA_FILE = "stubs/data/orderingservice/ordering-data.txt";

    // ---- catalogue -------------------------------------------------------------------------

    static final class CepEntry {
        String cep, street, district, city, uf;
        boolean unique;
    }

    static final class Place {
        double lat, lon;
        String streetAndNumber, cep;
    }

    static final class Restaurant {
        int code;
        String name, image;
        List<Integer> cuisines = new ArrayList<>();
        int stars, reviews;
        String rating;
        final List<Branch> branches = new ArrayList<>();
        final List<Group> groups = new ArrayList<>();
        final Map<Integer, Dish> dishes = new LinkedHashMap<>();
    }

    static final class Branch {
        Restaurant restaurant;
        int filial;
        String street, district, city, uf, cep, phone, deliveryTime, hours, promotion;
        long fee, minimum;
        boolean open;
        final List<long[]> served = new ArrayList<>();

        boolean serves(String anyCep) {
            String c = digits(anyCep);
            if (c.length() != 8) {
                return false;
            }
            long v = Long.parseLong(c);
            for (long[] r : served) {
                if (v >= r[0] && v <= r[1]) {
                    return true;
                }
            }
            return false;
        }

        boolean hasPromotion() {
            return promotion != null && !promotion.isEmpty();
        }

        LocalTime opens() {
            return LocalTime.parse(hours.substring(0, 5));
        }

        LocalTime closes() {
            return LocalTime.parse(hours.substring(6, 11));
        }
    }

    static final class Group {
        int code;
        String name;
        final List<Dish> dishes = new ArrayList<>();
    }

    static final class Dish {
        Restaurant restaurant;
        Group group;
        int code;
        String name, description, image;
        long price;
        final List<OptionGroup> optionGroups = new ArrayList<>();
        final List<Integer> halves = new ArrayList<>();

        boolean isPizzaHalves() {
            return !halves.isEmpty();
        }

        boolean opensDetails() {
            return isPizzaHalves() || !optionGroups.isEmpty();
        }

        OptionGroup optionGroup(String varName) {
            for (OptionGroup g : optionGroups) {
                if (g.varName().equalsIgnoreCase(varName)) {
                    return g;
                }
            }
            return null;
        }
    }

    static final class OptionGroup {
        Dish dish;
        int id, min, max;
        String title;
        final List<Option> options = new ArrayList<>();

        /** The NOMEVARIAVEL the app sends back as NomeInput. */
        String varName() {
            return "opc" + dish.code + "_" + id;
        }

        Option option(String value) {
            for (Option o : options) {
                if (String.valueOf(o.id).equals(value)) {
                    return o;
                }
            }
            return null;
        }
    }

    static final class Option {
        int id;
        String title;
        long price;
    }

    static final class Payment {
        int code;
        String kind, description, icon;
    }

    static final class Coupon {
        String code, kind;
        long amount, minimum;
        boolean active;
        int restaurant;
    }

    static final class Campaign {
        int id;
        String image, title;
    }

    // ---- state -----------------------------------------------------------------------------

    static final class Address {
        String cep, street, number, complement, district, city, uf, ddd1, phone1, ddd2, phone2;
        boolean favourite;

        String streetAndNumber() {
            return number == null || number.isEmpty() ? street : street + ", " + number;
        }

        Address copy() {
            Address a = new Address();
            a.cep = cep; a.street = street; a.number = number; a.complement = complement;
            a.district = district; a.city = city; a.uf = uf; a.ddd1 = ddd1; a.phone1 = phone1;
            a.ddd2 = ddd2; a.phone2 = phone2; a.favourite = favourite;
            return a;
        }
    }

    static final class User {
        int code;
        String email, password, name, cpf, ddd, phone;
        final List<Address> addresses = new ArrayList<>();
        final List<Integer> orders = new ArrayList<>();

        Address address(String anyCep) {
            String c = digits(anyCep);
            for (Address a : addresses) {
                if (a.cep.equals(c)) {
                    return a;
                }
            }
            return null;
        }

        Address favourite() {
            for (Address a : addresses) {
                if (a.favourite) {
                    return a;
                }
            }
            return addresses.isEmpty() ? null : addresses.get(0);
        }
    }

    static final class Line {
        Dish dish;
        int quantity;
        long unit;
        String name, optionsText = "", note = "";
        String key;

        long total() {
            return unit * quantity;
        }

        Line copy() {
            Line l = new Line();
            l.dish = dish; l.quantity = quantity; l.unit = unit; l.name = name;
            l.optionsText = optionsText; l.note = note; l.key = key;
            return l;
        }
    }

    static final class Basket {
        Branch branch;
        String cep;
        final List<Line> lines = new ArrayList<>();
    }

    static final class Session {
        String id;
        String userEmail;
        String searchCep;
        String coupon;
        final Basket basket = new Basket();
    }

    static final class Order {
        int number, status;
        String userEmail, cep, coupon, change, notes, cpf, deviceName;
        Branch branch;
        Address address;
        Payment payment;
        /** PaymentData of an online payment as the app sent it (its fields encrypted). */
        final Map<String, String> card = new LinkedHashMap<>();
        final List<Line> lines = new ArrayList<>();
        Totals totals;
        LocalDateTime placed;
        LocalDate scheduledDate;
        String scheduledTime;
    }

    static final class DeviceToken {
        String token, email, type, name, appInternalId;
    }

    /** The sums of a basket or order as the service computes them. */
    static final class Totals {
        long subtotal, fee, discount, total, minimum;
        int items, percent;

        boolean minimumReached() {
            return subtotal >= minimum;
        }
    }

    final Map<String, CepEntry> ceps = new LinkedHashMap<>();
    final List<Place> places = new ArrayList<>();
    final Map<Integer, String> cuisines = new LinkedHashMap<>();
    final List<Restaurant> restaurants = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<Integer, Campaign> campaigns = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, DeviceToken> deviceTokens = new LinkedHashMap<>();
    int nextOrder = 1;
    int nextUserCode = 1;
    String imageBase = "";
    private final SecureRandom random = new SecureRandom();

    // ---- loading ---------------------------------------------------------------------------

    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            Path p = Paths.get(DATA_FILE);
            if (!Files.exists(p)) {
                throw new IOException("data file not found: " + DATA_RESOURCE + " or " + p);
            }
            in = Files.newInputStream(p);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store s = new Store();
            s.read(new BufferedReader(r));
            return s;
        }
    }

    private void read(BufferedReader r) throws IOException {
        String line;
        int n = 0;
        while ((line = r.readLine()) != null) {
            n++;
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#")) {
                continue;
            }
            String[] f = t.split("\\|", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].trim();
            }
            try {
                record(f);
            } catch (RuntimeException e) {
                throw new IOException("data line " + n + ": " + line, e);
            }
        }
    }

    private void record(String[] f) {
        switch (f[0]) {
            case "cep": {
                CepEntry c = new CepEntry();
                c.cep = f[1]; c.street = f[2]; c.district = f[3]; c.city = f[4]; c.uf = f[5];
                c.unique = f[6].equals("1");
                ceps.put(c.cep, c);
                break;
            }
            case "place": {
                Place p = new Place();
                p.lat = Double.parseDouble(f[1]); p.lon = Double.parseDouble(f[2]);
                p.streetAndNumber = f[3]; p.cep = f[4];
                places.add(p);
                break;
            }
            case "cuisine":
                cuisines.put(Integer.parseInt(f[1]), f[2]);
                break;
            case "restaurant": {
                Restaurant rs = new Restaurant();
                rs.code = Integer.parseInt(f[1]); rs.name = f[2];
                for (String c : f[3].split(",")) {
                    rs.cuisines.add(Integer.parseInt(c.trim()));
                }
                rs.stars = Integer.parseInt(f[4]); rs.rating = f[5];
                rs.reviews = Integer.parseInt(f[6]); rs.image = f[7];
                restaurants.add(rs);
                break;
            }
            case "branch": {
                Branch b = new Branch();
                b.restaurant = restaurant(Integer.parseInt(f[1]));
                b.filial = Integer.parseInt(f[2]);
                b.street = f[3]; b.district = f[4]; b.city = f[5]; b.uf = f[6]; b.cep = f[7];
                b.phone = f[8]; b.fee = cents(f[9]); b.minimum = cents(f[10]);
                b.open = f[11].equals("1"); b.deliveryTime = f[12]; b.hours = f[13];
                b.promotion = f[14];
                for (String range : f[15].split(",")) {
                    String[] ends = range.trim().split("-");
                    long from = Long.parseLong(ends[0]);
                    b.served.add(new long[] {from, ends.length > 1 ? Long.parseLong(ends[1]) : from});
                }
                b.restaurant.branches.add(b);
                break;
            }
            case "group": {
                Group g = new Group();
                g.code = Integer.parseInt(f[2]); g.name = f[3];
                restaurant(Integer.parseInt(f[1])).groups.add(g);
                break;
            }
            case "dish": {
                Restaurant rs = restaurant(Integer.parseInt(f[1]));
                Dish d = new Dish();
                d.restaurant = rs;
                int groupCode = Integer.parseInt(f[2]);
                for (Group g : rs.groups) {
                    if (g.code == groupCode) {
                        d.group = g;
                    }
                }
                d.code = Integer.parseInt(f[3]); d.name = f[4]; d.description = f[5];
                d.price = cents(f[6]); d.image = f[7];
                d.group.dishes.add(d);
                rs.dishes.put(d.code, d);
                break;
            }
            case "options": {
                Dish d = dish(Integer.parseInt(f[1]));
                OptionGroup g = new OptionGroup();
                g.dish = d; g.id = Integer.parseInt(f[2]); g.title = f[3];
                g.min = Integer.parseInt(f[4]); g.max = Integer.parseInt(f[5]);
                d.optionGroups.add(g);
                break;
            }
            case "option": {
                Dish d = dish(Integer.parseInt(f[1]));
                int groupId = Integer.parseInt(f[2]);
                Option o = new Option();
                o.id = Integer.parseInt(f[3]); o.title = f[4]; o.price = cents(f[5]);
                for (OptionGroup g : d.optionGroups) {
                    if (g.id == groupId) {
                        g.options.add(o);
                    }
                }
                break;
            }
            case "halves": {
                Dish d = dish(Integer.parseInt(f[1]));
                for (String c : f[2].split(",")) {
                    d.halves.add(Integer.parseInt(c.trim()));
                }
                break;
            }
            case "payment": {
                Payment p = new Payment();
                p.code = Integer.parseInt(f[1]); p.kind = f[2]; p.description = f[3]; p.icon = f[4];
                payments.add(p);
                break;
            }
            case "coupon": {
                Coupon c = new Coupon();
                c.code = f[1].toUpperCase(Locale.ROOT); c.kind = f[2];
                c.amount = c.kind.equals("percent") ? Long.parseLong(f[3]) : cents(f[3]);
                c.minimum = cents(f[4]); c.active = f[5].equals("1");
                c.restaurant = Integer.parseInt(f[6]);
                coupons.put(c.code, c);
                break;
            }
            case "campaign": {
                Campaign c = new Campaign();
                c.id = Integer.parseInt(f[1]); c.image = f[2]; c.title = f[3];
                campaigns.put(c.id, c);
                break;
            }
            case "user": {
                User u = new User();
                u.code = nextUserCode++;
                u.email = f[1]; u.password = f[2]; u.name = f[3]; u.cpf = f[4];
                u.ddd = f[5]; u.phone = f[6];
                users.put(u.email.toLowerCase(Locale.ROOT), u);
                break;
            }
            case "address": {
                Address a = new Address();
                a.cep = f[2]; a.street = f[3]; a.number = f[4]; a.complement = f[5];
                a.district = f[6]; a.city = f[7]; a.uf = f[8]; a.ddd1 = f[9]; a.phone1 = f[10];
                a.ddd2 = ""; a.phone2 = ""; a.favourite = f[11].equals("1");
                user(f[1]).addresses.add(a);
                break;
            }
            case "order": {
                Order o = new Order();
                o.number = Integer.parseInt(f[1]);
                o.userEmail = user(f[2]).email;
                o.branch = branch(Integer.parseInt(f[3]), Integer.parseInt(f[4]));
                o.cep = f[5];
                o.placed = LocalDateTime.parse(f[6], DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                o.payment = payment(Integer.parseInt(f[7]));
                o.status = Integer.parseInt(f[8]);
                for (String item : f[9].split(",")) {
                    String[] dq = item.trim().split(":");
                    Line l = simpleLine(dish(Integer.parseInt(dq[0])));
                    l.quantity = Integer.parseInt(dq[1]);
                    o.lines.add(l);
                }
                User u = user(f[2]);
                Address a = u.address(o.cep);
                o.address = a != null ? a.copy() : null;
                o.notes = ""; o.change = ""; o.cpf = ""; o.coupon = null;
                o.totals = totals(o.branch, o.lines, null);
                orders.put(o.number, o);
                u.orders.add(o.number);
                nextOrder = Math.max(nextOrder, o.number + 1);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown record " + f[0]);
        }
    }

    // ---- lookups ---------------------------------------------------------------------------

    Restaurant restaurant(int code) {
        for (Restaurant r : restaurants) {
            if (r.code == code) {
                return r;
            }
        }
        return null;
    }

    Branch branch(int restaurant, int filial) {
        Restaurant r = restaurant(restaurant);
        if (r != null) {
            for (Branch b : r.branches) {
                if (b.filial == filial) {
                    return b;
                }
            }
        }
        return null;
    }

    Dish dish(int code) {
        for (Restaurant r : restaurants) {
            Dish d = r.dishes.get(code);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    Payment payment(int code) {
        for (Payment p : payments) {
            if (p.code == code) {
                return p;
            }
        }
        return null;
    }

    CepEntry cep(String anyCep) {
        return ceps.get(digits(anyCep));
    }

    /** The caller's live session, or null for none, an unknown id or an ended one. */
    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    Session newSession() {
        Session s = new Session();
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        for (int i = 0; i < 24; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        s.id = sb.toString();
        sessions.put(s.id, s);
        return s;
    }

    User userOf(Session s) {
        return s == null ? null : user(s.userEmail);
    }

    String image(String name) {
        return imageBase + "/img/" + name + ".png";
    }

    String starsImage(int stars) {
        return image("estrelas" + stars);
    }

    /** The user's orders, newest first. */
    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            list.add(orders.get(u.orders.get(i)));
        }
        return list;
    }

    // ---- pricing ---------------------------------------------------------------------------

    /** A basket line for a dish with no choices made. */
    static Line simpleLine(Dish d) {
        Line l = new Line();
        l.dish = d;
        l.quantity = 1;
        l.unit = d.price;
        l.name = d.name;
        l.key = String.valueOf(d.code);
        return l;
    }

    /** Is this coupon usable for this branch and subtotal? null when it is, else why not. */
    static String couponProblem(Coupon c, Branch b, long subtotal) {
        if (c == null) {
            return "Cupom inválido.";
        }
        if (!c.active) {
            return "Cupom expirado.";
        }
        if (c.restaurant != 0 && (b == null || b.restaurant.code != c.restaurant)) {
            return "Cupom não válido para este restaurante.";
        }
        if (subtotal < c.minimum) {
            return "Cupom válido para pedidos a partir de " + brl(c.minimum) + ".";
        }
        return null;
    }

    Totals totals(Branch b, List<Line> lines, String couponCode) {
        Totals t = new Totals();
        for (Line l : lines) {
            t.subtotal += l.total();
            t.items += l.quantity;
        }
        t.minimum = b == null ? 0 : b.minimum;
        t.fee = lines.isEmpty() || b == null ? 0 : b.fee;
        Coupon c = couponCode == null ? null : coupons.get(couponCode.toUpperCase(Locale.ROOT));
        if (c != null && !lines.isEmpty() && couponProblem(c, b, t.subtotal) == null) {
            if (c.kind.equals("percent")) {
                t.percent = (int) c.amount;
                t.discount = Math.round(t.subtotal * c.amount / 100.0);
            } else {
                t.discount = Math.min(c.amount, t.subtotal);
            }
        }
        t.total = t.subtotal + t.fee - t.discount;
        return t;
    }

    Totals totals(Session s) {
        return totals(s.basket.branch, s.basket.lines, s.coupon);
    }

    // ---- formats ---------------------------------------------------------------------------

    static long cents(String reais) {
        return new BigDecimal(reais.trim().replace(',', '.')).movePointRight(2).longValueExact();
    }

    /** 1250 gives "12.50", the form the app's parseFloat and parseDouble calls read. */
    static String dot(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    /** 1250 gives "12,50", the form shown after "R$" in the app. */
    static String comma(long cents) {
        return dot(cents).replace('.', ',');
    }

    static String brl(long cents) {
        return "R$ " + comma(cents);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String cepDash(String cep) {
        String d = digits(cep);
        return d.length() == 8 ? d.substring(0, 5) + "-" + d.substring(5) : d;
    }

    static String cuisineText(Store st, Restaurant r) {
        StringBuilder sb = new StringBuilder();
        for (int c : r.cuisines) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(st.cuisines.get(c));
        }
        return sb.toString();
    }
}
