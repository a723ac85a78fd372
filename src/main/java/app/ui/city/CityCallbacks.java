/*
 * Declares no members; the city presenter implements it as its callback type.
 */
package app.ui.city;

public interface CityCallbacks
{
}
