package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** Push messages of the member and announcements. */
public class MessageRoutes {
    /** Message categories, as the 消息 tab's three tabs ask for them. */
    public static final int SYSTEM = 1, ORDER = 2, MONEY = 3;
    static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject o) -> o.get("createDate").getAsString())
            .thenComparing(o -> o.get("id").getAsInt()).reversed();

    MessageRoutes(AppServer s) {
        s.memberRoute("/pushMessage/listPage", c -> {
            List<JsonObject> list = s.filter("pushMessage", o ->
                    o.get("category").getAsInt() == c.getInt("category", 1)
                            && (!o.has("memberId") || o.get("memberId").getAsInt() == c.memberId()));
            list.sort(NEWEST_FIRST);
            return AppServer.page(list, c);
        });
        s.memberRoute("/pushMessage/get", c -> {
            JsonObject m = s.find("pushMessage", o -> o.get("id").getAsString().equals(c.get("id"))
                    && (!o.has("memberId") || o.get("memberId").getAsInt() == c.memberId()));
            if (m == null) throw new AppServer.Refusal("消息不存在");
            return m;
        });
        s.route("/article/listPage", c -> {
            List<JsonObject> list = s.filter("article", o ->
                    o.get("articleCategoryId").getAsInt() == c.getInt("articleCategoryId", 1));
            list.sort(NEWEST_FIRST);
            return AppServer.page(list, c);
        });
        s.route("/article/detail", c -> {
            JsonObject a = s.byId("article", c.getInt("id", 0));
            if (a == null) throw new AppServer.Refusal("公告不存在");
            return "<html><body><h3>" + a.get("title").getAsString() + "</h3><p>" + a.get("content").getAsString() + "</p></body></html>";
        });
    }

    /**
     * Records a message for one member (category ORDER when an order changes status, MONEY when money moves);
     * the other route groups call it.
     */
    public static JsonObject push(AppServer s, int memberId, int category, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", memberId);
        m.addProperty("category", category);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.addProperty("ifRead", false);
        return s.insert("pushMessage", m);
    }
}
