/*
 * Empty view interface; CyroLixCallback casts the presenter's view to CyroLixActivity.
 */
package app.cyrolix;

public interface CyroLixView {
}
