package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Money, team, settings and about: account details, deposit binding, cash-out, team, contact config.
 * An account detail is a memberAccountDetail record {memberId, ctrlType, ctrlData, changeAmount (fen), remarks,
 * cashAmount (the balance after it), createDate "yyyy-MM-dd HH:mm:ss"}; ctrlType is the payment's amountChangeType
 * (3 deposit, locked; 4 choosing a worker; 9 VIP) or {@link #CASH_OUT}. A bound payout account is a memberDepositBind
 * record {memberId, ...}. A team is team {memberId (leader), teamName} with teamMember {teamId, fullName, phone}.
 * Contact config is configContact {configType, phone}.
 */
class MoneyRoutes {
    /** ctrlType of a cash-out. */
    static final int CASH_OUT = 5;

    MoneyRoutes(AppServer s) {
        s.memberRoute("/memberAccountDetail/listPage", c -> {
            String start = c.get("startDate"), end = c.get("endDate");
            int ctrlType = c.getInt("ctrlType", 0);
            List<JsonObject> list = s.filter("memberAccountDetail", o -> o.get("memberId").getAsInt() == c.memberId()
                    && (ctrlType == 0 || o.get("ctrlType").getAsInt() == ctrlType)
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
