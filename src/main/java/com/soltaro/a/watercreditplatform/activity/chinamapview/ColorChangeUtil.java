package com.soltaro.a.watercreditplatform.activity.chinamapview;

import android.graphics.Color;

import com.aiceking.chinamap.model.ChinaMapModel;

/**
 * The credit map's colour schemes. Scheme i is named nameStrings[i]; its key lists the colours of
 * colorStrings[i] with the texts of textStrings[i] at the same places (comma-separated, one text
 * per colour). The one scheme, 地区, colours each province by the region it lies in:
 * province_datas lists the provinces region by region, REGION_SIZES gives how many of them each
 * region holds, and the last three (台湾, 香港, 澳门) form the last region.
 */
public class ColorChangeUtil {

    public static String[] nameStrings = {"地区"};

    public static String[] colorStrings = {"#5B9BD5,#70AD47,#4472C4,#FFC000,#ED7D31,#A5A5A5,#9E480E,#C9A0DC"};

    public static String[] textStrings = {"华北,东北,华东,华中,华南,西南,西北,港澳台"};

    /**
     * 34 names. REGION_SIZES must add up to 34, or regionOf reads past this array when a province
     * is not found.
     */
    public static String[] province_datas = {
            "北京", "天津", "河北", "山西", "内蒙古",
            "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东",
            "河南", "湖北", "湖南",
            "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏",
            "陕西", "甘肃", "青海", "宁夏", "新疆",
            "台湾", "香港", "澳门"};

    /** How many provinces of province_datas, in order, each region of the 地区 scheme holds. */
    private static final int[] REGION_SIZES = {5, 3, 7, 3, 3, 5, 5, 3};

    /**
     * Gives every province of the map the colour of the scheme named name that belongs to its
     * region. A province the scheme does not know, or an unknown scheme, leaves the map as it is.
     */
    public static void changeMapColors(ChinaMapModel map, String name) {
        int scheme = -1;
        // There is no break, so if two schemes share a name, the later one wins.
        for (int i = 0; i < nameStrings.length; i++) {
            if (nameStrings[i].equals(name)) {
                scheme = i;
            }
        }
        if (scheme < 0) {
            return;
        }
        // Colour i belongs to region i, so a scheme needs at least as many colours as REGION_SIZES
        // has regions (8).
        String[] colors = colorStrings[scheme].split(",");
        for (String province : map.getProvinceNames()) {
            // Example: 江苏 is entry 9. Regions 0 and 1 hold entries 0 to 7, so region 2 starts at
            // 8, and 江苏 is region 2 and gets #4472C4.
            int region = regionOf(province);
            if (region >= 0) {
                map.setColor(province, Color.parseColor(colors[region]));
            }
        }
    }

    /** The region index of the province in the 地区 scheme, or -1. */
    private static int regionOf(String province) {
        int start = 0;
        for (int region = 0; region < REGION_SIZES.length; region++) {
            for (int i = start; i < start + REGION_SIZES[region]; i++) {
                if (province_datas[i].equals(province)) {
                    return region;
                }
            }
            start += REGION_SIZES[region];
        }
        return -1;
    }
}
