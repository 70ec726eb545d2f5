// Stand-in for Huawei Mobile Services (no registry here serves it): Base64, handed on to java.util.Base64.
package com.huawei.hms.support.log.common;

public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
