package com.jalnera.paidan.server;

import com.google.gson.JsonObject;

/** Push messages of the member and announcements. */
class MessageRoutes {
    MessageRoutes(AppServer s) {
        s.memberRoute("/pushMessage/listPage", c -> AppServer.page(s.filter("pushMessage", o ->
                o.get("category").getAsInt() == c.getInt("category", 1)
                        && (!o.has("memberId") || o.get("memberId").getAsInt() == c.memberId())), c));
        s.memberRoute("/pushMessage/get", c -> {
            JsonObject m = s.find("pushMessage", o -> o.get("id").getAsString().equals(c.get("id")));
            if (m == null) throw new AppServer.Refusal("消息不存在");
            return m;
        });
        s.route("/article/listPage", c -> AppServer.page(s.filter("article", o ->
                o.get("articleCategoryId").getAsInt() == c.getInt("articleCategoryId", 1)), c));
        s.route("/article/detail", c -> {
            JsonObject a = s.byId("article", c.getInt("id", 0));
            if (a == null) throw new AppServer.Refusal("公告不存在");
            return "<html><body><h3>" + a.get("title").getAsString() + "</h3><p>" + a.get("content").getAsString() + "</p></body></html>";
        });
    }
}
