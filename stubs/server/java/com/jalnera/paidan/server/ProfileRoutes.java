package com.jalnera.paidan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's own profile: details, avatar, name, scopes, brands, business, skills, certificates, case, real-name verification.
 * The profile lists are the records of memberScope, memberBrand, memberBusiness, memberSkill, memberCert and memberCase
 * (memberId = the member), as FindRoutes reads them; certificate types are "cert", the verification "memberIdentification"
 * (status 1 审核中, 2 审核通过, 3 审核不通过).
 */
class ProfileRoutes {
    ProfileRoutes(AppServer s) {
        s.memberRoute("/member/getForSelf", c -> {
            int id = c.memberId();
            JsonObject d = new JsonObject();
            d.add("member", MemberRoutes.publicView(c.member));
            Map<String, JsonArray> byProvince = new LinkedHashMap<>();
            for (JsonObject o : mine(s, "memberScope", id)) {
                byProvince.computeIfAbsent(FindRoutes.string(o, "provinceName"), k -> new JsonArray()).add(o);
            }
            JsonArray scopes = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("provinceName", e.getKey());
                group.add("memberScopeList", e.getValue());
                scopes.add(group);
            }
            d.add("memberScopeList", scopes);
            d.add("memberBrandList", AppServer.GSON.toJsonTree(mine(s, "memberBrand", id)));
            d.add("memberBusinessList", AppServer.GSON.toJsonTree(mine(s, "memberBusiness", id)));
            d.add("memberSkillList", AppServer.GSON.toJsonTree(mine(s, "memberSkill", id)));
            d.add("memberCertList", AppServer.GSON.toJsonTree(mine(s, "memberCert", id)));
            d.add("memberCase", s.find("memberCase", o -> o.get("memberId").getAsInt() == id));
            return d;
        });
        s.memberRoute("/member/updateAvatar", c -> {
            if (empty(c.get("avatar"))) throw new AppServer.Refusal("请选择头像");
            c.member.addProperty("avatar", c.get("avatar"));
            return "修改成功";
        });
        s.memberRoute("/member/updateFullName", c -> {
            if (empty(c.get("fullName"))) throw new AppServer.Refusal("请输入昵称");
            c.member.addProperty("fullName", c.get("fullName"));
            return "修改成功";
        });

        s.memberRoute("/memberScope/save", c -> {
            JsonArray scopes = AppServer.array(c.get("memberScopeListJson"));
            for (JsonElement e : scopes) {
                String districtId = FindRoutes.string(e.getAsJsonObject(), "districtId");
                if (empty(districtId)) throw new AppServer.Refusal("请选择区县");
                if (s.find("memberScope", o -> o.get("memberId").getAsInt() == c.memberId()
                        && districtId.equals(FindRoutes.string(o, "districtId"))) != null) throw new AppServer.Refusal("请勿重复添加");
            }
            for (JsonElement e : scopes) {
                JsonObject scope = new JsonObject();
                scope.addProperty("memberId", c.memberId());
                for (String k : new String[]{"provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName"}) {
                    scope.addProperty(k, FindRoutes.string(e.getAsJsonObject(), k));
                }
                s.insert("memberScope", scope);
            }
            return "添加成功";
        });
        s.memberRoute("/memberScope/deleteByDistrictIdList", c -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : AppServer.array(c.get("districtIdListJson"))) ids.add(e.getAsString());
            s.table("memberScope").removeIf(o -> o.get("memberId").getAsInt() == c.memberId()
                    && ids.contains(FindRoutes.string(o, "districtId")));
            return "删除成功";
        });

        s.memberRoute("/memberBrand/save", c -> {
            String name = c.get("brandName");
            if (empty(name)) throw new AppServer.Refusal("请选择品牌");
            if (s.find("memberBrand", o -> o.get("memberId").getAsInt() == c.memberId()
                    && name.equals(FindRoutes.string(o, "brandName"))) != null) throw new AppServer.Refusal("请勿重复选择");
            JsonObject brand = new JsonObject();
            brand.addProperty("memberId", c.memberId());
            brand.addProperty("brandName", name);
            return s.insert("memberBrand", brand).get("id").getAsInt();
        });
        s.memberRoute("/memberBrand/deleteByIdList", c -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : AppServer.array(c.get("idListJson"))) ids.add(e.getAsInt());
            s.table("memberBrand").removeIf(o -> o.get("memberId").getAsInt() == c.memberId() && ids.contains(o.get("id").getAsInt()));
            return "删除成功";
        });

        s.memberRoute("/memberBusiness/save", c -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : AppServer.array(c.get("businessTypeIdListJson"))) {
                JsonObject type = s.byId("businessType", e.getAsInt());
                if (type == null) throw new AppServer.Refusal("业务类型不存在");
                JsonObject r = new JsonObject();
                r.addProperty("memberId", c.memberId());
                r.addProperty("businessTypeId", type.get("id").getAsInt());
                r.addProperty("businessName", type.get("businessName").getAsString());
                records.add(r);
            }
            s.table("memberBusiness").removeIf(o -> o.get("memberId").getAsInt() == c.memberId());
            for (JsonObject r : records) s.insert("memberBusiness", r);
            return "保存成功";
        });

        s.memberRoute("/memberSkill/save", c -> {
            List<JsonObject> skills = new ArrayList<>();
            for (JsonElement e : AppServer.array(c.get("skillIdListJson"))) {
                JsonObject skill = s.byId("skill", e.getAsInt());
                if (skill == null) throw new AppServer.Refusal("技能不存在");
                skills.add(skill);
            }
            s.table("memberSkill").removeIf(o -> o.get("memberId").getAsInt() == c.memberId());
            for (JsonObject skill : skills) {
                JsonObject r = new JsonObject();
                r.addProperty("memberId", c.memberId());
                r.addProperty("skillId", skill.get("id").getAsInt());
                r.addProperty("skillName", skill.get("skillName").getAsString());
                s.insert("memberSkill", r);
            }
            return skills;
        });

        s.route("/cert/list", c -> s.table("cert"));
        // One record per certificate type: a new image replaces the old one and goes back to review.
        s.memberRoute("/memberCert/save", c -> {
            JsonObject type = s.byId("cert", c.getInt("certId", 0));
            if (type == null) throw new AppServer.Refusal("证件类型不存在");
            if (c.getInt("imageId", 0) <= 0) throw new AppServer.Refusal("请上传证件照片");
            JsonObject cert = s.find("memberCert", o -> o.get("memberId").getAsInt() == c.memberId()
                    && o.get("certId").getAsInt() == type.get("id").getAsInt());
            if (cert == null) {
                cert = new JsonObject();
                cert.addProperty("memberId", c.memberId());
                cert.addProperty("certId", type.get("id").getAsInt());
                cert.addProperty("certName", type.get("certName").getAsString());
                s.insert("memberCert", cert);
            }
            cert.addProperty("imageId", c.getInt("imageId", 0));
            cert.addProperty("imageUrl", c.get("imageUrl"));
            cert.addProperty("status", 1);
            return "保存成功";
        });
        s.memberRoute("/memberCert/delete", c -> {
            int id = c.getInt("id", 0);
            if (!s.table("memberCert").removeIf(o -> o.get("id").getAsInt() == id && o.get("memberId").getAsInt() == c.memberId())) {
                throw new AppServer.Refusal("证件不存在");
            }
            return "删除成功";
        });

        s.memberRoute("/memberCase/save", c -> {
            if (empty(c.get("content"))) throw new AppServer.Refusal("请描述下项目");
            JsonObject record = s.find("memberCase", o -> o.get("memberId").getAsInt() == c.memberId());
            if (record == null) {
                record = new JsonObject();
                record.addProperty("memberId", c.memberId());
                s.insert("memberCase", record);
            }
            record.addProperty("content", c.get("content"));
            record.add("memberCaseImageList", AppServer.array(c.get("memberCaseImageListJson")));
            return "保存成功";
        });

        s.memberRoute("/memberIdentification/get", c -> identification(s, c.memberId()));
        // A new or refused verification is (re)submitted for review; one under review or passed stays as it is.
        s.memberRoute("/memberIdentification/save", c -> {
            JsonObject record = identification(s, c.memberId());
            if (record != null && record.get("status").getAsInt() != 3) throw new AppServer.Refusal("非审核失败不允许修改");
            for (String k : new String[]{"photo", "idCardFront", "idCardBack"}) {
                if (c.getInt(k, 0) <= 0) throw new AppServer.Refusal("请上传照片");
            }
            if (empty(c.get("fullName"))) throw new AppServer.Refusal("请填写真实姓名");
            if (record == null) {
                record = new JsonObject();
                record.addProperty("memberId", c.memberId());
                s.insert("memberIdentification", record);
            }
            record.addProperty("fullName", c.get("fullName"));
            for (String k : new String[]{"photo", "idCardFront", "idCardBack"}) {
                record.addProperty(k, c.getInt(k, 0));
                record.addProperty(k + "Url", c.get(k + "Url"));
            }
            record.addProperty("status", 1);
            return "提交成功，请等待审核";
        });
    }

    static List<JsonObject> mine(AppServer s, String table, int memberId) {
        return s.filter(table, o -> o.get("memberId").getAsInt() == memberId);
    }

    static JsonObject identification(AppServer s, int memberId) {
        return s.find("memberIdentification", o -> o.get("memberId").getAsInt() == memberId);
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty() || "null".equals(v);
    }
}
