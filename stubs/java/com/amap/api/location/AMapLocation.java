// Stand-in for AMap location (com.amap.api.location.AMapLocation): one fix, with its address. Parcelable, as
// it travels in Intent extras.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps a fix's coordinates, error code and address strings in plain fields and parcels them in
 * one fixed order, as a direct Parcelable; AMap's AMapLocation instead extends
 * android.location.Location and also reports data such as accuracy and time.
 */
public class AMapLocation implements Parcelable {

    private final String provider;
    private double latitude;
    private double longitude;
    private int errorCode;
    private String errorInfo;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    private String adCode;
    private String address;
    private String street;
    private String streetNum;

    public AMapLocation(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The street, reported apart from the whole address. */
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /** The number in the street. */
    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(cityCode);
        dest.writeString(adCode);
        dest.writeString(address);
        dest.writeString(street);
        dest.writeString(streetNum);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation location = new AMapLocation(in.readString());
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.errorCode = in.readInt();
            location.errorInfo = in.readString();
            location.province = in.readString();
            location.city = in.readString();
            location.district = in.readString();
            location.cityCode = in.readString();
            location.adCode = in.readString();
            location.address = in.readString();
            location.street = in.readString();
            location.streetNum = in.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
