/* Stand-in for the maker's semantic library: reads RDF with Sesame Rio (RDF/XML, N3, RDF/JSON). */
package it.valladex.semantic.io.impl;

import it.valladex.semantic.io.GraphDeserializer;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;
import org.openrdf.rio.RDFParseException;
import org.openrdf.rio.Rio;
import org.openrdf.rio.UnsupportedRDFormatException;

public class DefaultGraphDeserializer implements GraphDeserializer
  {
    @Override @Nonnull
    public Graph read (final @Nonnull InputStream is, final @Nonnull String mimeType)
      throws IOException
      {
        try
          {
            return Rio.parse(is, "", DefaultGraphSerializer.FORMATS.get(mimeType));
          }
        catch (RDFParseException | UnsupportedRDFormatException e)
          {
            throw new IOException("can't read " + mimeType, e);
          }
      }
  }
