package it.valladex.mobile.location;

/**
 * The user's location settings.
 */
public interface LocationPreferences
  {
  }
