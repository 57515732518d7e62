/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.brinerio.gsem;

public class UnusedPlaceholder {
}
