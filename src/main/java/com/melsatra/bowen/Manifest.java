package com.melsatra.bowen;

/**
 * @Description: 应用权限配置
 */
public final class Manifest {

    public final static class permission {
        /**
         * Both permission names are prefixed with the app package, com.melsatra.bowen.
         */
        public static final String MIPUSH_RECEIVE = "com.melsatra.bowen.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.melsatra.bowen.permission.RECEIVE_MSG";
    }
}
