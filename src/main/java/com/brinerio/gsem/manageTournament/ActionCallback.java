/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.brinerio.gsem.manageTournament;

public interface ActionCallback {
}
