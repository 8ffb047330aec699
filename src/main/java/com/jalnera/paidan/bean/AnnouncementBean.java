/*
 * Holds an announcement's id, title, author and creation date. The date is a String, so it must be
 * parsed into a Date or long before DateUtils can reformat it.
 */
package com.jalnera.paidan.bean;

public class AnnouncementBean {

    public int id;
    public String title;
    public String author;
    public String createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
