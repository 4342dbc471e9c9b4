/*
 * Parses the three Dunlin fixture files, one each in RDF/JSON, N3 and RDF/XML, into ObservationSet
 * objects and hands each to the same TestDataFactory assertion, so every syntax must yield an
 * equal result. read() works in two stages: the stream is parsed into an openrdf Graph for the
 * given MIME type, then that graph is unmarshalled into a domain object by its RDF type. Paths are
 * relative, so the tests expect the module directory as working directory.
 */
package it.valladex.bluebill.observation.semantic;

import it.valladex.observation.ObservationSet;
import it.valladex.semantic.io.GraphDeserializer;
import it.valladex.semantic.io.GraphUnmarshaller;
import it.valladex.semantic.io.impl.DefaultGraphDeserializer;
import it.valladex.semantic.io.impl.GraphUnmarshallerImpl;
import it.valladex.util.Id;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.annotation.Nonnull;

import org.junit.Test;
import org.openrdf.model.Graph;

public class DeserializationTest
  {
    @Test
    public void mustProperlyDeserializeXenoCantoDunlinObservationSetInRdfJson()
            throws Exception
      {
        final File sourceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.json");
        // The MIME type string, not the file extension, picks the parser; it must match the syntax
        // of the file.
        final ObservationSet observationSet = read(sourceFile, "application/json+rdf");
        TestDataFactory.assertXenoCantoDunlinObservationSet(observationSet);
      }
      
    @Test
    public void mustProperlyDeserializeXenoCantoDunlinObservationSetInRdfN3()
            throws Exception
      {
        final File sourceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.n3");
        final ObservationSet observationSet = read(sourceFile, "application/rdf+n3");
        TestDataFactory.assertXenoCantoDunlinObservationSet(observationSet);
      }
      
    @Test
    public void mustProperlyDeserializeXenoCantoDunlinObservationSetInRdfXml()
            throws Exception
      {
        final File sourceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.xml");
        final ObservationSet observationSet = read(sourceFile, "application/rdf+xml");
        TestDataFactory.assertXenoCantoDunlinObservationSet(observationSet);
      }
    
    @Nonnull
    private ObservationSet read (final @Nonnull File sourceFile,
                                 final @Nonnull String mimeType)
            throws Exception
      {
        final InputStream is = new FileInputStream(sourceFile);
        final GraphDeserializer deserializer = new DefaultGraphDeserializer();
        // The stream is parsed into the in-memory Graph here, so it can be closed before
        // unmarshalling, which works only on the graph.
        final Graph graph = deserializer.read(is, mimeType);
        is.close();
        
        final GraphUnmarshaller unmarshaller = new GraphUnmarshallerImpl();
        // This type URI tells the unmarshaller which kind of object to build from the graph; it
        // uses the same namespace the serializer binds to the bb prefix.
        final Id type = new Id("http://www.valladex.it/rdf/observation/2010/07/01#ObservationSet");
        // If the unmarshaller returns anything other than an ObservationSet, this cast throws
        // ClassCastException and the test fails.
        return (ObservationSet)unmarshaller.unmarshal(graph, type);
      }
  }
