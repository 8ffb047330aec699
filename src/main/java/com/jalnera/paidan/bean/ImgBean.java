/*
 * Holds an image id with two URL strings, imageUrl and imageUrlPre.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Serializable with only int and String fields, so the whole object can be passed through Java
 * serialization.
 */
public class ImgBean implements Serializable {

    public int imageId;
    public String imageUrl;
    public String imageUrlPre;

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

    public String getImageUrlPre() {
        return imageUrlPre;
    }

    public void setImageUrlPre(String imageUrlPre) {
        this.imageUrlPre = imageUrlPre;
    }
}
