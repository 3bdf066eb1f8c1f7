package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * State and rules of the backend stand-in: seeded from seed.json on the class path, everything
 * else (users, auth codes, login keys, orders, uploads, feedback) kept in memory. Each call method
 * takes the request's form fields and the server's base URL and returns the answer to send.
 */
final class Store {

    /** One JSON answer: {"resCode":..,"resMsg":..,"resData":..}. */
    static final class Answer {
        final String resCode;
        final String resMsg;
        final Object resData;

        Answer(String resCode, String resMsg, Object resData) {
            this.resCode = resCode;
            this.resMsg = resMsg;
            this.resData = resData;
        }
    }

    /** An uploaded file as served back. */
    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // Shape of seed.json (filled by Gson).
    static final class Seed {
        String appId;
        Map<String, String> pay;
        int violationServiceFee;
        int inspectionPrice;
        int vipPrice;
        List<CodeRow> codes;
        List<Car> cars;
        Map<String, List<String>> notices;
        List<String> banners;
        Map<String, Page> webPages;
        Page share;
        List<String> vipCodes;
    }

    static final class CodeRow {
        String code, ruldesc, money, fen, punish;
    }

    static final class Car {
        String carNum, carFrameNum, engineNum, carType;
        List<Violation> violations;
    }

    static final class Violation {
        String insert_id, date, area, act, money, fen, checked;
    }

    static final class Page {
        String title, description, body;
    }

    private static final class User {
        String phone, passwordHash, inviteCode, inviterCode, addTime;
        String name = "", nikename, sex = "", headImgUrl = "", idcardNo = "", idcardFront = "", idcardBack = "";
        long amountCents;
        boolean vip;
        String vipEndDate = "";
    }

    private static final class Order {
        String id, uid, type, orderid, carNumber, wzIds, status, payType = "", payOrderNo = "";
        String carFront = "", carBack = "", createtime, updatetime, serName;
        int count, money, fen, serAmount, userAmount;
    }

    private static final String[] FEN_GROUPS = {"0", "1", "2", "3", "4", "5", "6", "12"};
    private static final String[] ORDER_GROUPS = {"tooffer", "topay", "todeal", "finish"};

    private final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();      // by phone
    private final Map<String, String> authCodes = new HashMap<>();      // phone -> code
    private final Map<String, String> loginKeys = new HashMap<>();      // key -> phone
    private final Map<String, Order> orders = new LinkedHashMap<>();    // by orderid
    private final Map<String, Upload> uploads = new HashMap<>();        // by file name
    private final List<String[]> feedback = new ArrayList<>();          // phone, time, content
    private final Set<String> usedVipCodes = new HashSet<>();
    private int orderSeq;

    Store() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json not found on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    synchronized Answer authCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (blank(phone)) return fail("请输入手机号");
        if (!phone.matches("1[3-9]\\d{9}")) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        authCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok("验证码已发送", empty());
    }

    synchronized String lastAuthCode(String phone) {
        return authCodes.get(phone);
    }

    synchronized Answer register(Map<String, String> p) {
        String missing = missing(p, "phone", "password", "authCode");
        if (missing != null) return fail("缺少参数：" + missing);
        String phone = p.get("phone");
        if (!p.get("authCode").equals(authCodes.get(phone))) return fail("验证码错误");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        String openNo = p.get("openNo");
        User inviter = blank(openNo) ? null : findByInviteCode(openNo.trim());
        if (!blank(openNo) && inviter == null) return fail("邀请码不存在");
        User u = new User();
        u.phone = phone;
        u.passwordHash = md5(p.get("password"));
        u.inviteCode = newInviteCode();
        u.inviterCode = inviter == null ? null : inviter.inviteCode;
        u.nikename = "用户" + phone.substring(phone.length() - 4);
        u.addTime = now("yyyy-MM-dd HH:mm:ss");
        users.put(phone, u);
        return ok("注册成功", empty());
    }

    synchronized Answer login(Map<String, String> p) {
        String missing = missing(p, "account", "password");
        if (missing != null) return fail("缺少参数：" + missing);
        User u = users.get(p.get("account"));
        if (u == null) return fail("该手机号尚未注册");
        String password = p.get("password");
        if (!md5(password).equals(u.passwordHash) && !password.equals(authCodes.get(u.phone))) {
            return fail("密码或验证码错误");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        loginKeys.put(key, u.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loginKey", key);
        return ok("登录成功", data);
    }

    synchronized Answer resetPassword(Map<String, String> p) {
        String missing = missing(p, "phone", "password", "authCode");
        if (missing != null) return fail("缺少参数：" + missing);
        User u = users.get(p.get("phone"));
        if (u == null) return fail("该手机号尚未注册");
        if (!p.get("authCode").equals(authCodes.get(u.phone))) return fail("验证码错误");
        u.passwordHash = md5(p.get("password"));
        return ok("密码已重置", empty());
    }

    // ---- home ----

    synchronized Answer init(Map<String, String> p, String base) {
        if (user(p) == null) return noLogin();
        Map<String, Object> data = new LinkedHashMap<>();
        for (String name : seed.webPages.keySet()) {
            data.put(name, base + "web/" + name);
        }
        return ok("成功", data);
    }

    synchronized Answer banner(Map<String, String> p, String base) {
        if (user(p) == null) return noLogin();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < seed.banners.size(); i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img_url", base + "banner/" + (i + 1) + ".png");
            list.add(item);
        }
        return ok("成功", list);
    }

    synchronized Answer notice(Map<String, String> p) {
        String key = p.get("noticeKey");
        if (blank(key)) return fail("缺少参数：noticeKey");
        List<Object> list = new ArrayList<>();
        List<String> texts = seed.notices.get(key);
        if (texts != null) {
            for (String text : texts) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("content", text);
                list.add(item);
            }
        }
        return ok("成功", list);
    }

    synchronized Answer fficCode(Map<String, String> p) {
        if (user(p) == null) return noLogin();
        Map<String, List<CodeRow>> groups = new LinkedHashMap<>();
        for (String fen : FEN_GROUPS) {
            groups.put(fen, new ArrayList<CodeRow>());
        }
        for (CodeRow row : seed.codes) {
            List<CodeRow> group = groups.get(row.fen);
            if (group != null) group.add(row);
        }
        return ok("成功", groups);
    }

    synchronized Answer query(Map<String, String> p) {
        if (user(p) == null) return noLogin();
        String missing = missing(p, "carNum", "carFrameNum", "engineNum", "appId", "timeStamp", "requestId", "checkSign");
        if (missing != null) return fail("缺少参数：" + missing);
        if (!seed.appId.equals(p.get("appId"))) return fail("应用标识无效");
        String sign = md5(p.get("appId") + p.get("timeStamp") + p.get("requestId"));
        if (!sign.equalsIgnoreCase(p.get("checkSign"))) return fail("签名校验失败");
        Car car = findCar(p.get("carNum"), p.get("carFrameNum"), p.get("engineNum"));
        if (car == null) return new Answer("9999", "未查询到该车辆的违章信息，请上传行驶证照片人工核查", null);
        int money = 0, fen = 0;
        for (Violation v : car.violations) {
            money += Integer.parseInt(v.money);
            fen += Integer.parseInt(v.fen);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", car.violations.size());
        data.put("money", money);
        data.put("fen", fen);
        data.put("lists", car.violations);
        return ok("查询成功", data);
    }

    // ---- orders ----

    synchronized Answer toOrder(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        if (blank(p.get("checkIds"))) return fail("请选择要办理的违章");
        Car car = null;
        List<String> ids = new ArrayList<>();
        int money = 0, fen = 0;
        for (String raw : p.get("checkIds").split(",")) {
            String id = raw.trim();
            if (id.isEmpty() || ids.contains(id)) continue;
            Car owner = null;
            Violation found = null;
            for (Car c : seed.cars) {
                for (Violation v : c.violations) {
                    if (v.insert_id.equals(id)) {
                        owner = c;
                        found = v;
                    }
                }
            }
            if (found == null) return fail("违章记录不存在：" + id);
            if (car != null && car != owner) return fail("一次只能办理同一辆车的违章");
            if (!"true".equals(found.checked)) return fail("该违章不支持在线办理：" + id);
            car = owner;
            ids.add(id);
            money += Integer.parseInt(found.money);
            fen += Integer.parseInt(found.fen);
        }
        if (ids.isEmpty()) return fail("请选择要办理的违章");
        Order o = newOrder(u, "WZ", car.carNum, "tooffer", "违章代办");
        o.wzIds = String.join(",", ids);
        o.count = ids.size();
        o.money = money;
        o.fen = fen;
        return ok("下单成功", orderIdData(o));
    }

    synchronized Answer toSupple(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String missing = missing(p, "orderId", "carUrlFront", "carUrlBack");
        if (missing != null) return fail("缺少参数：" + missing);
        Order o = orders.get(p.get("orderId"));
        if (o == null || !o.uid.equals(u.phone) || !"WZ".equals(o.type)) return fail("订单不存在");
        if (!"tooffer".equals(o.status) && !"topay".equals(o.status)) return fail("该订单当前不能补充资料");
        o.carFront = p.get("carUrlFront");
        o.carBack = p.get("carUrlBack");
        o.serAmount = seed.violationServiceFee * o.count;
        o.userAmount = o.money + o.serAmount;
        o.status = "topay";
        o.updatetime = now("yyyy-MM-dd HH:mm:ss");
        return ok("资料已提交，订单已报价", empty());
    }

    /** The user's violation orders by status; yearly inspection and VIP orders are paid from their own screens. */
    synchronized Answer getOrder(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        Map<String, List<Object>> data = new LinkedHashMap<>();
        for (String group : ORDER_GROUPS) {
            data.put(group, new ArrayList<Object>());
        }
        for (Order o : orders.values()) {
            if (o.uid.equals(u.phone) && "WZ".equals(o.type)) {
                data.get(o.status).add(orderData(o));
            }
        }
        // A group without orders is left out: the app shows its empty view only for a missing list.
        data.values().removeIf(List::isEmpty);
        return ok("成功", data);
    }

    /** Billing stand-in: answers the WeChat pay request fields for the order; nothing is ever paid. */
    synchronized Answer goPay(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String missing = missing(p, "orderId", "payType", "payModule");
        if (missing != null) return fail("缺少参数：" + missing);
        Order o = orders.get(p.get("orderId"));
        if (o == null || !o.uid.equals(u.phone)) return fail("订单不存在");
        if (!o.type.equals(p.get("payModule"))) return fail("支付模块与订单类型不符");
        if (!"wx".equals(p.get("payType"))) return fail("暂不支持该支付方式");
        if ("tooffer".equals(o.status)) return fail("订单尚未报价，请先补充资料");
        if (!"topay".equals(o.status)) return fail("该订单无需支付");
        Map<String, String> pay = seed.pay;
        String noncestr = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id is built here from the time and an MD5, but WeChat Pay only accepts prepay
        // ids that its own order API has issued, so the WeChat app will refuse to pay with this
        // one. No call here marks the order as paid, so it stays "topay", its pay_status stays
        // "0", and getOrder never fills the "todeal" or "finish" groups.
        String prepayid = "wx" + now("yyyyMMddHHmmss") + md5(o.orderid + o.userAmount + noncestr).substring(0, 16);
        String sign = md5("appid=" + pay.get("appid") + "&noncestr=" + noncestr + "&package=Sign=WXPay"
                + "&partnerid=" + pay.get("partnerid") + "&prepayid=" + prepayid + "&timestamp=" + timestamp
                + "&key=" + pay.get("key")).toUpperCase();
        o.payType = "wx";
        o.payOrderNo = prepayid;
        o.updatetime = now("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", pay.get("appid"));
        data.put("partnerid", pay.get("partnerid"));
        data.put("prepayid", prepayid);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", noncestr);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        return ok("请在微信中完成支付（共" + o.userAmount + "元）", data);
    }

    synchronized Answer replace(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String missing = missing(p, "carNum", "carFrameNum", "engineNum", "name", "replaceDate");
        if (missing != null) return fail("缺少参数：" + missing);
        Order o = newOrder(u, "NS", p.get("carNum").trim(), "topay", "年检替牌");
        o.serAmount = seed.inspectionPrice;
        o.userAmount = seed.inspectionPrice;
        return ok("年检替牌订单已创建", orderIdData(o));
    }

    // ---- mine ----

    synchronized Answer getUserInfo(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", u.name);
        data.put("nikename", u.nikename);
        data.put("sex", u.sex);
        data.put("amount", String.format("%d.%02d", u.amountCents / 100, u.amountCents % 100));
        data.put("headImgUrl", u.headImgUrl);
        data.put("vipType", u.vip ? "VIP会员" : "普通用户");
        data.put("vipEndDate", u.vipEndDate);
        data.put("idcardFront", u.idcardFront);
        data.put("idcardBack", u.idcardBack);
        return ok("成功", data);
    }

    synchronized Answer setUserInfo(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String phone = p.get("phone");
        if (!blank(phone) && !phone.equals(u.phone)) return fail("手机号不能修改");
        String nikeName = p.get("nikeName");
        if (nikeName != null && nikeName.length() > 20) return fail("昵称不能超过20个字");
        if (!blank(p.get("name"))) u.name = p.get("name");
        if (!blank(nikeName)) u.nikename = nikeName;
        if (!blank(p.get("profilePhoto"))) u.headImgUrl = p.get("profilePhoto");
        if (!blank(p.get("idcardNo"))) u.idcardNo = p.get("idcardNo");
        if (!blank(p.get("idcardFront"))) u.idcardFront = p.get("idcardFront");
        if (!blank(p.get("idcardBack"))) u.idcardBack = p.get("idcardBack");
        return ok("保存成功", empty());
    }

    synchronized Answer feedback(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String content = p.get("content");
        if (blank(content)) return fail("请输入反馈内容");
        if (content.length() > 500) return fail("反馈内容不能超过500字");
        feedback.add(new String[]{u.phone, now("yyyy-MM-dd HH:mm:ss"), content});
        return ok("感谢您的反馈，我们会尽快处理", empty());
    }

    synchronized Answer getShareLink(Map<String, String> p, String base) {
        User u = user(p);
        if (u == null) return noLogin();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("link", base + "share/" + u.inviteCode);
        data.put("title", seed.share.title);
        data.put("description", seed.share.description);
        return ok("成功", data);
    }

    synchronized Answer getShareList(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        List<Object> list = new ArrayList<>();
        for (User invitee : users.values()) {
            if (!u.inviteCode.equals(invitee.inviterCode)) continue;
            int active = 0;
            for (Order o : orders.values()) {
                if (o.uid.equals(invitee.phone)) active++;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("addTime", invitee.addTime);
            item.put("userName", invitee.phone.substring(0, 3) + "****" + invitee.phone.substring(7));
            item.put("activeNum", String.valueOf(active));
            item.put("isVip", invitee.vip ? "1" : "0");
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok("成功", data);
    }

    synchronized Answer openVip(Map<String, String> p) {
        User u = user(p);
        if (u == null) return noLogin();
        String code = p.get("open_no");
        if (blank(code)) return fail("请输入开通码");
        code = code.trim();
        if (!seed.vipCodes.contains(code)) return fail("开通码无效");
        if (usedVipCodes.contains(code)) return fail("该开通码已被使用");
        usedVipCodes.add(code);
        Order o = newOrder(u, "VIP", "", "topay", "VIP会员");
        o.serAmount = seed.vipPrice;
        o.userAmount = seed.vipPrice;
        return ok("开通码验证成功，请支付" + seed.vipPrice + "元开通VIP会员", orderIdData(o));
    }

    // ---- files and pages ----

    synchronized Answer upload(String fileName, String contentType, byte[] bytes, String base) {
        if (bytes == null || bytes.length == 0) return fail("请选择要上传的图片");
        String ext = "png";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = fileName.substring(dot + 1).toLowerCase();
        }
        String name = UUID.randomUUID().toString().replace("-", "") + "." + ext;
        uploads.put(name, new Upload(blank(contentType) ? "application/octet-stream" : contentType, bytes));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", base + "files/" + name);
        return ok("上传成功", data);
    }

    synchronized Upload file(String name) {
        return uploads.get(name);
    }

    /** Banner colour "#RRGGBB" of the 1-based banner number, or null. */
    synchronized String bannerColor(int number) {
        return number >= 1 && number <= seed.banners.size() ? seed.banners.get(number - 1) : null;
    }

    synchronized String webPage(String name) {
        Page page = seed.webPages.get(name);
        return page == null ? null : html(page.title, page.body);
    }

    synchronized String sharePage(String inviteCode) {
        if (findByInviteCode(inviteCode) == null) return null;
        return html(seed.share.title, seed.share.body.replace("{code}", inviteCode));
    }

    // ---- helpers ----

    private User user(Map<String, String> p) {
        String phone = loginKeys.get(p.get("loginKey"));
        return phone == null ? null : users.get(phone);
    }

    private User findByInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    private Car findCar(String carNum, String frame, String engine) {
        for (Car c : seed.cars) {
            if (c.carNum.equalsIgnoreCase(carNum.trim()) && c.carFrameNum.equalsIgnoreCase(frame.trim())
                    && c.engineNum.equalsIgnoreCase(engine.trim())) {
                return c;
            }
        }
        return null;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (findByInviteCode(sb.toString()) == null) return sb.toString();
        }
    }

    private Order newOrder(User u, String type, String carNumber, String status, String serName) {
        Order o = new Order();
        o.id = String.valueOf(++orderSeq);
        o.uid = u.phone;
        o.type = type;
        o.orderid = type + now("yyyyMMddHHmmss") + String.format("%04d", orderSeq);
        o.carNumber = carNumber;
        o.status = status;
        o.serName = serName;
        o.createtime = now("yyyy-MM-dd HH:mm:ss");
        o.updatetime = o.createtime;
        orders.put(o.orderid, o);
        return o;
    }

    private static Map<String, Object> orderIdData(Order o) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", o.orderid);
        return data;
    }

    /** An order with the field names of GetOrderResponse.Data.ListData. */
    private Map<String, Object> orderData(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("uid", o.uid);
        m.put("car_number", o.carNumber);
        m.put("wz_ids", o.wzIds);
        m.put("orderid", o.orderid);
        m.put("pay_order_no", o.payOrderNo);
        m.put("wz_fen", String.valueOf(o.fen));
        m.put("wz_count", String.valueOf(o.count));
        m.put("wz_amount", String.valueOf(o.money));
        m.put("eve_amount", String.valueOf(seed.violationServiceFee));
        boolean quoted = !"tooffer".equals(o.status);
        m.put("ser_amount", quoted ? String.valueOf(o.serAmount) : "");
        m.put("user_amount", quoted ? String.valueOf(o.userAmount) : "");
        m.put("status", o.status);
        m.put("pay_status", "0");
        m.put("pay_type", o.payType);
        m.put("car_files_front", o.carFront);
        m.put("car_files_back", o.carBack);
        m.put("createtime", o.createtime);
        m.put("updatetime", o.updatetime);
        m.put("ser_name", o.serName);
        return m;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String missing(Map<String, String> p, String... names) {
        for (String name : names) {
            if (blank(p.get(name))) return name;
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Lowercase hex MD5 of the UTF-8 bytes. */
    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> empty() {
        return new LinkedHashMap<>();
    }

    private static Answer ok(String msg, Object data) {
        return new Answer("0", msg, data);
    }

    private static Answer fail(String msg) {
        return new Answer("1", msg, null);
    }

    private static Answer noLogin() {
        return new Answer("4000", "登录已失效，请重新登录", null);
    }
}
