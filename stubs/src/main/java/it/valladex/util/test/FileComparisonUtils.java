/* Stand-in for the maker's test utilities: compares files and texts line by line. */
package it.valladex.util.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public final class FileComparisonUtils
  {
    public static void assertSameContents (final @Nonnull File expectedFile, final @Nonnull File actualFile)
      throws IOException
      {
        assertSameContents(Files.readAllLines(expectedFile.toPath(), StandardCharsets.UTF_8),
                           Files.readAllLines(actualFile.toPath(), StandardCharsets.UTF_8));
      }

    public static void assertSameContents (final @Nonnull List<String> expected, final @Nonnull List<String> actual)
      {
        for (int i = 0; i < Math.max(expected.size(), actual.size()); i++)
          {
            final String e = (i < expected.size()) ? expected.get(i) : "<no line>";
            final String a = (i < actual.size()) ? actual.get(i) : "<no line>";

            if (!e.equals(a))
              {
                throw new AssertionError(String.format("line %d differs:%n expected: %s%n actual:   %s", i + 1, e, a));
              }
          }
      }

    /** Reads a class-path resource, one string a line. */
    @Nonnull
    public static List<String> fileToStrings (final @Nonnull String resourceName)
      throws IOException
      {
        final InputStream is = FileComparisonUtils.class.getClassLoader().getResourceAsStream(resourceName);

        if (is == null)
          {
            throw new IOException("resource not found: " + resourceName);
          }

        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)))
          {
            return toStrings(reader);
          }
      }

    @Nonnull
    public static List<String> stringToStrings (final @Nonnull String string)
      throws IOException
      {
        return toStrings(new BufferedReader(new StringReader(string)));
      }

    @Nonnull
    private static List<String> toStrings (final @Nonnull BufferedReader reader)
      throws IOException
      {
        final List<String> result = new ArrayList<>();

        for (String line = reader.readLine(); line != null; line = reader.readLine())
          {
            result.add(line);
          }

        return result;
      }

    private FileComparisonUtils()
      {
      }
  }
