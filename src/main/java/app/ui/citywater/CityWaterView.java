/*
 * Declares no members; the city water presenter keeps its view under this type.
 */
package app.ui.citywater;

public interface CityWaterView
{
}
