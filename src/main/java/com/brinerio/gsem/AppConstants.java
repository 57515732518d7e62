/*
 * Holds two mutable static defaults shared in the package: spacing 4 and page size 3.
 */
package com.brinerio.gsem;


public class AppConstants {
    static int defaultSpacing = 4;
    public static int defaultPageSize = 3;
}
