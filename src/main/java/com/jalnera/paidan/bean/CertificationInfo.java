/*
 * Holds a certification record: an int status, a full name, and three images. Each image is kept
 * as an int plus a URL string: photo/photoUrl, idCardFront/idCardFrontUrl and
 * idCardBack/idCardBackUrl. The class only has public fields with matching getters and setters and
 * gives no meaning to the status values.
 */
package com.jalnera.paidan.bean;

public class CertificationInfo {

    /**
     * Reads 0 until set, like every int field here.
     */
    public int status;
    public String fullName;
    /**
     * Each int and its Url twin are set separately, so nothing here keeps the pair consistent.
     */
    public int photo;
    public String photoUrl;
    public int idCardFront;
    public String idCardFrontUrl;
    public int idCardBack;
    public String idCardBackUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(int idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public int getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(int idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }
}
