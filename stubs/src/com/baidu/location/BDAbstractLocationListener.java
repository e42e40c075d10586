// Stand-in for Baidu location (com.baidu.location): the listener of the location stand-in.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
