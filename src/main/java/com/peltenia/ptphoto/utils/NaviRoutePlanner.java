/*
 * Holds the start and end route nodes for Baidu navigation in a lazily created singleton, and
 * pushes a fixed truck and motorcycle profile to the navi SDK. A node comes from the fixed
 * defaults in initDefaultNodes, from a POI pick, or from a preference string parsed as longitude
 * and latitude parts. Once a node field is set, the load methods return it without reading
 * preferences again. Later preference changes are seen only after the field is replaced. None of
 * this is synchronized.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNMotorInfo;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import com.peltenia.ptphoto.StringDecoder;

/**
 * @desc 导航路线规划
 *
 */
public class NaviRoutePlanner {
    public static final String OIL_TYPE = StringDecoder.decode("", "");
    public static final String START_NAME = StringDecoder.decode("", "");
    public static final String END_NAME = StringDecoder.decode("", "");

    /**
     * These stay null until initDefaultNodes, a POI setter or a successful load sets them.
     */
    private BNRoutePlanNode startNode;//开始坐标点
    private BNRoutePlanNode endNode;//终点坐标点


    /**
     * 单例模式
     */
    public static NaviRoutePlanner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes INSTANCE on the first getInstance call, and class initialization is
     * thread-safe.
     */
    private static class InstanceHolder {
        private static NaviRoutePlanner INSTANCE = new NaviRoutePlanner();
    }

    private NaviRoutePlanner() {
    }

    /**
     * 设置货车
     */
    public void applyVehicleSettings() {
        // 设置货车类型
        BNTruckInfo truckInfo = new BNTruckInfo.Builder()
                .truckUsage(17)//使用类型
                .plate(StringDecoder.decode("", ""))//车牌
                .axlesNumber(6)// 货车的轴数
                .axlesWeight(100.0f) //轴重
                .emissionLimit(3)// 货车的排放量
                .length(25f)// 货车的长度
                .weight(100.0f)// 货车的重量
                .loadWeight(80.0f) //载重
                .oilCost(OIL_TYPE)// 货车的燃料类型
                .plateType(2)// 车牌颜色
                .powerType(1)// 动力类型
                .truckType(4)
                .height(10.0f)//高度
                .width(5.0f)//宽度
                .build();
        // The profile is built from fixed values, so every call sends the same truck and motor
        // settings to the common setting manager.
        BaiduNaviManagerFactory.getCommonSettingManager().setTruckInfo(truckInfo);

        // 设置摩托车类型
        BNMotorInfo motorInfo = new BNMotorInfo.Builder()
                .plate(StringDecoder.decode("", "")) // 车牌
                .plateType(2) // 车牌颜色
                // 摩托车类型
                .motorType(0)
                // 摩托车排量
                .displacement("")
                .build();
        BaiduNaviManagerFactory.getCommonSettingManager().setMotorInfo(motorInfo);

        boolean isNodeClick = true;
        BaiduNaviManagerFactory.getCommonSettingManager().setNodeClick(isNodeClick);

    }
    /**
     * Returns the stored string, or "" when the key is absent.
     */
    public String getSavedRoute(Context contex) {
        return PrefUtils.getPref(contex, StringDecoder.decode("", ""));
    }
    public BNRoutePlanNode loadStartNode(Context context) {
        if (null != startNode) return startNode;
        // The stored value is split with String.split, whose argument is a regex. Part 0 is the
        // longitude and part 1 the latitude. A non-numeric part throws NumberFormatException, and
        // fewer than two parts throws ArrayIndexOutOfBoundsException; neither is caught.
        String savedRoutePlan = PrefUtils.getPref(context, StringDecoder.decode("", ""));
        // With an empty preference startNode stays null, and null is returned.
        if (!TextUtils.isEmpty(savedRoutePlan)) {
            String[] start = savedRoutePlan.split(StringDecoder.decode("", ""));
            startNode = new BNRoutePlanNode.Builder().longitude(Double.parseDouble(start[0]))
                    .latitude(Double.parseDouble(start[1]))
                    .build();

        }
        return startNode;
    }
    public BNRoutePlanNode getOffsetStartNode(Context context, float offset) {
        // Builds a new node with offset added to both coordinates and leaves startNode unchanged.
        // For example, offset 0.01 on (116.306333, 40.041690) gives about (116.316333, 40.051690),
        // since the float is widened to double.
        if (null != startNode) return new BNRoutePlanNode.Builder().longitude(startNode.getLongitude() + offset)
                .latitude(startNode.getLatitude() + offset).build();
        String savedRoutePlan = PrefUtils.getPref(context, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(savedRoutePlan)) {
            String[] start = savedRoutePlan.split(StringDecoder.decode("", ""));
            BNRoutePlanNode.Builder builder = new BNRoutePlanNode.Builder();
            return builder.longitude(Double.parseDouble(start[0]) + offset)
                    .latitude(Double.parseDouble(start[1]) + offset).build();
        } else return loadStartNode(context);
    }
    public BNRoutePlanNode loadEndNode(Context context) {
        if (endNode != null) return endNode;
        String savedRoutePlan = PrefUtils.getPref(context, StringDecoder.decode("", ""));
        // The end node's id comes from a second preference and is "" when that preference is
        // empty. The coordinates are parsed with the same rules as the start node.
        String end_name = PrefUtils.getPref(context, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(savedRoutePlan)) {
            String[] end = savedRoutePlan.split(StringDecoder.decode("", ""));
            endNode = new BNRoutePlanNode.Builder().id(TextUtils.isEmpty(end_name) ? "" : end_name)
                    .longitude(Double.parseDouble(end[0]))
                    .latitude(Double.parseDouble(end[1]))
                    .build();
        }
        return endNode;
    }
    /**
     * 初始化起、终点
     */
    public void initDefaultNodes() {
        // Overwrites both nodes with fixed coordinates, ignoring preferences, and sets the name
        // and description to the same constant.
        startNode = new BNRoutePlanNode.Builder()
                .latitude(40.041690)
                .longitude(116.306333)
                .name(START_NAME)
                .description(START_NAME)
                .build();
        endNode = new BNRoutePlanNode.Builder().latitude(39.908560)
                .longitude(116.397609)
                .name(END_NAME)
                .description(END_NAME)
                .build();

    }
    public void setEndNodeFromPoi(PoiInfo poiInfo){
        // A null poiInfo leaves the current node unchanged. The new node takes the POI's uid as
        // its id but no name, and a null location would throw.
        if (poiInfo==null)return;
        endNode = new BNRoutePlanNode.Builder()
                .longitude(poiInfo.location.longitude)
                .latitude(poiInfo.location.latitude)
                .id(poiInfo.uid)
                .build();
    }
    public void setStartNodeFromPoi(PoiInfo poiInfo){
        // Same rules as setEndNodeFromPoi, applied to the start node.
        if (poiInfo==null)return;
        startNode = new BNRoutePlanNode.Builder()
                .longitude(poiInfo.location.longitude)
                .latitude(poiInfo.location.latitude)
                .id(poiInfo.uid)
                .build();
    }




}
