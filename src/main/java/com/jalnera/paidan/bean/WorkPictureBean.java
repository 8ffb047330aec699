/*
 * Pairs an imageId and imageUrl with an int type; this class gives type no meaning and checks none
 * of the three values.
 */
package com.jalnera.paidan.bean;

public class WorkPictureBean {

    public int imageId;
    public String imageUrl;
    public int type;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
