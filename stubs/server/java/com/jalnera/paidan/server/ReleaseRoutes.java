package com.jalnera.paidan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/** Releasing an order: order types, brands, heights, requirements, express companies, contacts, images, orders/save. */
class ReleaseRoutes {
    /** Prefix of an image's full address; the app's ApiConfig.baseUrl. */
    static final String STATIC = "https://api.example/static";

    ReleaseRoutes(AppServer s) {
        s.route("/ordersType/list", c -> s.table("ordersType"));
        s.route("/orderTypeItem/list", c -> s.filter("orderTypeItem", o ->
                o.get("orderTypeId").getAsInt() == c.getInt("orderTypeId", 0)));
        s.route("/brand/list", c -> s.filter("brand", o -> {
            String name = c.get("brandName"), pinyin = c.get("pinyin");
            return (name == null || o.get("brand_name").getAsString().contains(name))
                    && (pinyin == null || o.get("pinyin").getAsString().startsWith(pinyin));
        }));
        s.route("/sysDictData/listForConstructionHeight", c -> dict(s, "constructionHeight"));
        s.route("/sysDictData/listForOrdersRequirement", c -> dict(s, "ordersRequirement"));
        s.route("/sysDictData/listForExpressCompany", c -> dict(s, "expressCompany"));
        s.memberRoute("/memberContacts/list", c -> s.filter("memberContacts", o ->
                o.get("memberId").getAsInt() == c.getInt("memberId", c.memberId())));
        s.memberRoute("/image/imageBase64Upload", c -> store(s, c.get("imageBase64"), c.getInt("imageType", 0)));
        s.memberRoute("/image/imageListBase64Upload", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : AppServer.array(c.get("imageBase64ListStr"))) {
                out.add(store(s, e.isJsonNull() ? null : e.getAsString(), c.getInt("imageType", 0)));
            }
            return out;
        });
        s.memberRoute("/orders/save", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("memberId", c.memberId());
            o.addProperty("status", 1);
            o.addProperty("quoteNumber", 0);
            o.addProperty("ordersTypeId", c.getInt("ordersTypeId", 0));
            o.addProperty("ordersTypeName", c.get("ordersTypeName"));
            JsonObject item = s.byId("orderTypeItem", c.getInt("ordersTypeId", 0));
            o.addProperty("ordersTypeItemName", item == null ? c.get("ordersTypeName") : item.get("itemName").getAsString());
            for (String k : new String[]{"constructionBrand", "constructionTime", "constructionLatestTime", "constructionHeightName",
                    "provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName", "addressDetail", "remarks"}) {
                o.addProperty(k, c.get(k));
            }
            o.addProperty("constructionHeightId", c.getInt("constructionHeightId", 0));
            o.addProperty("latitude", Double.parseDouble(c.get("latitude")));
            o.addProperty("longitude", Double.parseDouble(c.get("longitude")));
            o.add("ordersDirectorList", AppServer.array(c.get("ordersDirectorListJson")));
            o.add("ordersImageList", AppServer.array(c.get("ordersImageListJson")));
            o.add("ordersLogisticsList", AppServer.array(c.get("ordersLogisticsListJson")));
            o.add("ordersRequirementList", AppServer.array(c.get("ordersRequirementListJson")));
            JsonArray images = o.getAsJsonArray("ordersImageList");
            o.addProperty("defaultImage", images.size() == 0 ? "" : images.get(0).getAsJsonObject().get("imageUrl").getAsString());
            o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.insert("orders", o);
            o.addProperty("ordersNo", "PD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", o.get("id").getAsInt()));
            return String.valueOf(o.get("id").getAsInt());
        });
    }

    static List<JsonObject> dict(AppServer s, String type) {
        return s.filter("sysDictData", o -> o.get("dictType").getAsString().equals(type));
    }

    /** Stores one uploaded image (Base64 of its bytes) and answers it as the app's ImgBean. */
    static JsonObject store(AppServer s, String base64, int type) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            throw new AppServer.Refusal("图片格式错误");
        }
        if (bytes.length == 0) throw new AppServer.Refusal("图片不能为空");
        JsonObject image = new JsonObject();
        image.addProperty("type", type);
        image.addProperty("content", base64);
        s.insert("image", image);
        image.addProperty("imageUrl", "/upload/" + image.get("id").getAsInt() + ".png");
        JsonObject answer = new JsonObject();
        answer.addProperty("imageId", image.get("id").getAsInt());
        answer.addProperty("imageUrl", image.get("imageUrl").getAsString());
        answer.addProperty("imageUrlPre", STATIC + image.get("imageUrl").getAsString());
        return answer;
    }
}
