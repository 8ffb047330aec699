package com.jalnera.paidan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finding workers, their details, collections, referrals; the skill and business-type lists.
 * A worker is a member with ifArtisan true; its skills, business types, service areas, brands, certificates,
 * case and team are records of memberSkill, memberBusiness, memberScope, memberBrand, memberCert, memberCase,
 * team (memberId = leader) and teamMember (teamId, fullName, phone). Orders taken are the worker's chosen offers
 * (memberOrdersTake with ifSelection), counted by the order's ordersTypeItemName.
 */
class FindRoutes {
    FindRoutes(AppServer s) {
        s.route("/skill/list", c -> s.table("skill"));
        s.route("/businessType/list", c -> s.table("businessType"));
        s.memberRoute("/member/listByIfArtisan", c -> {
            String name = c.get("fullName");
            JsonArray skillIds = AppServer.array(c.get("skillIdListJson"));
            JsonArray businessTypeIds = AppServer.array(c.get("businessTypeIdListJson"));
            String districtId = c.get("districtId");
            double lat = number(c.get("latitude")), lng = number(c.get("longitude"));
            String limit = c.get("distance");
            Map<JsonObject, Double> distances = new LinkedHashMap<>();
            for (JsonObject m : s.filter("member", m -> m.has("ifArtisan") && m.get("ifArtisan").getAsBoolean())) {
                if (name != null && !name.isEmpty() && !string(m, "fullName").contains(name)) continue;
                if (skillIds.size() > 0 && !hasAny(s, "memberSkill", "skillId", m, skillIds)) continue;
                if (businessTypeIds.size() > 0 && !hasAny(s, "memberBusiness", "businessTypeId", m, businessTypeIds)) continue;
                if (districtId != null && !districtId.isEmpty() && s.find("memberScope", o -> o.get("memberId").getAsInt() == id(m)
                        && districtId.equals(string(o, "districtId"))) == null) continue;
                Double d = !m.has("latitude") || m.get("latitude").isJsonNull() ? null
                        : metres(lat, lng, m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble());
                if (limit != null && !limit.isEmpty() && (d == null || d > Double.parseDouble(limit))) continue;
                distances.put(m, d == null ? Double.MAX_VALUE : d);
            }
            List<JsonObject> workers = new ArrayList<>(distances.keySet());
            workers.sort(Comparator.comparing(distances::get));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : workers) rows.add(row(s, m));
            return AppServer.page(rows, c);
        });
        s.route("/member/getByArtisanId", c -> {
            JsonObject m = s.byId("member", c.getInt("artisanId", 0));
            if (m == null || !m.has("ifArtisan") || !m.get("ifArtisan").getAsBoolean()) throw new AppServer.Refusal("师傅不存在");
            return details(s, m, c.member == null ? 0 : c.memberId());
        });
        s.memberRoute("/memberCollect/save", c -> {
            JsonObject m = s.byId("member", c.getInt("artisanId", 0));
            if (m == null || !m.get("ifArtisan").getAsBoolean()) throw new AppServer.Refusal("师傅不存在");
            if (collect(s, c.memberId(), id(m)) != null) throw new AppServer.Refusal("已收藏该师傅");
            JsonObject record = new JsonObject();
            record.addProperty("memberId", c.memberId());
            record.addProperty("artisanId", id(m));
            s.insert("memberCollect", record);
            return "收藏成功";
        });
        s.memberRoute("/memberCollect/cancle", c -> {
            JsonObject record = collect(s, c.memberId(), c.getInt("artisanId", 0));
            if (record == null) throw new AppServer.Refusal("未收藏该师傅");
            s.table("memberCollect").remove(record);
            return "已取消收藏";
        });
        s.memberRoute("/member/listPageForCollect", c -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> records = s.filter("memberCollect", o -> o.get("memberId").getAsInt() == c.memberId());
            records.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsInt()).reversed());
            for (JsonObject o : records) {
                JsonObject m = s.byId("member", o.get("artisanId").getAsInt());
                if (m != null) rows.add(row(s, m));
            }
            return AppServer.page(rows, c);
        });
        s.memberRoute("/member/listPageByFeferrerId", c -> {
            String phone = c.member.get("phone").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.filter("member", o -> phone.equals(string(o, "feferrerPhone")))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", id(m));
                r.addProperty("fullName", string(m, "fullName"));
                r.addProperty("phone", string(m, "phone"));
                r.addProperty("ifArtisan", m.has("ifArtisan") && m.get("ifArtisan").getAsBoolean());
                rows.add(r);
            }
            return AppServer.page(rows, c);
        });
    }

    /** A worker as a list row (bean WorkerInfo): tags as comma-separated names. */
    static JsonObject row(AppServer s, JsonObject m) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id(m));
        r.addProperty("avatar", string(m, "avatar"));
        r.addProperty("fullName", string(m, "fullName"));
        r.addProperty("appraise", m.has("appraise") ? m.get("appraise").getAsDouble() : 0);
        r.addProperty("vip", m.has("vip") && m.get("vip").getAsBoolean());
        r.addProperty("takeNumber", taken(s, id(m)).size());
        r.addProperty("memberBusiness", names(s.filter("memberBusiness", o -> o.get("memberId").getAsInt() == id(m)), "businessName"));
        r.addProperty("memberSkill", names(s.filter("memberSkill", o -> o.get("memberId").getAsInt() == id(m)), "skillName"));
        r.addProperty("memberScope", names(s.filter("memberScope", o -> o.get("memberId").getAsInt() == id(m)), "districtName"));
        return r;
    }

    /** A worker's details (bean WorkerDetailsInfo), with ifCollect for the asking member. */
    static JsonObject details(AppServer s, JsonObject m, int askingMemberId) {
        int workerId = id(m);
        JsonObject d = new JsonObject();
        JsonObject member = new JsonObject();
        member.addProperty("id", workerId);
        member.addProperty("phone", string(m, "phone"));
        member.addProperty("avatar", string(m, "avatar"));
        member.addProperty("fullName", string(m, "fullName"));
        member.addProperty("vip", m.has("vip") && m.get("vip").getAsBoolean());
        member.addProperty("appraise", m.has("appraise") ? m.get("appraise").getAsDouble() : 0);
        d.add("member", member);
        d.addProperty("ifCollect", collect(s, askingMemberId, workerId) != null);

        JsonObject team = s.find("team", o -> o.get("memberId").getAsInt() == workerId);
        if (team == null) {
            JsonObject asMember = s.find("teamMember", o -> string(m, "phone").equals(string(o, "phone")));
            if (asMember != null) team = s.byId("team", asMember.get("teamId").getAsInt());
        }
        if (team != null) {
            int teamId = id(team);
            JsonObject t = new JsonObject();
            t.addProperty("teamName", string(team, "teamName"));
            t.add("teamMemberList", AppServer.GSON.toJsonTree(s.filter("teamMember", o -> o.get("teamId").getAsInt() == teamId)));
            d.add("team", t);
        }
        d.add("memberBrandList", AppServer.GSON.toJsonTree(s.filter("memberBrand", o -> o.get("memberId").getAsInt() == workerId)));
        d.add("memberCase", s.find("memberCase", o -> o.get("memberId").getAsInt() == workerId));
        d.add("memberCertList", AppServer.GSON.toJsonTree(s.filter("memberCert", o -> o.get("memberId").getAsInt() == workerId)));
        d.add("memberSkillList", AppServer.GSON.toJsonTree(s.filter("memberSkill", o -> o.get("memberId").getAsInt() == workerId)));

        // service areas grouped by province
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (JsonObject o : s.filter("memberScope", o -> o.get("memberId").getAsInt() == workerId)) {
            byProvince.computeIfAbsent(string(o, "provinceName"), k -> new JsonArray()).add(o);
        }
        JsonArray scopes = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("provinceName", e.getKey());
            group.add("memberScopeList", e.getValue());
            scopes.add(group);
        }
        d.add("memberScopeList", scopes);

        Map<String, Integer> byType = new LinkedHashMap<>();
        for (JsonObject order : taken(s, workerId)) byType.merge(string(order, "ordersTypeItemName"), 1, Integer::sum);
        JsonArray takes = new JsonArray();
        for (Map.Entry<String, Integer> e : byType.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("ordersTypeItemName", e.getKey());
            t.addProperty("takeNumber", e.getValue());
            takes.add(t);
        }
        d.add("takeNumberList", takes);
        return d;
    }

    /** The orders of the worker's chosen offers. */
    static List<JsonObject> taken(AppServer s, int workerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject take : s.filter("memberOrdersTake", t -> t.get("memberId").getAsInt() == workerId
                && t.has("ifSelection") && t.get("ifSelection").getAsBoolean())) {
            JsonObject order = s.byId("orders", take.get("ordersId").getAsInt());
            if (order != null) out.add(order);
        }
        return out;
    }

    static JsonObject collect(AppServer s, int memberId, int artisanId) {
        return s.find("memberCollect", o -> o.get("memberId").getAsInt() == memberId && o.get("artisanId").getAsInt() == artisanId);
    }

    static boolean hasAny(AppServer s, String table, String key, JsonObject member, JsonArray ids) {
        for (JsonObject o : s.filter(table, o -> o.get("memberId").getAsInt() == id(member))) {
            for (JsonElement wanted : ids) if (o.get(key).getAsInt() == wanted.getAsInt()) return true;
        }
        return false;
    }

    static String names(List<JsonObject> records, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : records) out.add(string(o, key));
        return String.join(",", out);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String string(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static double number(String v) {
        return v == null || v.isEmpty() || "null".equals(v) ? 0 : Double.parseDouble(v);
    }
}
