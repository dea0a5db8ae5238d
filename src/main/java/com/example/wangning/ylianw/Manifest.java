/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.example.wangning.ylianw;

public final class Manifest {
    public static final class permission {
        public static final String ylianw = "getui.permission.GetuiService.com.example.wangning.ylianw";
    }
}
