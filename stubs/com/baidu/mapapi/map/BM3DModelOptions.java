// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BM3DModelOptions (not served): a 3D model drawn along a trace (kept, not drawn).
package com.baidu.mapapi.map;

public class BM3DModelOptions {
    public enum BM3DModelType { BM3DModelTypeObj, BM3DModelTypeglTF }

    private String modelPath, modelName;
    private BM3DModelType type = BM3DModelType.BM3DModelTypeObj;
    private float scale = 1f, animationSpeed = 1f;
    private int animationRepeatCount;
    private boolean skeletonAnimation;
    private final float[] rotate = new float[3], offset = new float[3];

    public BM3DModelOptions setModelPath(String path) { modelPath = path; return this; }
    public String getModelName() { return modelName; }
    public void setModelName(String name) { modelName = name; }
    public BM3DModelOptions setScale(float s) { scale = s; return this; }
    public BM3DModelOptions setBM3DModelType(BM3DModelType t) { type = t; return this; }
    public BM3DModelOptions setSkeletonAnimationEnable(boolean on) { skeletonAnimation = on; return this; }
    public BM3DModelOptions animationSpeed(float speed) { animationSpeed = speed; return this; }
    public BM3DModelOptions animationRepeatCount(int count) { animationRepeatCount = count; return this; }
    public BM3DModelOptions setRotate(float x, float y, float z) { rotate[0] = x; rotate[1] = y; rotate[2] = z; return this; }
    public BM3DModelOptions setOffset(float x, float y, float z) { offset[0] = x; offset[1] = y; offset[2] = z; return this; }
}
