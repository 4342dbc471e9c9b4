/*
 * In-memory PreferencesAdapter: put stores values in a HashMap, and each getter returns the stored
 * value or its default when the key is absent.
 */
package it.valladex.mobile.preferences;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class MockPreferencesAdapter implements PreferencesAdapter
{
    private final Map<String, Object> map = new HashMap<>();

    @Nonnull
    @Override
    public String getString (@Nonnull final String key, @Nonnull final String defaultValue)
    {
        // If the key was put with a non-String value, this cast throws ClassCastException;
        // getBoolean behaves likewise for non-Boolean values.
        final String value = (String)map.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public boolean getBoolean (@Nonnull final String key, final boolean defaultValue)
    {
        final Boolean value = (Boolean)map.get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * A later put for the same key replaces the earlier value.
     */
    public void put (@Nonnull final String key, @Nonnull final Object object)
    {
        map.put(key, object);
    }
}
