/* Stand-in for the maker's test utilities: writes a list to a file, one toString a line. */
package it.valladex.util.test;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.annotation.Nonnull;

public final class DumpUtils
  {
    public static void dump (final @Nonnull File file, final @Nonnull List<?> list)
      throws IOException
      {
        file.getParentFile().mkdirs();

        try (final PrintWriter pw = new PrintWriter(file, StandardCharsets.UTF_8))
          {
            list.forEach(pw::println);
          }
      }

    private DumpUtils()
      {
      }
  }
