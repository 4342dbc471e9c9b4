/* Stand-in for the maker's NetBeans test utilities: a default Lookup that tests fill with instances. */
package it.valladex.netbeans.util.test;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class MockLookup extends ProxyLookup
  {
    private static MockLookup instance;

    static
      {
        System.setProperty("org.openide.util.Lookup", MockLookup.class.getName());

        if (!(Lookup.getDefault() instanceof MockLookup))
          {
            throw new IllegalStateException("the default Lookup was set up before MockLookup");
          }
      }

    public MockLookup()
      {
        instance = this;
      }

    /** Makes the default Lookup the given instances plus those registered in META-INF/services. */
    public static void setInstances (final @Nonnull Object ... instances)
      {
        instance.setLookups(Lookups.fixed(instances), Lookups.metaInfServices(MockLookup.class.getClassLoader()));
      }

    /** Makes the default Lookup only those registered in META-INF/services. */
    public static void reset()
      {
        setInstances();
      }
  }
