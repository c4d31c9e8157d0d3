// Stand-in for the Baidu Location SDK's com.baidu.location.Address (not served): the structured address of a fix.
package com.baidu.location;

public class Address {
    public final String address, country, province, city, cityCode, district, town, street, adcode;

    Address(String address, String province, String city, String cityCode, String district, String town, String street, String adcode) {
        this.address = address; this.country = address == null ? null : "中国"; this.province = province; this.city = city;
        this.cityCode = cityCode; this.district = district; this.town = town; this.street = street; this.adcode = adcode;
    }
}
