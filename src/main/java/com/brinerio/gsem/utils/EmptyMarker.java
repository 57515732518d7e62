/*
 * An empty package-private class whose only member is a no-argument constructor.
 */
package com.brinerio.gsem.utils;

class EmptyMarker {

    EmptyMarker() {}
}
