// Stand-in for AMap search (com.amap.api.services.geocoder.RegeocodeAddress): the address of a place, as a
// reverse geocoder gives it. There is no geocoding server here: whoever picks a place fills one in with the
// setters. Parcelable, as it travels in Intent extras.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these seven address strings are kept and written to the parcel, while AMap's
 * RegeocodeAddress also carries the street number, neighbourhood, building, roads, crossroads and
 * POIs that its geocoding search fills in.
 */
public class RegeocodeAddress implements Parcelable {

    private String formatAddress;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String township;

    public RegeocodeAddress() {
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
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

    /** The city's telephone area code. */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /** The district's 6-digit administrative code. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formatAddress);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(adCode);
        dest.writeString(township);
    }

    public static final Creator<RegeocodeAddress> CREATOR = new Creator<RegeocodeAddress>() {
        @Override
        public RegeocodeAddress createFromParcel(Parcel in) {
            RegeocodeAddress address = new RegeocodeAddress();
            address.formatAddress = in.readString();
            address.province = in.readString();
            address.city = in.readString();
            address.cityCode = in.readString();
            address.district = in.readString();
            address.adCode = in.readString();
            address.township = in.readString();
            return address;
        }

        @Override
        public RegeocodeAddress[] newArray(int size) {
            return new RegeocodeAddress[size];
        }
    };
}
