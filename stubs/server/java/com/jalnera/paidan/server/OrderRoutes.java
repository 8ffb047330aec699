package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Orders as the customer who sent them and the worker who took them see them. */
class OrderRoutes {
    OrderRoutes(AppServer s) {
        s.memberRoute("/orders/countForStatus", c -> {
            JsonObject n = new JsonObject();
            String[] names = {"wait", "constructionNotStarted", "constructionStarted", "constructionAcceptance", "finish"};
            for (int status = 1; status <= 5; status++) {
                int st = status;
                n.addProperty(names[status - 1], String.valueOf(s.filter("orders", o ->
                        o.get("memberId").getAsInt() == c.memberId() && o.get("status").getAsInt() == st).size()));
            }
            return n;
        });
        s.memberRoute("/orders/listPageForMemberSend", c -> {
            List<JsonObject> mine = s.filter("orders", o ->
                    o.get("memberId").getAsInt() == c.memberId() && o.get("status").getAsInt() == c.getInt("status", 1));
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return AppServer.page(mine, c);
        });
        s.memberRoute("/memberOrdersTake/countForOrdersStatus", c -> {
            JsonObject n = new JsonObject();
            String[] names = {"constructionNotStarted", "constructionStarted", "constructionAcceptance", "finish"};
            for (int status = 2; status <= 5; status++) n.addProperty(names[status - 2], String.valueOf(taken(s, c, status).size()));
            return n;
        });
        s.memberRoute("/memberOrdersTake/listWithMember", c -> AppServer.page(taken(s, c, c.getInt("status", 2)), c));
        s.memberRoute("/orders/get", c -> details(s, order(s, c.getInt("id", 0))));
        customerRoutes(s);
    }

    /** The customer's side of an order: offers, choosing a worker, cancelling, complaints, acceptance, rating. */
    static void customerRoutes(AppServer s) {
        s.memberRoute("/memberOrdersTake/listByOrderId", c -> {
            mine(s, c, c.getInt("ordersId", 0));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject take : offers(s, c.getInt("ordersId", 0))) {
                JsonObject row = take.deepCopy();
                JsonObject worker = s.byId("member", take.get("memberId").getAsInt());
                for (String k : new String[]{"fullName", "avatar", "vip", "appraise", "phone"}) row.add(k, worker.get(k));
                row.addProperty("takeNumber", s.filter("memberOrdersTake", t -> t.get("memberId").equals(worker.get("id"))
                        && t.get("ifSelection").getAsBoolean() && order(s, t.get("ordersId").getAsInt()).get("status").getAsInt() >= 2).size());
                out.add(row);
            }
            return out;
        });
        s.memberRoute("/memberOrdersTakeChoice/cancleChoiceByMember", c -> {
            JsonObject order = mine(s, c, c.getInt("ordersId", 0));
            if (order.get("status").getAsInt() != 1) throw new AppServer.Refusal("师傅已接单，不能取消选择");
            JsonObject chosen = chosen(s, order);
            if (chosen == null) throw new AppServer.Refusal("尚未选择师傅");
            chosen.addProperty("ifSelection", false);
            MoneyRoutes.settle(s, order, chosen, false);
            return "已取消选择";
        });
        s.memberRoute("/orders/cancle", c -> {
            JsonObject order = mine(s, c, c.getInt("id", 0));
            int status = order.get("status").getAsInt();
            if (status != 1 && status != 2) throw new AppServer.Refusal("订单当前状态不能取消");
            settle(s, order, false);
            setStatus(s, order, 0);
            order.addProperty("cancleReason", c.get("reason"));
            return "订单已取消";
        });
        s.memberRoute("/ordersComplaint/save", c -> {
            JsonObject order = mine(s, c, c.getInt("ordersId", 0));
            if (c.get("content") == null || c.get("content").trim().isEmpty()) throw new AppServer.Refusal("请输入投诉内容");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("ordersId", order.get("id").getAsInt());
            complaint.addProperty("memberId", c.memberId());
            complaint.addProperty("content", c.get("content"));
            complaint.addProperty("createDate", now());
            s.insert("ordersComplaint", complaint);
            return "投诉已提交";
        });
        s.memberRoute("/memberOrdersTake/updateStatusForAcceptancePass", c -> {
            JsonObject order = waitingAcceptance(s, c);
            setStatus(s, order, 5);
            settle(s, order, true);
            return "验收通过";
        });
        s.memberRoute("/memberOrdersTake/updateStatusForAcceptanceFail", c -> {
            JsonObject order = waitingAcceptance(s, c);
            setStatus(s, order, 3);
            order.addProperty("acceptanceFailReason", c.get("reason"));
            return "已退回施工";
        });
        s.memberRoute("/appraiseTag/listByStar", c -> s.filter("appraiseTag", t -> t.get("star").getAsInt() == c.getInt("star", 0)));
        s.memberRoute("/ordersAppraise/save", c -> {
            JsonObject order = mine(s, c, c.getInt("ordersId", 0));
            if (order.get("status").getAsInt() != 5) throw new AppServer.Refusal("订单尚未完工");
            if (order.has("ifAppraise") && order.get("ifAppraise").getAsBoolean()) throw new AppServer.Refusal("订单已评价");
            int score = c.getInt("score", 0);
            if (score < 1 || score > 5) throw new AppServer.Refusal("请给师傅打个分呗");
            com.google.gson.JsonArray tags = AppServer.array(c.get("ordersAppraiseTagListJson"));
            if (tags.size() == 0) throw new AppServer.Refusal("请给师傅选个评语");
            JsonObject chosen = chosen(s, order);
            JsonObject appraise = new JsonObject();
            appraise.addProperty("ordersId", order.get("id").getAsInt());
            appraise.addProperty("memberId", c.memberId());
            appraise.addProperty("artisanId", chosen == null ? 0 : chosen.get("memberId").getAsInt());
            appraise.addProperty("score", score);
            appraise.addProperty("comment", c.get("comment"));
            appraise.add("ordersAppraiseTagList", tags);
            appraise.addProperty("createDate", now());
            s.insert("ordersAppraise", appraise);
            order.addProperty("ifAppraise", true);
            if (chosen != null) {
                List<JsonObject> all = s.filter("ordersAppraise", a -> a.get("artisanId").equals(appraise.get("artisanId")));
                double sum = 0;
                for (JsonObject a : all) sum += a.get("score").getAsInt();
                s.byId("member", chosen.get("memberId").getAsInt()).addProperty("appraise", sum / all.size());
            }
            return true;
        });
    }

    /** The order's chosen offer (null when none). */
    static JsonObject chosen(AppServer s, JsonObject order) {
        JsonObject chosen = null;
        for (JsonObject t : offers(s, order.get("id").getAsInt())) if (t.get("ifSelection").getAsBoolean()) chosen = t;
        return chosen;
    }

    /** Settles the money of the order's chosen offer, if it has one (see {@link MoneyRoutes#settle}). */
    static void settle(AppServer s, JsonObject order, boolean done) {
        JsonObject chosen = chosen(s, order);
        if (chosen != null) MoneyRoutes.settle(s, order, chosen, done);
    }

    /** The caller's own order, else a refusal. */
    static JsonObject mine(AppServer s, AppServer.Call c, int id) {
        JsonObject order = order(s, id);
        if (order.get("memberId").getAsInt() != c.memberId()) throw new AppServer.Refusal("无权操作该订单");
        return order;
    }

    static JsonObject waitingAcceptance(AppServer s, AppServer.Call c) {
        JsonObject order = mine(s, c, c.getInt("ordersId", 0));
        if (order.get("status").getAsInt() != 4) throw new AppServer.Refusal("订单不在待验收状态");
        return order;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static final String[] LISTS = {"ordersDirectorList", "ordersLogisticsList", "ordersRequirementList", "ordersImageList"};

    static JsonObject order(AppServer s, int id) {
        JsonObject order = s.byId("orders", id);
        if (order == null) throw new AppServer.Refusal("订单不存在");
        return order;
    }

    /**
     * An order as OrderDetailsInfo: the record under "orders" (quoteNumber counted from its offers), its lists beside it:
     * each list is the one stored on the record (orders/save) followed by the records of its collection with this
     * ordersId ("ordersDirector", ... : the list's name without "List").
     */
    static JsonObject details(AppServer s, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject d = new JsonObject();
        for (String list : LISTS) {
            com.google.gson.JsonArray a = o.has(list) && o.get(list).isJsonArray() ? o.remove(list).getAsJsonArray() : new com.google.gson.JsonArray();
            for (JsonObject item : s.filter(list.substring(0, list.length() - 4), x -> x.get("ordersId").equals(o.get("id")))) a.add(item);
            d.add(list, a);
        }
        o.addProperty("quoteNumber", offers(s, o.get("id").getAsInt()).size());
        d.add("orders", o);
        return d;
    }

    /** The offers made on an order and not withdrawn. */
    static List<JsonObject> offers(AppServer s, int ordersId) {
        return s.filter("memberOrdersTake", t -> t.get("ordersId").getAsInt() == ordersId
                && !(t.has("ifCancle") && t.get("ifCancle").isJsonPrimitive() && t.get("ifCancle").getAsBoolean()));
    }

    /** The orders of this worker's chosen offers in the given status, each with "ordersId" of the order. */
    static List<JsonObject> taken(AppServer s, AppServer.Call c, int status) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject take : s.filter("memberOrdersTake", t -> t.get("memberId").getAsInt() == c.memberId()
                && t.get("ifSelection").getAsBoolean())) {
            JsonObject order = s.byId("orders", take.get("ordersId").getAsInt());
            if (order != null && order.get("status").getAsInt() == status) {
                JsonObject row = order.deepCopy();
                row.addProperty("ordersId", order.get("id").getAsInt());
                row.addProperty("id", take.get("id").getAsInt());
                out.add(row);
            }
        }
        return out;
    }

    static final String[] STATUS = {"已取消", "待接单", "待施工", "施工中", "待验收", "已完工"};

    /** Moves the order to a status and records an 订单 message for its customer and its chosen worker. */
    static void setStatus(AppServer s, JsonObject order, int status) {
        order.addProperty("status", status);
        String text = "订单" + order.get("ordersNo").getAsString() + "：" + STATUS[status];
        MessageRoutes.push(s, order.get("memberId").getAsInt(), MessageRoutes.ORDER, "订单状态变更", text);
        for (JsonObject t : s.filter("memberOrdersTake", t -> t.get("ordersId").getAsInt() == order.get("id").getAsInt()
                && t.get("ifSelection").getAsBoolean())) {
            MessageRoutes.push(s, t.get("memberId").getAsInt(), MessageRoutes.ORDER, "订单状态变更", text);
        }
    }
}
