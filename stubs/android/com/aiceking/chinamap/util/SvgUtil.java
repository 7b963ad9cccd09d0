// Stand-in for the China map view library (com.aiceking.chinamap), written from the app's calls.
package com.aiceking.chinamap.util;

import android.content.Context;
import android.graphics.Color;

import com.aiceking.chinamap.model.ChinaMapModel;

/** Builds the map model: the 34 provincial divisions by short name, all light grey. */
public class SvgUtil {
    private static final String[] PROVINCES = {
            "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏",
            "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西",
            "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏",
            "新疆", "台湾", "香港", "澳门"};

    public SvgUtil(Context context) {
    }

    public ChinaMapModel getProvinces() {
        ChinaMapModel model = new ChinaMapModel();
        for (String name : PROVINCES) {
            model.setColor(name, Color.rgb(0xDD, 0xDD, 0xDD));
        }
        return model;
    }
}
