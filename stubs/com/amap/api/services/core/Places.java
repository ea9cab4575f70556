// Stand-in place table shared by the AMap location and geocoding stand-ins (not part of the AMap SDK).
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * City centres, districts with their centres, and a few streets per district. A row with no
 * district is a city centre; a row with a district and no name is that district's centre; any
 * other row is a street (POI) of the district.
 */
public final class Places {

    public final String province, city, district, name;
    public final double lat, lon;

    private Places(String province, String city, String district, String name, double lat, double lon) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    private static final List<Places> TABLE = new ArrayList<>();

    private static void add(String province, String city, String district, String name, double lat, double lon) {
        TABLE.add(new Places(province, city, district, name, lat, lon));
    }

    static {
        add("北京市", "北京市", null, null, 39.904200, 116.407400);
        add("北京市", "北京市", "海淀区", null, 39.959912, 116.298056);
        add("北京市", "北京市", "海淀区", "苏州街", 39.963012, 116.302256);
        add("北京市", "北京市", "海淀区", "万泉河路", 39.954712, 116.294256);
        add("北京市", "北京市", "海淀区", "中关村", 39.983456, 116.315495);
        add("北京市", "北京市", "朝阳区", null, 39.921506, 116.443136);
        add("北京市", "北京市", "朝阳区", "朝阳门外大街", 39.924306, 116.439636);
        add("北京市", "北京市", "朝阳区", "工人体育场东路", 39.916906, 116.448236);
        add("北京市", "北京市", "东城区", null, 39.928353, 116.416357);
        add("北京市", "北京市", "东城区", "东四北大街", 39.930753, 116.419357);
        add("北京市", "北京市", "东城区", "隆福寺街", 39.923453, 116.411657);
        add("北京市", "北京市", "西城区", null, 39.912289, 116.365868);
        add("北京市", "北京市", "西城区", "金融大街", 39.915589, 116.362968);
        add("北京市", "北京市", "西城区", "复兴门内大街", 39.906789, 116.370268);
        add("上海市", "上海市", null, null, 31.230400, 121.473700);
        add("上海市", "上海市", "浦东新区", null, 31.221517, 121.544379);
        add("上海市", "上海市", "浦东新区", "世纪大道", 31.224517, 121.540779);
        add("上海市", "上海市", "浦东新区", "锦绣路", 31.217017, 121.549379);
        add("上海市", "上海市", "黄浦区", null, 31.231763, 121.484443);
        add("上海市", "上海市", "黄浦区", "南京东路", 31.234363, 121.487643);
        add("上海市", "上海市", "黄浦区", "人民大道", 31.226763, 121.479843);
        add("上海市", "上海市", "徐汇区", null, 31.188523, 121.436525);
        add("上海市", "上海市", "徐汇区", "漕溪北路", 31.191923, 121.433825);
        add("上海市", "上海市", "徐汇区", "天钥桥路", 31.183723, 121.441425);
        add("广东省", "广州市", null, null, 23.129100, 113.264400);
        add("广东省", "广州市", "天河区", null, 23.124670, 113.361200);
        add("广东省", "广州市", "天河区", "天河路", 23.127570, 113.365000);
        add("广东省", "广州市", "天河区", "中山大道西", 23.119570, 113.356800);
        add("广东省", "广州市", "越秀区", null, 23.129163, 113.266841);
        add("广东省", "广州市", "越秀区", "北京路", 23.131663, 113.263741);
        add("广东省", "广州市", "越秀区", "中山五路", 23.124463, 113.272141);
        add("广东省", "深圳市", null, null, 22.543100, 114.057900);
        add("广东省", "深圳市", "南山区", null, 22.531221, 113.930478);
        add("广东省", "深圳市", "南山区", "南海大道", 22.534421, 113.933978);
        add("广东省", "深圳市", "南山区", "南山大道", 22.525921, 113.926378);
        add("广东省", "深圳市", "福田区", null, 22.541009, 114.054678);
        add("广东省", "深圳市", "福田区", "深南大道", 22.543709, 114.051278);
        add("广东省", "深圳市", "福田区", "福华路", 22.536609, 114.059478);
    }

    /**
     * The centre of the district or city called name, looked for within city (any city when city
     * is empty); null when there is none.
     */
    public static Places find(String name, String city) {
        for (Places p : TABLE) {
            boolean inCity = city == null || city.isEmpty() || city.equals(p.city);
            boolean named = p.name == null && name != null
                    && (name.equals(p.district) || p.district == null && name.equals(p.city));
            if (inCity && named) {
                return p;
            }
        }
        return null;
    }

    /** The district centre nearest to the point. */
    public static Places nearestDistrict(double lat, double lon) {
        Places best = null;
        for (Places p : TABLE) {
            if (p.district != null && p.name == null
                    && (best == null || p.distanceTo(lat, lon) < best.distanceTo(lat, lon))) {
                best = p;
            }
        }
        return best;
    }

    /** The streets within radius metres of the point, nearest first. */
    public static List<Places> streetsWithin(final double lat, final double lon, float radius) {
        List<Places> found = new ArrayList<>();
        for (Places p : TABLE) {
            if (p.name != null && p.distanceTo(lat, lon) <= radius) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Places>() {
            @Override
            public int compare(Places a, Places b) {
                return Double.compare(a.distanceTo(lat, lon), b.distanceTo(lat, lon));
            }
        });
        return found;
    }

    /** Great-circle distance in metres. */
    public double distanceTo(double lat2, double lon2) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
