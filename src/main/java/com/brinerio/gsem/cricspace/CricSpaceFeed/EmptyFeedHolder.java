/*
 * Declares no fields or methods, so it carries no state or behaviour.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

public class EmptyFeedHolder {
}
