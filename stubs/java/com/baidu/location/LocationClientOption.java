/* Stand-in for the location SDK's request options (a device service): see LocationClient. */
package com.baidu.location;

public class LocationClientOption {
    public String coorType;
    public boolean isNeedAddress;
    public boolean isNeedLocationDescribe;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }
}
