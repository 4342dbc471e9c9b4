/*
 * Reads string and boolean preferences by key; each read carries a default for the implementation
 * to fall back on.
 */
package it.valladex.mobile.preferences;

import javax.annotation.Nonnull;

/**
 * Reads the user's preferences, whatever store the platform keeps them in.
 */
public interface PreferencesAdapter
  {
    @Nonnull
    public String getString (@Nonnull String key, @Nonnull String defaultValue);

    public boolean getBoolean (@Nonnull String key, boolean defaultValue);
  }
