/*
 * Checks by example that CamelCaseMatcher reads each letter of the query as the initial of one
 * successive word of the name, with a lowercase letter matching an uppercase initial.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import org.junit.Test;

import static java.util.Locale.ENGLISH;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class CamelCaseMatcherTest 
{
    @Test
    public void testMatches() 
      {
        final NameMatcher fixture = new CamelCaseMatcher();
        // An empty query matches any name.
        assertThat(fixture.matches("foo bar", "", ENGLISH),            is(true));
        assertThat(fixture.matches("Eider", "e", ENGLISH),             is(true));
        assertThat(fixture.matches("Herring gull", "h", ENGLISH),      is(true));
        assertThat(fixture.matches("Herring gull", "a", ENGLISH),      is(false));
        // "ha" fails because its second letter must start the second word, and "gull" begins with
        // g.
        assertThat(fixture.matches("Herring gull", "ha", ENGLISH),     is(false));
        assertThat(fixture.matches("Herring gull", "hg", ENGLISH),     is(true));
        // "hgn" fails because the name has no third word for the n.
        assertThat(fixture.matches("Herring gull", "hgn", ENGLISH),    is(false));
      }
}
