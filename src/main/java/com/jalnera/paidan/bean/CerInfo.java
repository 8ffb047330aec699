/*
 * Holds a certificate's id and name, plus its image as an int imageId with two URL strings,
 * imageUrl and compressUrl.
 */
package com.jalnera.paidan.bean;

import java.io.Serializable;

/**
 * Serializable, and every field is an int or a String, so nothing extra is needed to serialize it.
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and changing
 * the fields changes it.
 */
public class CerInfo implements Serializable {

    public int id;
    public String certName;
    public int imageId;
    public String imageUrl;
    public String compressUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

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

    public String getCompressUrl() {
        return compressUrl;
    }

    public void setCompressUrl(String compressUrl) {
        this.compressUrl = compressUrl;
    }
}
