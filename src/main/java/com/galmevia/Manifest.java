package com.galmevia;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name scoped to this app's package, com.galmevia.
         */
        public static final String C2D_MESSAGE="com.galmevia.permission.C2D_MESSAGE";
    }
}
