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
        s.memberRoute("/orders/listPageForMemberSend", c -> AppServer.page(s.filter("orders", o ->
                o.get("memberId").getAsInt() == c.memberId() && o.get("status").getAsInt() == c.getInt("status", 1)), c));
        s.memberRoute("/memberOrdersTake/countForOrdersStatus", c -> {
            JsonObject n = new JsonObject();
            String[] names = {"constructionNotStarted", "constructionStarted", "constructionAcceptance", "finish"};
            for (int status = 2; status <= 5; status++) n.addProperty(names[status - 2], String.valueOf(taken(s, c, status).size()));
            return n;
        });
        s.memberRoute("/memberOrdersTake/listWithMember", c -> AppServer.page(taken(s, c, c.getInt("status", 2)), c));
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
}
