/*
 * Declares no methods, so a class gains no obligations by implementing it.
 */
package app.collect.api;

public interface CollectView {
}
