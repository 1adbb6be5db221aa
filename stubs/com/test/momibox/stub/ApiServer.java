// Stand-in for the app's backend API (not reachable here): a small HTTP server with in-memory state seeded from stubs/seed.json.
package com.test.momibox.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    public Map<String, User> users;
    public List<Recharge> recharges;
    public Map<String, Integer> codes;
    public List<Banner> banners;
    public List<String> categories;
    public List<String> navigation;
    public List<Goods> goods;
    public List<Order> orders = new ArrayList<>();
    public Map<String, String> smsCodes = new HashMap<>();
    private transient HttpServer http;

    public static class User {
        public int uid;
        public String phone;
        public String thirdId;
        public int points;
        public String signedDay;
        public boolean gotNewUserGift;
        public Set<String> usedCodes = new HashSet<>();
        public List<Discount> discounts = new ArrayList<>();
    }

    public static class Discount {
        public int discount_id;
        public String discount;
        public int nums;
        public long add_time;
    }

    public static class Recharge {
        public int recharge_id;
        public String money;
        public int points;
        public int present;
    }

    public static class Banner {
        public int type;
        public String target_url;
        public String color;
    }

    public static class Goods {
        public String name;
        public String price;
    }

    public static class Order {
        public int order_id;
        public int uid;
        public int recharge_id;
        public int discount_id;
        public int pay_type;
        public String amount;
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server;
        try (Reader seed = new InputStreamReader(new FileInputStream("stubs/seed.json"), StandardCharsets.UTF_8)) {
            server = GSON.fromJson(seed, ApiServer.class);
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in API server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/banner/")) {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[320 * 160];
            Arrays.fill(pixels, Integer.decode(banners.get(Integer.parseInt(path.replaceAll("\\D", "")) - 1).color));
            image.setRGB(0, 0, 320, 160, pixels, 0, 320);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String data = body.get("data").getAsString(), token = body.get("token").getAsString(), uid = body.get("uid").getAsString();
        Object answer = md5(data + token + uid).equals(body.get("sign").getAsString())
                ? answer(path, GSON.fromJson(data, JsonObject.class), token, exchange.getRequestHeaders().getFirst("Host"))
                : refuse("签名错误");
        send(exchange, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String path, JsonObject param, String token, String host) {
        switch (path) {
            case "/user/msgCode":
                String code = String.format("%04d", RANDOM.nextInt(10000));
                smsCodes.put(param.get("phone").getAsString(), code);
                System.out.println("SMS to " + param.get("phone").getAsString() + ": " + code);
                return ok("验证码已发送", null);
            case "/user/login":
                return login(param);
            case "/home/category":
                List<JsonObject> banner = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    JsonObject item = GSON.toJsonTree(banners.get(i)).getAsJsonObject();
                    item.addProperty("imgurl", "http://" + host + "/banner/" + (i + 1) + ".png");
                    banner.add(item);
                }
                return ok("成功", map("banner", banner, "navigation_custom", named(categories), "navigation", named(navigation)));
            case "/home/goods":
                int size = param.get("size").getAsInt();
                int from = Math.min(Math.max(param.get("page").getAsInt() - 1, 0) * size, goods.size());
                return ok("成功", map("productList", goods.subList(from, Math.min(from + size, goods.size()))));
        }
        User user = users.get(token);
        if (user == null) {
            return refuse("请先登录");
        }
        String today = LocalDate.now().toString();
        switch (path) {
            case "/point/chargeList":
                return ok("成功", map("list", recharges, "discountList", user.discounts));
            case "/point/charge":
                return charge(user, GSON.fromJson(param, Order.class));
            case "/point/home":
                int signed = today.equals(user.signedDay) ? 1 : 0, gift = user.gotNewUserGift ? 1 : 0;
                return ok("成功", map("pay_points", user.points, "day_sign", signed, "new_user", gift,
                        "daysign", map("is_get", signed, "get_point", "50", "title", "每日签到", "tips", "每天签到可领50积分"),
                        "newuser", map("is_get", gift, "get_point", "100", "title", "新人礼包", "tips", "新用户可领100积分")));
            case "/point/daySign":
                if (today.equals(user.signedDay)) {
                    return refuse("今日已签到");
                }
                user.signedDay = today;
                user.points += 50;
                return ok("签到成功，获得50积分", null);
            case "/point/exchange":
                String exchangeCode = param.get("code").getAsString();
                Integer points = codes.get(exchangeCode);
                if (points == null || !user.usedCodes.add(exchangeCode)) {
                    return refuse(points == null ? "兑换码无效" : "兑换码已使用");
                }
                user.points += points;
                return ok("兑换成功", map("tips", "兑换成功，获得" + points + "积分", "points", points));
            case "/point/newUser":
                if (user.gotNewUserGift) {
                    return refuse("新人礼包已领取");
                }
                user.gotNewUserGift = true;
                user.points += 100;
                return ok("领取成功，获得100积分", null);
            default:
                return refuse("接口不存在");
        }
    }

    private Object login(JsonObject param) {
        boolean thirdParty = param.get("type").getAsInt() == 2;
        String id = param.get(thirdParty ? "userId" : "phone").getAsString();
        if (!thirdParty && !smsCodes.remove(id, param.get("code").getAsString())) {
            return refuse("验证码错误");
        }
        String token = null;
        for (Map.Entry<String, User> entry : users.entrySet()) {
            if (id.equals(thirdParty ? entry.getValue().thirdId : entry.getValue().phone)) {
                token = entry.getKey();
            }
        }
        if (token == null) {
            User user = new User();
            if (thirdParty) {
                user.thirdId = id;
            } else {
                user.phone = id;
            }
            user.uid = users.values().stream().mapToInt(u -> u.uid).max().orElse(1000) + 1;
            token = UUID.randomUUID().toString().replace("-", "");
            users.put(token, user);
        }
        return ok("登录成功", map("token", token, "uid", users.get(token).uid));
    }

    private Object charge(User user, Order order) {
        Recharge recharge = recharges.stream().filter(r -> r.recharge_id == order.recharge_id).findFirst().orElse(null);
        Discount discount = user.discounts.stream().filter(d -> d.discount_id == order.discount_id && d.nums > 0).findFirst().orElse(null);
        if (recharge == null || (order.discount_id != 0 && discount == null)) {
            return refuse(recharge == null ? "充值选项不存在" : "优惠券不可用");
        }
        order.order_id = orders.size() + 1;
        order.uid = user.uid;
        order.amount = new BigDecimal(recharge.money).multiply(new BigDecimal(discount == null ? "10" : discount.discount))
                .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toString();
        orders.add(order);
        String alipay = "app_id=momibox&out_trade_no=" + order.order_id + "&total_amount=" + order.amount
                + "&subject=" + (recharge.points + recharge.present) + "积分";
        String nonce = UUID.randomUUID().toString().replace("-", ""), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + timestamp + order.order_id;
        return ok("下单成功", map("pay", alipay + "&sign=" + md5(alipay), "partnerid", "momibox", "prepayid", prepayId,
                "noncestr", nonce, "timestamp", timestamp, "sign", md5(prepayId + nonce + timestamp + order.amount)));
    }

    private static List<Map<String, Object>> named(List<String> names) {
        return names.stream().map(name -> map("name", name)).collect(Collectors.toList());
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("status", "200", "msg", msg, "data", data);
    }

    private static Map<String, Object> refuse(String msg) {
        return map("status", "400", "msg", msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
