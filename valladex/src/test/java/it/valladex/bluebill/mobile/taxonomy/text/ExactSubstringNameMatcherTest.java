/*
 * Checks by example that ExactSubstringNameMatcher finds the query as a contiguous run of
 * characters inside the name, with an empty query matching every name.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import org.junit.Test;

import static java.util.Locale.ENGLISH;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class ExactSubstringNameMatcherTest 
{
    @Test
    public void testMatches() 
      {
        final NameMatcher fixture = new ExactSubstringNameMatcher();
        assertThat(fixture.matches("foo bar", "", ENGLISH),            is(true));
        // A lowercase query still matches a name whose first letter is a capital, as "eider"
        // against "Eider" shows.
        assertThat(fixture.matches("Eider", "eider", ENGLISH),         is(true));
        assertThat(fixture.matches("Eider", "Eider", ENGLISH),         is(true));
        assertThat(fixture.matches("Common eider", "eider", ENGLISH),  is(true));
        // Away from the start of the name the case must agree: "Eider" misses the lowercase word
        // in "Common eider", and "Gull" misses "gull".
        assertThat(fixture.matches("Common eider", "Eider", ENGLISH),  is(false));
        assertThat(fixture.matches("Herring gull", "gull", ENGLISH),   is(true));
        assertThat(fixture.matches("Herring gull", "Gull", ENGLISH),   is(false));
        assertThat(fixture.matches("Herring gull", "gall", ENGLISH),   is(false));
      }
}
