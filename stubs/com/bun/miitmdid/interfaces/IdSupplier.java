// Stand-in for the MSA device-id SDK's id supplier (see MdidSdkHelper).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
