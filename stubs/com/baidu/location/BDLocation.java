// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation (not served): one position fix with its address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    private final double latitude, longitude;
    private final float radius, direction;
    private final Address address;
    private final String coorType;

    BDLocation(double latitude, double longitude, float radius, float direction, Address address, String coorType) {
        this.latitude = latitude; this.longitude = longitude; this.radius = radius; this.direction = direction;
        this.address = address; this.coorType = coorType;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    /**
     * Always reports a GPS fix (61) in this stub, whereas the Baidu SDK returns the type of the
     * actual fix, such as a network or cached result.
     */
    public int getLocType() { return TypeGpsLocation; }
    public String getCoorType() { return coorType; }
    public Address getAddress() { return address; }
    public String getAddrStr() { return address.address; }
    public String getProvince() { return address.province; }
    public String getCity() { return address.city; }
    public String getCityCode() { return address.cityCode; }
    public String getDistrict() { return address.district; }
    public String getTown() { return address.town; }
    public String getStreet() { return address.street; }
    public String getAdCode() { return address.adcode; }

    @Override public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " " + address.city + " " + address.address + "}";
    }
}
