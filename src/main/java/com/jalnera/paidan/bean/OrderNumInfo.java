/*
 * Holds five per-status counts as Strings with plain getters and setters. Each count is null until
 * set, and nothing computes, totals or checks them.
 */
package com.jalnera.paidan.bean;

public class OrderNumInfo {
    /**
     * Each count is text, so totals need parsing first. "3" plus "2" concatenates to "32", while
     * Integer.parseInt on each gives 5. A null or non-numeric value makes that parse throw.
     */
    public String wait;// 待定
    public String constructionNotStarted;// 施工未开始
    public String constructionStarted;// 施工中
    public String constructionAcceptance;// 施工验收
    public String finish;//已完成

    public String getWait() {
        return wait;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getConstructionNotStarted() {
        return constructionNotStarted;
    }

    public void setConstructionNotStarted(String constructionNotStarted) {
        this.constructionNotStarted = constructionNotStarted;
    }

    public String getConstructionStarted() {
        return constructionStarted;
    }

    public void setConstructionStarted(String constructionStarted) {
        this.constructionStarted = constructionStarted;
    }

    public String getConstructionAcceptance() {
        return constructionAcceptance;
    }

    public void setConstructionAcceptance(String constructionAcceptance) {
        this.constructionAcceptance = constructionAcceptance;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
