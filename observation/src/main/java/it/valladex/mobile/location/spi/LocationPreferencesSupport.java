/*
 * Implements LocationPreferences but adds no members of its own.
 */
package it.valladex.mobile.location.spi;

import it.valladex.mobile.location.LocationPreferences;

public class LocationPreferencesSupport implements LocationPreferences
  {
  }
