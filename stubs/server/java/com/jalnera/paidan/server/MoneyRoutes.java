package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Money, team, settings and about: account details, deposit binding, cash-out, team, contact config.
 * An account detail is a memberAccountDetail record {memberId, ctrlType, ctrlData, changeAmount (fen), remarks,
 * cashAmount (the balance after it), createDate "yyyy-MM-dd HH:mm:ss"}; ctrlType is the payment's amountChangeType
 * (1 top-up; 3 deposit, locked until released; 4 choosing a worker; 9 VIP) or {@link #CASH_OUT}, {@link #SETTLEMENT},
 * {@link #REFUND}, {@link #DEPOSIT_BACK} (see {@link #settle}). A bound payout account is a memberDepositBind
 * record {memberId, ...}. A team is team {memberId (leader), teamName} with teamMember {teamId, fullName, phone}.
 * Contact config is configContact {configType, phone}.
 */
class MoneyRoutes {
    /** ctrlType of a cash-out. */
    static final int CASH_OUT = 5;
    /** ctrlTypes of the moves when an order's chosen offer ends: the worker paid, the customer refunded, the deposit back. */
    static final int SETTLEMENT = 6, REFUND = 7, DEPOSIT_BACK = 8;

    MoneyRoutes(AppServer s) {
        s.memberRoute("/memberAccountDetail/listPage", c -> {
            String start = c.get("startDate"), end = c.get("endDate");
            int ctrlType = c.getInt("ctrlType", 0);
            List<JsonObject> list = s.filter("memberAccountDetail", o -> o.get("memberId").getAsInt() == c.memberId()
                    && (ctrlType == 0 || o.get("ctrlType").getAsInt() == ctrlType && !o.has("released"))
                    && (start == null || o.get("createDate").getAsString().compareTo(start) >= 0)
                    && (end == null || o.get("createDate").getAsString().compareTo(end) <= 0));
            list.sort(MessageRoutes.NEWEST_FIRST);
            return AppServer.page(list, c);
        });
        s.memberRoute("/memberDepositBind/get", c -> s.find("memberDepositBind", o -> o.get("memberId").getAsInt() == c.memberId()));
        s.memberRoute("/memberCashOut/save", c -> {
            int fee = c.getInt("cashOutAmount", 0);
            int cash = c.member.get("cashAmount").getAsInt();
            if (s.find("memberDepositBind", o -> o.get("memberId").getAsInt() == c.memberId()) == null) {
                throw new AppServer.Refusal("请先绑定收款账号");
            }
            if (fee <= 0) throw new AppServer.Refusal("提现金额须大于0");
            if (fee > cash) throw new AppServer.Refusal("余额不足");
            c.member.addProperty("cashAmount", cash - fee);
            JsonObject o = new JsonObject();
            o.addProperty("memberId", c.memberId());
            o.addProperty("cashOutAmount", fee);
            o.addProperty("status", "pending");
            o.addProperty("createDate", PayRoutes.now());
            s.insert("memberCashOut", o);
            record(s, c.memberId(), CASH_OUT, o.get("id").getAsInt(), fee, "提现");
            return null;
        });

        s.memberRoute("/team/get", c -> {
            JsonObject team = team(s, c);
            if (team != null) return team;
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            none.addProperty("teamName", "");
            return none;
        });
        s.memberRoute("/team/save", c -> {
            String name = c.get("teamName");
            if (name == null || name.isEmpty()) throw new AppServer.Refusal("请输入团队名称");
            JsonObject team = team(s, c);
            if (team == null) {
                team = new JsonObject();
                team.addProperty("memberId", c.memberId());
                s.insert("team", team);
            }
            team.addProperty("teamName", name);
            return null;
        });
        s.memberRoute("/teamMember/list", c -> {
            JsonObject team = team(s, c);
            int teamId = team == null ? 0 : team.get("id").getAsInt();
            return s.filter("teamMember", o -> o.get("teamId").getAsInt() == teamId);
        });
        s.memberRoute("/teamMember/save", c -> {
            JsonObject team = team(s, c);
            if (team == null || team.get("id").getAsInt() != c.getInt("teamId", 0)) throw new AppServer.Refusal("请先创建团队");
            JsonObject m = new JsonObject();
            m.addProperty("teamId", team.get("id").getAsInt());
            m.addProperty("fullName", c.get("fullName"));
            m.addProperty("phone", c.get("phone"));
            s.insert("teamMember", m);
            return null;
        });
        s.memberRoute("/teamMember/delete", c -> {
            JsonObject team = team(s, c);
            JsonObject m = s.byId("teamMember", c.getInt("id", 0));
            if (team == null || m == null || m.get("teamId").getAsInt() != team.get("id").getAsInt()) {
                throw new AppServer.Refusal("成员不存在");
            }
            s.table("teamMember").remove(m);
            return null;
        });

        s.route("/configContact/getByConfigType", c -> {
            JsonObject config = s.find("configContact", o -> o.get("configType").getAsInt() == c.getInt("configType", 0));
            if (config == null) throw new AppServer.Refusal("未找到联系方式");
            return config;
        });
    }

    /** The team the calling member leads (null when none). */
    static JsonObject team(AppServer s, AppServer.Call c) {
        return s.find("team", o -> o.get("memberId").getAsInt() == c.memberId());
    }

    /**
     * The money of an order's chosen offer when the choice ends. done (验收通过): the worker gets what the customer paid
     * for his offer (its costTotal: an offer is chosen only by a paid choice); else (order cancelled, choice given up or
     * cancelled) the customer gets it back. A paid deposit (depositAmount) goes from the worker's lockAmount back to
     * his cashAmount, and its ctrlType 3 detail is marked released (no longer listed as locked).
     */
    static void settle(AppServer s, JsonObject order, JsonObject take, boolean done) {
        int worker = take.get("memberId").getAsInt(), id = take.get("id").getAsInt();
        int cost = take.get("costTotal").getAsInt();
        if (done) credit(s, worker, cost, false, SETTLEMENT, id, "订单结算");
        else credit(s, order.get("memberId").getAsInt(), cost, false, REFUND, id, "退还选择师傅费用");
        int deposit = take.has("depositAmount") && !take.get("depositAmount").isJsonNull() ? take.get("depositAmount").getAsInt() : 0;
        credit(s, worker, deposit, true, DEPOSIT_BACK, id, "退还押金");
        take.addProperty("depositAmount", 0);
        for (JsonObject d : s.filter("memberAccountDetail", o -> o.get("memberId").getAsInt() == worker
                && o.get("ctrlType").getAsInt() == 3 && o.has("ctrlData") && o.get("ctrlData").getAsInt() == id)) {
            d.addProperty("released", true);
        }
    }

    /** Adds fen to a member's cashAmount (taken from his lockAmount when fromLock) and records it; nothing for 0. */
    static void credit(AppServer s, int memberId, int fee, boolean fromLock, int ctrlType, int ctrlData, String remarks) {
        if (fee <= 0) return;
        JsonObject m = s.byId("member", memberId);
        if (fromLock) m.addProperty("lockAmount", m.get("lockAmount").getAsInt() - fee);
        m.addProperty("cashAmount", m.get("cashAmount").getAsInt() + fee);
        record(s, memberId, ctrlType, ctrlData, fee, remarks);
    }

    /**
     * Records that money moved for a member: an account detail (with the member's balance after it) and a 资金
     * message. Returns the detail, for callers that add fields.
     */
    static JsonObject record(AppServer s, int memberId, int ctrlType, int ctrlData, int changeAmount, String remarks) {
        JsonObject d = new JsonObject();
        d.addProperty("memberId", memberId);
        d.addProperty("ctrlType", ctrlType);
        d.addProperty("ctrlData", ctrlData);
        d.addProperty("remarks", remarks);
        d.addProperty("changeAmount", changeAmount);
        d.addProperty("cashAmount", s.byId("member", memberId).get("cashAmount").getAsInt());
        d.addProperty("createDate", PayRoutes.now());
        s.insert("memberAccountDetail", d);
        MessageRoutes.push(s, memberId, MessageRoutes.MONEY, remarks, remarks + " ￥" + changeAmount / 100.0);
        return d;
    }
}
