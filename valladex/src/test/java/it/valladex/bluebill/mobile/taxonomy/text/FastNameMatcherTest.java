/*
 * Checks FastNameMatcher, where the query letters need only appear in order within a word, not
 * next to each other. A space in the query moves matching on to the next word of the name. The
 * constructor flag decides whether the first query letter may fall in the middle of a word, and
 * each mode gets its own fixture, rebuilt before every test.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import org.junit.Before;
import org.junit.Test;

import static java.util.Locale.ENGLISH;
import static java.util.Locale.ITALIAN;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class FastNameMatcherTest 
{
    /**
     * Built with false, so a query may begin matching anywhere inside a word.
     */
    private FastNameMatcher fixture;

    /**
     * Built with true; the expectations below show that the first query letter must then be the
     * initial of a word.
     */
    private FastNameMatcher fixtureWithInitial;

    @Before
    public void setUp() 
      {
        this.fixture = new FastNameMatcher(false);
        this.fixtureWithInitial = new FastNameMatcher(true);
      }

    @Test
    public void testMatches() 
      {
        assertThat(fixture.matches("foo bar", "", ENGLISH),                  is(true));
        // "gbb" skips the letters between g, b and b in "Gabbiano", so both Gabbiano names match.
        assertThat(fixture.matches("Gabbiano reale", "gbb", ITALIAN),        is(true));
        assertThat(fixture.matches("Gabbiano comune", "gbb", ITALIAN),       is(true));
        // The "rl" after the space must fit the second word: "reale" has an r followed by an l,
        // while "comune" has no r.
        assertThat(fixture.matches("Gabbiano reale", "gbb rl", ITALIAN),     is(true));
        assertThat(fixture.matches("Gabbiano comune", "gbb rl", ITALIAN),    is(false));
        assertThat(fixtureWithInitial.matches("Gabbiano reale", "gbb", ITALIAN),      is(true));
        assertThat(fixtureWithInitial.matches("Gabbiano comune", "gbb", ITALIAN),     is(true));
        assertThat(fixtureWithInitial.matches("Gabbiano reale", "gbb rl", ITALIAN),   is(true));
        assertThat(fixtureWithInitial.matches("Gabbiano comune", "gbb rl", ITALIAN),  is(false));
        assertThat(fixtureWithInitial.matches("Gabbiano reale", "x", ITALIAN),        is(false));
        
        // Without the flag, finding m, r and l in that order inside "imperiale" is enough for a
        // match.
        assertThat(fixture.matches("Aquila imperiale", "mrl", ITALIAN),      is(true));
        assertThat(fixture.matches("Merlo", "mrl", ITALIAN),                 is(true));
        // With the flag the same query fails here, because m is not the initial of either word,
        // yet it still matches "Merlo".
        assertThat(fixtureWithInitial.matches("Aquila imperiale", "mrl", ITALIAN),    is(false));
        assertThat(fixtureWithInitial.matches("Merlo", "mrl", ITALIAN),               is(true));
      }
}
