// Data set for the Baidu SDK stand-ins (location, POI/suggestion/bus-line/route search): one sample city with a few
// bus lines (ordered stations with coordinates, first/last bus, fare) and named places. Sample data, not a real map.
package com.baidu.data;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the sample data once in the static block by splitting the pipe-separated rows into
 * places, stations keyed by uid and lines whose station lists hold those same station objects.
 * Each station's address joins the short names of the lines that stop there, each name once; s03,
 * for example, gets "1路;2路". The search helpers scan these collections one item at a time. all()
 * builds new line POIs on every call, so byUid gives a new Place for a line each time.
 */
public final class TransitData {
    public static final String CITY = "北京市";
    public static final String CITY_CODE = "131";
    public static final String PROVINCE = "北京市";
    public static final LatLng CITY_CENTRE = new LatLng(39.915446, 116.403869);
    /** Beyond this distance from the centre a point is outside the sample city. */
    public static final double CITY_RADIUS = 40000;

    /** A named point: a place, a bus station or (without a position) a bus line. */
    public static final class Place {
        public final String uid, name, tag, district, adcode, address, phone;
        public final LatLng location;

        Place(String uid, String name, String tag, String district, String adcode, String address, String phone, LatLng location) {
            this.uid = uid; this.name = name; this.tag = tag; this.district = district; this.adcode = adcode;
            this.address = address; this.phone = phone; this.location = location;
        }
    }

    public static final class Line {
        public final String uid, name, company, firstBus, lastBus;
        public final float basePrice, maxPrice;
        public final List<Place> stations = new ArrayList<>();

        Line(String uid, String name, String company, String firstBus, String lastBus, float basePrice, float maxPrice) {
            this.uid = uid; this.name = name; this.company = company; this.firstBus = firstBus; this.lastBus = lastBus;
            this.basePrice = basePrice; this.maxPrice = maxPrice;
        }

        /** Short name, e.g. "1路" of "1路(西单路口东-北京站口东)". */
        public String shortName() {
            int i = name.indexOf('(');
            return i < 0 ? name : name.substring(0, i);
        }
    }

    public static final String TAG_STATION = "交通设施;公交车站";
    public static final String TAG_LINE = "交通设施;公交线路";

    // uid | name | tag | district | adcode | address | phone | lat | lng
    private static final String[] PLACES = {
        "p01|故宫博物院|旅游景点;博物馆|东城区|110101|北京市东城区景山前街4号|010-85007938|39.916345|116.397155",
        "p02|天安门广场|旅游景点;广场|东城区|110101|北京市东城区东长安街|010-63095745|39.905530|116.397827",
        "p03|王府井百货大楼|购物;商场|东城区|110101|北京市东城区王府井大街255号|010-65126677|39.914230|116.411740",
        "p04|北京站|交通设施;火车站|东城区|110101|北京市东城区毛家湾胡同甲13号|12306|39.902800|116.427000",
        "p05|中国国家博物馆|旅游景点;博物馆|东城区|110101|北京市东城区东长安街16号|010-65116400|39.905100|116.401600",
        "p06|南锣鼓巷|旅游景点;街区|东城区|110101|北京市东城区南锣鼓巷|010-64041008|39.937300|116.402900",
        "p07|景山公园|旅游景点;公园|西城区|110102|北京市西城区景山西街44号|010-64038098|39.925500|116.396900",
        "p08|前门大街|购物;步行街|东城区|110101|北京市东城区前门大街|010-67021123|39.896700|116.398200",
        "p09|西单大悦城|购物;商场|西城区|110102|北京市西城区西单北大街131号|010-59716666|39.910700|116.373800",
        "p10|北京协和医院|医疗;综合医院|东城区|110101|北京市东城区帅府园1号|010-69156114|39.912600|116.417500",
    };

    // uid | name | lat | lng
    private static final String[] STATIONS = {
        "s01|西单路口东|39.907000|116.378000",
        "s02|天安门西|39.907500|116.391000",
        "s03|天安门东|39.907500|116.401000",
        "s04|王府井|39.909000|116.411000",
        "s05|东单路口东|39.908000|116.420000",
        "s06|北京站口东|39.904000|116.427000",
        "s07|崇文门|39.901000|116.417000",
        "s08|前门|39.899500|116.398000",
        "s09|故宫|39.923000|116.397000",
        "s10|景山东门|39.925000|116.402000",
        "s11|沙滩路口西|39.924000|116.406000",
        "s12|美术馆东|39.925000|116.413000",
        "s13|灯市口|39.917000|116.415000",
        "s14|东四|39.925000|116.418000",
        "s15|南锣鼓巷|39.937000|116.403000",
        "s16|鼓楼|39.948000|116.395000",
    };

    // uid | name | first | last | base fare | max fare | stations in order
    private static final String[] LINES = {
        "l01|1路(西单路口东-北京站口东)|05:00|23:00|2|2|s01,s02,s03,s04,s05,s06",
        "l02|1路(北京站口东-西单路口东)|05:10|23:10|2|2|s06,s05,s04,s03,s02,s01",
        "l03|2路(前门-鼓楼)|05:30|22:30|2|3|s08,s03,s13,s12,s11,s15,s16",
        "l04|2路(鼓楼-前门)|05:40|22:40|2|3|s16,s15,s11,s12,s13,s03,s08",
        "l05|3路(崇文门-故宫)|06:00|22:00|2|2|s07,s05,s13,s14,s12,s11,s10,s09",
        "l06|4路(天安门西-南锣鼓巷)|06:00|21:30|2|2|s02,s09,s10,s15",
    };

    public static final List<Place> places = new ArrayList<>();
    public static final Map<String, Place> stations = new LinkedHashMap<>();
    public static final List<Line> lines = new ArrayList<>();

    static {
        for (String row : PLACES) {
            String[] f = row.split("\\|");
            places.add(new Place(f[0], f[1], f[2], f[3], f[4], f[5], f[6], new LatLng(Double.parseDouble(f[7]), Double.parseDouble(f[8]))));
        }
        Map<String, String[]> stationRows = new LinkedHashMap<>();
        for (String row : STATIONS) stationRows.put(row.split("\\|")[0], row.split("\\|"));
        Map<String, List<String>> linesAt = new LinkedHashMap<>();
        for (String row : LINES) {
            String[] f = row.split("\\|");
            Line line = new Line(f[0], f[1], "北京公交集团", f[2], f[3], Float.parseFloat(f[4]), Float.parseFloat(f[5]));
            lines.add(line);
            for (String s : f[6].split(",")) {
                List<String> names = linesAt.computeIfAbsent(s, k -> new ArrayList<>());
                if (!names.contains(line.shortName())) names.add(line.shortName());
            }
        }
        // a station's address lists the lines that stop there, as a bus-station POI does
        for (String[] f : stationRows.values()) {
            LatLng p = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
            stations.put(f[0], new Place(f[0], f[1], TAG_STATION, "东城区", "110101", String.join(";", linesAt.get(f[0])), null, p));
        }
        // Index i pairs each row with the line added from it, so lines must keep the order of
        // LINES.
        for (int i = 0; i < LINES.length; i++) {
            for (String s : LINES[i].split("\\|")[6].split(",")) lines.get(i).stations.add(stations.get(s));
        }
    }

    private TransitData() {}

    /** Search answers arrive later on the main thread, as the SDK's do. */
    public static void post(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }

    /** A place as a search result; with its details when asked for (scope 2). */
    public static com.baidu.mapapi.search.core.PoiInfo toPoi(Place p, boolean details, LatLng from) {
        com.baidu.mapapi.search.core.PoiInfo poi = new com.baidu.mapapi.search.core.PoiInfo();
        poi.name = p.name; poi.uid = p.uid; poi.address = p.address; poi.location = p.location; poi.phoneNum = p.phone;
        poi.province = PROVINCE; poi.city = CITY; poi.area = p.district; poi.tag = p.tag;
        poi.type = TAG_STATION.equals(p.tag) ? com.baidu.mapapi.search.core.PoiInfo.POITYPE.BUS_STATION
                : TAG_LINE.equals(p.tag) ? com.baidu.mapapi.search.core.PoiInfo.POITYPE.BUS_LINE
                : com.baidu.mapapi.search.core.PoiInfo.POITYPE.POINT;
        if (from != null && p.location != null) poi.distance = (int) Math.round(DistanceUtil.getDistance(from, p.location));
        if (details) poi.poiDetailInfo = toDetail(p, poi.distance);
        return poi;
    }

    public static com.baidu.mapapi.search.core.PoiDetailInfo toDetail(Place p, int distance) {
        com.baidu.mapapi.search.core.PoiDetailInfo d = new com.baidu.mapapi.search.core.PoiDetailInfo();
        d.name = p.name; d.uid = p.uid; d.address = p.address; d.location = p.location; d.telephone = p.phone;
        d.tag = p.tag; d.type = p.tag; d.province = PROVINCE; d.city = CITY; d.area = p.district; d.distance = distance;
        return d;
    }

    /** Every searchable point: places, stations, and one POI per line (no position). */
    public static List<Place> all() {
        List<Place> all = new ArrayList<>(places);
        all.addAll(stations.values());
        for (Line l : lines) all.add(new Place(l.uid, l.name, TAG_LINE, null, null, l.firstBus + "-" + l.lastBus, null, null));
        return all;
    }

    /**
     * The name and address are compared without case, but the tag is compared as written; a null
     * or blank keyword matches nothing.
     */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return false;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return p.name.toLowerCase(Locale.ROOT).contains(k) || p.tag.contains(k)
                || (p.address != null && p.address.toLowerCase(Locale.ROOT).contains(k));
    }

    /**
     * "北京" matches because CITY starts with it, and "北京市海淀区" matches by its first two characters,
     * while "" and null never match.
     */
    public static boolean isSampleCity(String city) {
        return city != null && !city.isEmpty() && (CITY.startsWith(city) || city.startsWith(CITY.substring(0, 2)));
    }

    public static boolean inCity(LatLng p) {
        return p != null && DistanceUtil.getDistance(p, CITY_CENTRE) <= CITY_RADIUS;
    }

    public static Place byUid(String uid) {
        for (Place p : all()) if (p.uid.equals(uid)) return p;
        return null;
    }

    public static Line lineByUid(String uid) {
        for (Line l : lines) if (l.uid.equals(uid)) return l;
        return null;
    }

    /** The named place nearest to a point (for a located address). */
    public static Place nearestPlace(LatLng p) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place q : places) {
            double d = DistanceUtil.getDistance(p, q.location);
            if (d < bestD) { bestD = d; best = q; }
        }
        return best;
    }
}
