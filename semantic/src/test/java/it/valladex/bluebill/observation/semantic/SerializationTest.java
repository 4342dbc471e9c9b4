/*
 * Builds the Dunlin ObservationSet from TestDataFactory, writes it in RDF/JSON, N3 and RDF/XML
 * under target/test-artifacts, and compares each output file with the reference file in
 * src/test/resources. The reference files are the same ones the deserialization tests read, so
 * together the two classes cover both directions for each format. write() runs the pipeline in the
 * opposite order to reading: the object is marshalled into an openrdf Graph, then the graph is
 * serialized in the syntax named by the MIME type. Because the outputs are compared with fixed
 * files, any change to marshalling, serializer settings or the prefixes bound in write() must be
 * matched by updating the reference files.
 */
package it.valladex.bluebill.observation.semantic;

import it.valladex.observation.ObservationSet;
import it.valladex.semantic.io.GraphMarshaller;
import it.valladex.semantic.io.GraphSerializer;
import it.valladex.semantic.io.impl.DefaultGraphSerializer;
import it.valladex.semantic.io.impl.GraphMarshallerImpl;
import it.valladex.util.test.FileComparisonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.junit.Test;
import org.openrdf.model.Graph;

public class SerializationTest
  {
    @Test
    public void mustProperlySerializeXenoCantoDunlinObservationSetInRdfJson()
            throws Exception
      {
        final File referenceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.json");
        final File targetFile = new File("target/test-artifacts/XenoCantoDunlinObservationSet.json");
        final ObservationSet observationSet = TestDataFactory.createXenoCantoDunlinObservationSet();
        write(observationSet, targetFile, "application/json+rdf");
        // Runs only after write() has closed the stream, so the whole output is on disk when it is
        // compared.
        FileComparisonUtils.assertSameContents(referenceFile, targetFile);
      }
      
    @Test
    public void mustProperlySerializeXenoCantoDunlinObservationSetInRDFN3()
            throws Exception
      {
        final File referenceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.n3");
        final File targetFile = new File("target/test-artifacts/XenoCantoDunlinObservationSet.n3");
        final ObservationSet observationSet = TestDataFactory.createXenoCantoDunlinObservationSet();
        write(observationSet, targetFile, "application/rdf+n3");
        FileComparisonUtils.assertSameContents(referenceFile, targetFile);
      }
      
    @Test
    public void mustProperlySerializeXenoCantoDunlinObservationSetInXML()
            throws Exception
      {
        final File referenceFile = new File("src/test/resources/XenoCantoDunlinObservationSet.xml");
        final File targetFile = new File("target/test-artifacts/XenoCantoDunlinObservationSet.xml");
        final ObservationSet observationSet = TestDataFactory.createXenoCantoDunlinObservationSet();
        write(observationSet, targetFile, "application/rdf+xml");
        FileComparisonUtils.assertSameContents(referenceFile, targetFile);
      }
    
    /**
     * Creates or overwrites targetFile, so each run replaces the artifact left by the previous
     * one.
     */
    private void write (final @Nonnull ObservationSet observationSet,
                        final @Nonnull File targetFile,
                        final @Nonnull String mimeType)
            throws Exception
      {
        final GraphMarshaller marshaller = new GraphMarshallerImpl(); 
        final Graph graph = marshaller.marshal(observationSet);
        // Creates target/test-artifacts on a clean build; without it the FileOutputStream below
        // would throw FileNotFoundException. mkdirs simply returns false when the directory
        // already exists.
        targetFile.getParentFile().mkdirs();
        final OutputStream os = new FileOutputStream(targetFile);
        final GraphSerializer serializer = new DefaultGraphSerializer();
        // Prefixes are bound before write() so the serializer can use them in the output; since
        // the result is compared with the reference files, renaming, adding or removing a prefix
        // changes the output and breaks all three tests.
        serializer.handleNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
        serializer.handleNamespace("rdfs", "http://www.w3.org/2000/01/rdf-schema#");
        serializer.handleNamespace("owl", "http://www.w3.org/2002/07/owl#");
        serializer.handleNamespace("skos", "http://www.w3.org/2004/02/skos/core#");
        serializer.handleNamespace("dc", "http://purl.org/dc/elements/1.1/");
        serializer.handleNamespace("foaf", "http://xmlns.com/foaf/0.1/");
        // The bb prefix maps to the same observation namespace whose ObservationSet type URI the
        // deserialization test passes to the unmarshaller.
        serializer.handleNamespace("bb", "http://www.valladex.it/rdf/observation/2010/07/01#");
        serializer.write(graph, os, mimeType);
        os.close();
      }
  }
