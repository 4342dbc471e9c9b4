/*
 * Builds an EbnItaliaLocaleInfo from a named CSV resource before each test.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class EbnItaliaLocaleInfoTest
  {
    private EbnItaliaLocaleInfo fixture;

    @Before
    public void setupFixture()
      throws IOException
      {
        fixture = new EbnItaliaLocaleInfo("CrampBWPi_master_06_ITALIANO.csv");
      }

    /**
     * With an empty body, this test fails only if the constructor in setupFixture throws.
     */
    @Test
    public void mustProperlyLoadData()
      throws IOException
      {
      }
  }
