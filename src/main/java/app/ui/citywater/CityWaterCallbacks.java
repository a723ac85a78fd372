/*
 * Declares no members; the city water presenter implements it as its callback type.
 */
package app.ui.citywater;

public interface CityWaterCallbacks
{
}
