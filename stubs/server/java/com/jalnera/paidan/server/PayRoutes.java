package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Payments: amounts, Alipay / WeChat unified orders and their notices, balance payments, VIP items.
 * amountChangeType (ctrlData): {@link #TOP_UP} a top-up of the balance (the amount in fen, online only), 3 a worker's
 * deposit (his chosen offer, memberOrdersTake id), 4 a customer choosing an offer (memberOrdersTake id), 9 a VIP plan
 * (vipItem id). Amounts are in fen: 4 is the offer's costTotal, 3 the deposit rule {@link #DEPOSIT_PERCENT} % of the
 * offer's costTotal, 9 the plan's price.
 * An online payment is recorded "pending" by its unified order and becomes "paid" only when the provider's
 * notice (POST /payNotice with outTradeNo, a route that only tests call) arrives; a balance payment is paid at once.
 * A paid payment is applied: {@link #TOP_UP} the amount added to the member's cashAmount; 9 member vip true; 4 the offer
 * ifSelection true (the order stays status 1);
 * 3 the order status 2, the offer ifPledgeCash true and depositAmount set, and the deposit added to the worker's
 * lockAmount.
 * Each paid payment adds a memberAccountDetail record (ctrlType = amountChangeType).
 */
class PayRoutes {
    /** The deposit rule: a worker's deposit is this share of his offer's costTotal (rounded down to the fen). */
    static final int DEPOSIT_PERCENT = 10;
    /** amountChangeType (and account detail ctrlType) of a top-up; its ctrlData is the amount in fen. */
    static final int TOP_UP = 1;

    PayRoutes(AppServer s) {
        s.route("/vipItem/list", c -> s.table("vipItem"));
        s.route("/configSwitch/getVipSwitch", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("ifOpen", true);
            return o;
        });
        s.memberRoute("/memberPayDiary/getPayAmount", c -> amount(s, c));
        s.memberRoute("/memberPayDiary/getPayAmountDetail", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount(s, c));
            o.addProperty("serviceAmount", 0);
            return o;
        });
        s.memberRoute("/alipay/pay/unifiedOrder", c -> {
            JsonObject p = pending(s, c, "alipay");
            return "out_trade_no=" + p.get("outTradeNo").getAsString() + "&total_amount="
                    + p.get("totalFee").getAsInt() / 100.0 + "&subject=" + subject(c.getInt("amountChangeType", 0));
        });
        s.memberRoute("/weixin/pay/unifiedOrder", c -> {
            JsonObject p = pending(s, c, "weixin");
            JsonObject o = new JsonObject();
            o.addProperty("appid", "YOUR_WECHAT_APP_ID");
            o.addProperty("partnerid", "YOUR_WECHAT_PARTNER_ID");
            o.addProperty("prepayid", "wx" + p.get("outTradeNo").getAsString());
            o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("sign", md5(o.get("appid").getAsString() + o.get("partnerid").getAsString()
                    + o.get("prepayid").getAsString() + o.get("noncestr").getAsString() + o.get("timestamp").getAsString()));
            return o;
        });
        s.route("/payNotice", c -> {
            JsonObject p = s.find("payment", o -> o.get("outTradeNo").getAsString().equals(c.get("outTradeNo")));
            if (p == null) throw new AppServer.Refusal("支付记录不存在");
            if (!p.get("status").getAsString().equals("paid")) paid(s, p);
            return true;
        });
        s.memberRoute("/balancePay/save", c -> {
            if (c.getInt("amountChangeType", 0) == TOP_UP) throw new AppServer.Refusal("不支持余额充值");
            int fee = amount(s, c);
            int cash = c.member.get("cashAmount").getAsInt();
            if (cash < fee) throw new AppServer.Refusal("余额不足");
            JsonObject p = record(s, c, "balance", fee);
            c.member.addProperty("cashAmount", cash - fee);
            paid(s, p);
            return c.member.get("cashAmount").getAsInt();
        });
    }

    /** What the payment of this call costs, from what its ctrlData names; refuses what may not be paid. */
    static int amount(AppServer s, AppServer.Call c) {
        int type = c.getInt("amountChangeType", 0), ctrlData = c.getInt("ctrlData", 0);
        if (type == 9) {
            JsonObject item = s.byId("vipItem", ctrlData);
            if (item == null) throw new AppServer.Refusal("会员项目不存在");
            return item.get("price").getAsInt();
        }
        if (type == TOP_UP) {
            if (ctrlData <= 0) throw new AppServer.Refusal("充值金额须大于0");
            return ctrlData;
        }
        if (type != 3 && type != 4) throw new AppServer.Refusal("不支持的支付类型");
        JsonObject take = s.byId("memberOrdersTake", ctrlData);
        JsonObject order = take == null ? null : s.byId("orders", take.get("ordersId").getAsInt());
        if (order == null || take.has("ifCancle") && take.get("ifCancle").isJsonPrimitive() && take.get("ifCancle").getAsBoolean()) {
            throw new AppServer.Refusal("报价不存在");
        }
        if (order.get("status").getAsInt() != 1) throw new AppServer.Refusal("订单状态已改变");
        if (type == 4) {
            if (order.get("memberId").getAsInt() != c.memberId()) throw new AppServer.Refusal("只能为自己的订单选择师傅");
            if (s.find("memberOrdersTake", t -> t.get("ordersId").getAsInt() == order.get("id").getAsInt()
                    && t.get("ifSelection").getAsBoolean()) != null) throw new AppServer.Refusal("已选择师傅");
            return take.get("costTotal").getAsInt();
        }
        if (take.get("memberId").getAsInt() != c.memberId() || !take.get("ifSelection").getAsBoolean()) {
            throw new AppServer.Refusal("尚未被客户选中");
        }
        return take.get("costTotal").getAsInt() * DEPOSIT_PERCENT / 100;
    }

    static JsonObject pending(AppServer s, AppServer.Call c, String channel) {
        return record(s, c, channel, amount(s, c));
    }

    /** Stores a payment of this call, status pending. */
    static JsonObject record(AppServer s, AppServer.Call c, String channel, int fee) {
        JsonObject p = new JsonObject();
        p.addProperty("memberId", c.memberId());
        p.addProperty("amountChangeType", c.getInt("amountChangeType", 0));
        p.addProperty("ctrlData", c.getInt("ctrlData", 0));
        p.addProperty("totalFee", fee);
        p.addProperty("channel", channel);
        p.addProperty("status", "pending");
        p.addProperty("createDate", now());
        s.insert("payment", p);
        p.addProperty("outTradeNo", String.format("P%d%06d", System.currentTimeMillis(), p.get("id").getAsInt()));
        return p;
    }

    /** Marks the payment paid and applies it. */
    static void paid(AppServer s, JsonObject p) {
        p.addProperty("status", "paid");
        int type = p.get("amountChangeType").getAsInt(), fee = p.get("totalFee").getAsInt();
        JsonObject member = s.byId("member", p.get("memberId").getAsInt());
        if (type == 9) {
            member.addProperty("vip", true);
        } else if (type == TOP_UP) {
            member.addProperty("cashAmount", member.get("cashAmount").getAsInt() + fee);
        } else {
            JsonObject take = s.byId("memberOrdersTake", p.get("ctrlData").getAsInt());
            if (type == 4) {
                take.addProperty("ifSelection", true);
            } else {
                OrderRoutes.setStatus(s, s.byId("orders", take.get("ordersId").getAsInt()), 2);
                take.addProperty("ifPledgeCash", true);
                take.addProperty("depositAmount", fee);
                member.addProperty("lockAmount", member.get("lockAmount").getAsInt() + fee);
            }
        }
        JsonObject d = MoneyRoutes.record(s, member.get("id").getAsInt(), type, p.get("ctrlData").getAsInt(), fee, subject(type));
        d.addProperty("onlinePayAmount", p.get("channel").getAsString().equals("balance") ? 0 : fee);
    }

    static String subject(int type) {
        return type == 9 ? "开通会员" : type == 4 ? "选择师傅" : type == TOP_UP ? "余额充值" : "缴纳押金";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString().toUpperCase();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
