package com.jalnera.paidan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A worker's side of an order: open orders, quotes, appointment, construction, photos. */
class WorkerRoutes {
    static final String[] COSTS = {"costLabor", "costMaterial", "costNightConstruction", "costEquipment", "costFreight", "costOther"};

    WorkerRoutes(AppServer s) {
        // Open orders, newest first, narrowed by the filters that are given.
        s.memberRoute("/orders/listPageForPend", c -> {
            List<JsonObject> open = s.filter("orders", o -> o.get("status").getAsInt() == 1
                    && matches(o, "ordersTypeId", c.get("ordersTypeId")) && matches(o, "provinceId", c.get("provinceId"))
                    && matches(o, "cityId", c.get("cityId")) && matches(o, "districtId", c.get("districtId"))
                    && (empty(c.get("number")) || o.get("ordersNo").getAsString().contains(c.get("number"))));
            Collections.reverse(open);
            return AppServer.page(open, c);
        });
        // The worker's offers on orders still waiting for the customer, or (ifAssign) the orders the customer invited him to.
        s.memberRoute("/memberOrdersTake/listPageForPend", c -> AppServer.page("true".equals(c.get("ifAssign"))
                ? invitations(s, c.memberId()) : pending(s, c.memberId()), c));
        s.memberRoute("/memberOrdersTake/countForPend", c -> String.valueOf(pending(s, c.memberId()).size()));
        s.memberRoute("/memberOrdersTake/getForMember", c -> {
            JsonObject take = s.find("memberOrdersTake", t -> t.get("memberId").getAsInt() == c.memberId()
                    && t.get("ordersId").getAsInt() == c.getInt("ordersId", 0) && live(t));
            if (take == null) throw new AppServer.Refusal("尚未报价");
            return row(s, take);
        });
        s.memberRoute("/memberOrdersTake/save", c -> {
            if (!c.member.get("ifArtisan").getAsBoolean()) throw new AppServer.Refusal("请先认证成为师傅");
            JsonObject order = s.byId("orders", c.getInt("ordersId", 0));
            if (order == null) throw new AppServer.Refusal("订单不存在");
            if (order.get("memberId").getAsInt() == c.memberId()) throw new AppServer.Refusal("不能为自己的订单报价");
            if (order.get("status").getAsInt() != 1) throw new AppServer.Refusal("该订单已不能报价");
            if (s.find("memberOrdersTake", t -> t.get("memberId").getAsInt() == c.memberId()
                    && t.get("ordersId").getAsInt() == order.get("id").getAsInt() && live(t)) != null) throw new AppServer.Refusal("您已报过价");
            JsonObject take = new JsonObject();
            take.addProperty("ordersId", order.get("id").getAsInt());
            take.addProperty("memberId", c.memberId());
            setCosts(take, c);
            take.addProperty("ifRead", false);
            take.addProperty("ifSelection", false);
            take.addProperty("ifPledgeCash", false);
            take.addProperty("ifAppointmentDate", false);
            take.add("appointmentDate", null);
            take.addProperty("status", 1);
            take.addProperty("ifCancle", false);
            take.addProperty("createDate", now());
            take.addProperty("updateDate", now());
            s.insert("memberOrdersTake", take);
            order.addProperty("quoteNumber", order.get("quoteNumber").getAsInt() + 1);
            return "报价成功";
        });
        s.memberRoute("/memberOrdersTake/update", c -> {
            JsonObject take = ownTake(s, c);
            if (take.get("ifSelection").getAsBoolean() || status(s, take) != 1) throw new AppServer.Refusal("报价已不能修改");
            setCosts(take, c);
            take.addProperty("updateDate", now());
            return "报价已更新";
        });
        s.memberRoute("/memberOrdersTake/cancle", c -> {
            JsonObject take = ownTake(s, c);
            if (take.get("ifSelection").getAsBoolean() || status(s, take) != 1) throw new AppServer.Refusal("报价已不能撤销");
            take.addProperty("ifCancle", true);
            take.addProperty("updateDate", now());
            JsonObject order = s.byId("orders", take.get("ordersId").getAsInt());
            order.addProperty("quoteNumber", Math.max(0, order.get("quoteNumber").getAsInt() - 1));
            return "报价已撤销";
        });
        // The chosen worker gives the order up: his offer stays, unchosen, and the customer may choose again.
        s.memberRoute("/memberOrdersTakeChoice/cancleChoiceByArtisan", c -> {
            JsonObject take = s.find("memberOrdersTake", t -> t.get("memberId").getAsInt() == c.memberId()
                    && t.get("ordersId").getAsInt() == c.getInt("ordersId", 0) && t.get("ifSelection").getAsBoolean() && live(t));
            if (take == null || status(s, take) != 1) throw new AppServer.Refusal("您未被选中");
            take.addProperty("ifSelection", false);
            take.addProperty("updateDate", now());
            MoneyRoutes.settle(s, s.byId("orders", take.get("ordersId").getAsInt()), take, false);
            return "已放弃接单";
        });
        s.memberRoute("/memberOrdersTake/updateAppointmentDate", c -> {
            JsonObject take = chosenTake(s, c, 2, "订单不在待施工状态");
            if (empty(c.get("appointmentDate"))) throw new AppServer.Refusal("请选择预约时间");
            take.addProperty("ifAppointmentDate", true);
            take.addProperty("appointmentDate", c.get("appointmentDate"));
            return "预约成功";
        });
        s.memberRoute("/memberOrdersTake/updateOrdersStatusForStartConstruction", c -> {
            JsonObject take = chosenTake(s, c, 2, "订单不在待施工状态");
            if (!take.get("ifAppointmentDate").getAsBoolean()) throw new AppServer.Refusal("请先预约上门时间");
            OrderRoutes.setStatus(s, s.byId("orders", take.get("ordersId").getAsInt()), 3);
            return "已开始施工";
        });
        s.memberRoute("/memberOrdersTake/updateOrdersStatusForConstructionAcceptance", c -> {
            JsonObject take = chosenTake(s, c, 3, "订单不在施工中");
            OrderRoutes.setStatus(s, s.byId("orders", take.get("ordersId").getAsInt()), 4);
            return "已提交验收";
        });
        s.memberRoute("/memberOrdersTakeImage/listByOrdersId", c ->
                s.filter("memberOrdersTakeImage", i -> i.get("ordersId").getAsInt() == c.getInt("ordersId", 0)));
        s.memberRoute("/memberOrdersTakeImage/save", c -> {
            JsonArray images = AppServer.array(c.get("imageListJson"));
            for (JsonElement e : images) {
                JsonObject i = e.getAsJsonObject();
                JsonObject take = s.byId("memberOrdersTake", i.get("memberOrdersTakeId").getAsInt());
                if (take == null || take.get("memberId").getAsInt() != c.memberId()
                        || take.get("ordersId").getAsInt() != i.get("ordersId").getAsInt()) throw new AppServer.Refusal("无权上传该订单的图片");
                int type = i.get("type").getAsInt();
                if (type < 1 || type > 4) throw new AppServer.Refusal("图片类型有误");
            }
            for (JsonElement e : images) s.insert("memberOrdersTakeImage", e.getAsJsonObject().deepCopy());
            return "保存成功";
        });
    }

    /** An offer not withdrawn (ifCancle, as OrderRoutes reads it). */
    static boolean live(JsonObject take) {
        return !(take.has("ifCancle") && take.get("ifCancle").isJsonPrimitive() && take.get("ifCancle").getAsBoolean());
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty() || "null".equals(v);
    }

    static boolean matches(JsonObject o, String key, String v) {
        return empty(v) || (o.has(key) && o.get(key).getAsString().equals(v));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int status(AppServer s, JsonObject take) {
        return s.byId("orders", take.get("ordersId").getAsInt()).get("status").getAsInt();
    }

    /** Stores the six costs (fen) and their total, which must be their sum. */
    static void setCosts(JsonObject take, AppServer.Call c) {
        int sum = 0;
        for (String k : COSTS) {
            int v = c.getInt(k, 0);
            if (v < 0) throw new AppServer.Refusal("费用不能为负");
            take.addProperty(k, v);
            sum += v;
        }
        if (sum <= 0) throw new AppServer.Refusal("请输入报价金额");
        if (c.getInt("costTotal", sum) != sum) throw new AppServer.Refusal("合计与各项费用不符");
        take.addProperty("costTotal", sum);
    }

    static JsonObject ownTake(AppServer s, AppServer.Call c) {
        JsonObject take = s.byId("memberOrdersTake", c.getInt("id", 0));
        if (take == null || take.get("memberId").getAsInt() != c.memberId() || !live(take)) throw new AppServer.Refusal("报价不存在");
        return take;
    }

    /** The worker's own chosen offer (by id) on an order in the given status. */
    static JsonObject chosenTake(AppServer s, AppServer.Call c, int status, String refusal) {
        JsonObject take = ownTake(s, c);
        if (!take.get("ifSelection").getAsBoolean() || status(s, take) != status) throw new AppServer.Refusal(refusal);
        return take;
    }

    /** An offer as the app reads it: the order's fields, then the offer's own (id = offer id, ordersId = order id). */
    static JsonObject row(AppServer s, JsonObject take) {
        JsonObject row = s.byId("orders", take.get("ordersId").getAsInt()).deepCopy();
        for (String k : take.keySet()) row.add(k, take.get(k));
        row.add("status", s.byId("orders", take.get("ordersId").getAsInt()).get("status"));
        return row;
    }

    static List<JsonObject> pending(AppServer s, int memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.filter("memberOrdersTake", t -> t.get("memberId").getAsInt() == memberId && live(t) && status(s, t) == 1)) {
            out.add(row(s, t));
        }
        Collections.reverse(out);
        return out;
    }

    /** Open orders whose customer invited this worker (orders.assignMemberId), as rows with ordersId. */
    static List<JsonObject> invitations(AppServer s, int memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.filter("orders", o -> o.get("status").getAsInt() == 1
                && o.has("assignMemberId") && o.get("assignMemberId").getAsInt() == memberId)) {
            JsonObject row = o.deepCopy();
            row.addProperty("ordersId", o.get("id").getAsInt());
            row.addProperty("ifSelection", false);
            row.addProperty("costTotal", 0);
            out.add(row);
        }
        Collections.reverse(out);
        return out;
    }
}
