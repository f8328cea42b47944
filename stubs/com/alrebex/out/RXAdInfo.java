// Stand-in for the RX ad SDK: info on a loaded ad.
package com.alrebex.out;

public class RXAdInfo {
    private final String unitId;

    public RXAdInfo(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
