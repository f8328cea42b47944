// Stands in for the Tapjoy 12 SDK's purchase/reward action request (used as a type only).
package com.tapjoy;

public interface TJActionRequest {
}
