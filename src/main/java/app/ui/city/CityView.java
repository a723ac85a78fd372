/*
 * Declares no members; the city presenter keeps its view under this type.
 */
package app.ui.city;

public interface CityView
{
}
