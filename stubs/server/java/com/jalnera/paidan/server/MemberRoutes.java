package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.util.Random;

/** Members: registration by SMS code, login, and the account. */
class MemberRoutes {
    /** How long an SMS code stays valid. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private final Random random = new Random();

    MemberRoutes(AppServer s) {
        s.route("/isRegister", c -> s.find("member", m -> m.get("phone").getAsString().equals(c.get("phone"))) != null);
        s.route("/smsSend", c -> {
            String code = String.format("%06d", random.nextInt(1000000));
            s.smsOutbox.add(new String[]{c.get("phone"), code});
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", c.get("phone"));
            sms.addProperty("code", code);
            sms.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
            s.table("sms").removeIf(o -> o.get("phone").getAsString().equals(c.get("phone")));
            s.insert("sms", sms);
            System.out.println("[server] SMS to " + c.get("phone") + ": " + code);
            return true;
        });
        s.route("/smsCheck", c -> checkCode(s, c));
        s.route("/register", c -> {
            checkCode(s, c);
            String phone = c.get("phone");
            if (s.find("member", m -> m.get("phone").getAsString().equals(phone)) != null) throw new AppServer.Refusal("该手机号已注册");
            if (c.get("password") == null || c.get("password").length() < 6) throw new AppServer.Refusal("密码至少6位");
            JsonObject m = new JsonObject();
            m.addProperty("phone", phone);
            m.addProperty("userName", phone);
            m.addProperty("password", c.get("password"));
            m.addProperty("feferrerPhone", c.get("feferrerPhone"));
            m.addProperty("vip", false);
            m.addProperty("ifArtisan", false);
            m.addProperty("cashAmount", 0);
            m.addProperty("lockAmount", 0);
            s.insert("member", m);
            s.table("sms").removeIf(o -> o.get("phone").getAsString().equals(phone));
            return true;
        });
        s.route("/login", c -> {
            JsonObject m = s.find("member", o -> o.get("phone").getAsString().equals(c.get("phone")));
            if (m == null || !m.get("password").getAsString().equals(c.get("password"))) throw new AppServer.Refusal("手机号或密码错误");
            return new AppServer.Login(s.login(m), publicView(m));
        });
        s.memberRoute("/memberAccount/get", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("cashAmount", c.member.get("cashAmount").getAsInt());
            a.addProperty("lockAmount", c.member.get("lockAmount").getAsInt());
            return a;
        });
    }

    static boolean checkCode(AppServer s, AppServer.Call c) {
        JsonObject sms = s.find("sms", o -> o.get("phone").getAsString().equals(c.get("phone")));
        if (sms == null || !sms.get("code").getAsString().equals(c.get("code"))) throw new AppServer.Refusal("验证码错误");
        if (sms.get("expires").getAsLong() < System.currentTimeMillis()) throw new AppServer.Refusal("验证码已过期");
        return true;
    }

    /** A member as the app may see it: without the password. */
    static JsonObject publicView(JsonObject member) {
        JsonObject m = member.deepCopy();
        m.remove("password");
        return m;
    }
}
