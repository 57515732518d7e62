package com.brinerio.gsem;

import c.e.d.a.a_2;

public class AppConstants extends a_2 {
    /**
     * These are mutable statics, so any write changes the value for every reader in the process.
     */
    static int defaultSpacing = 4;
    public static int defaultPageSize = 3;
}
