/*
 * Package-private class with no fields and only an empty constructor.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

class EmptyMarker {
    EmptyMarker() {
    }
}
