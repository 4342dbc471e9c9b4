/*
 * Registered in the default Lookup as both marshaller and unmarshaller. Each declines, returning
 * null, when given anything but an observation set. Marshalling derives URIs from the set id: for
 * a set S, observation 0 is S/observation/0, its place is S/observation/0/location and its item 1
 * is S/observation/0/item/1. Only scientific names of taxa are written, so unmarshalled taxa have
 * empty name maps. Links are added before details so that the LinkedHashModel, which keeps
 * insertion order, lists observations and items in index order.
 */
package it.valladex.bluebill.observation.semantic;

import it.valladex.bluebill.taxonomy.mobile.SimpleTaxon;
import it.valladex.observation.Location;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;
import it.valladex.semantic.io.GraphMarshaller;
import it.valladex.semantic.io.GraphUnmarshaller;
import it.valladex.util.Id;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;
import org.openrdf.model.Graph;
import org.openrdf.model.Model;
import org.openrdf.model.Resource;
import org.openrdf.model.URI;
import org.openrdf.model.Value;
import org.openrdf.model.ValueFactory;
import org.openrdf.model.impl.LinkedHashModel;
import org.openrdf.model.impl.ValueFactoryImpl;
import org.openrdf.model.vocabulary.DC;
import org.openrdf.model.vocabulary.RDF;
import org.openrdf.model.vocabulary.RDFS;
import org.openrdf.model.vocabulary.XMLSchema;

/**
 * Turns an {@link ObservationSet} into RDF and back. Every resource gets a URI: the set's is its id, those of its
 * observations, places and items are made from it; a taxon's is urn:taxon: and its scientific name.
 */
@ServiceProviders({ @ServiceProvider(service = GraphMarshaller.class),
                    @ServiceProvider(service = GraphUnmarshaller.class) })
public class ObservationSetMarshaller implements GraphMarshaller, GraphUnmarshaller
  {
    private static final String BB = "http://www.valladex.it/rdf/observation/2010/07/01#";

    private static final ValueFactory FACTORY = ValueFactoryImpl.getInstance();

    // The only typed resource; unmarshal finds the set through this type.
    private static final URI OBSERVATION_SET = FACTORY.createURI(BB, "ObservationSet");

    private static final URI OBSERVATION = FACTORY.createURI(BB, "observation");

    private static final URI LOCATION = FACTORY.createURI(BB, "location");

    private static final URI LATITUDE = FACTORY.createURI(BB, "latitude");

    private static final URI LONGITUDE = FACTORY.createURI(BB, "longitude");

    private static final URI ITEM = FACTORY.createURI(BB, "item");

    private static final URI TAXON = FACTORY.createURI(BB, "taxon");

    private static final URI COUNT = FACTORY.createURI(BB, "count");

    @Override @CheckForNull
    public Graph marshal (final @Nonnull Object object)
      {
        if (!(object instanceof ObservationSet))
          {
            return null;
          }

        final ObservationSet observationSet = (ObservationSet)object;
        final Model model = new LinkedHashModel();
        // The id string is used as the URI unchanged, so it must be an absolute URI.
        final URI setUri = FACTORY.createURI(observationSet.getId().toString());
        model.add(setUri, RDF.TYPE, OBSERVATION_SET);
        final List<Observation> observations = observationSet.getObservations();

        // All observation links are added first, so they sit in index order ahead of any detail
        // statements.
        for (int i = 0; i < observations.size(); i++)
          {
            model.add(setUri, OBSERVATION, FACTORY.createURI(setUri + "/observation/" + i));
          }

        for (int i = 0; i < observations.size(); i++)
          {
            final Observation observation = observations.get(i);
            final URI uri = FACTORY.createURI(setUri + "/observation/" + i);
            final URI locationUri = FACTORY.createURI(uri + "/location");
            // An ISO offset format keeps the offset but drops any region zone ID, so a
            // region-zoned date comes back with a fixed offset.
            model.add(uri, DC.DATE, FACTORY.createLiteral(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(observation.getDate()),
                                                          XMLSchema.DATETIME));

            // The creator statement is left out entirely when the observer is unknown.
            if (observation.getObserver() != null)
              {
                model.add(uri, DC.CREATOR, FACTORY.createLiteral(observation.getObserver()));
              }

            model.add(uri, LOCATION, locationUri);
            final List<ObservationItem> items = observation.getItems();

            // Item links come before item details, for the same ordering reason.
            for (int j = 0; j < items.size(); j++)
              {
                model.add(uri, ITEM, FACTORY.createURI(uri + "/item/" + j));
              }

            final Location location = observation.getLocation();
            model.add(locationUri, RDFS.LABEL, FACTORY.createLiteral(location.getName()));
            model.add(locationUri, LATITUDE, FACTORY.createLiteral(location.getLatitude()));
            model.add(locationUri, LONGITUDE, FACTORY.createLiteral(location.getLongitude()));

            for (int j = 0; j < items.size(); j++)
              {
                final String name = items.get(j).getTaxon().getScientificName();
                final URI itemUri = FACTORY.createURI(uri + "/item/" + j);
                // Spaces become underscores in the URI, so "Calidris alpina" becomes
                // urn:taxon:Calidris_alpina, while the label keeps the exact name that unmarshal
                // reads back.
                final URI taxonUri = FACTORY.createURI("urn:taxon:" + name.replace(' ', '_'));
                model.add(itemUri, TAXON, taxonUri);
                // The int count becomes a typed literal, which intValue reads back.
                model.add(itemUri, COUNT, FACTORY.createLiteral(items.get(j).getCount()));
                model.add(taxonUri, RDFS.LABEL, FACTORY.createLiteral(name));
              }
          }

        return model;
      }

    @Override @CheckForNull
    public Object unmarshal (final @Nonnull Graph graph, final @Nonnull Id type)
      {
        // The type must equal the ObservationSet class URI string exactly.
        if (!OBSERVATION_SET.stringValue().equals(type.toString()))
          {
            return null;
          }

        final Model model = new LinkedHashModel(graph);
        // The graph must hold a resource typed as ObservationSet; otherwise next throws
        // NoSuchElementException. Only the first one is used.
        final Resource setUri = model.filter(null, RDF.TYPE, OBSERVATION_SET).subjects().iterator().next();
        final ObservationSet observationSet = new ObservationSet(new Id(setUri.stringValue()));

        // Observations are rebuilt in the order the model lists the set's links.
        for (final Value uri : model.filter(setUri, OBSERVATION, null).objects())
          {
            final Resource locationUri = model.filter((Resource)uri, LOCATION, null).objectResource();
            final Location location = new Location(model.filter(locationUri, RDFS.LABEL, null).objectString(),
                                                   model.filter(locationUri, LATITUDE, null).objectLiteral().doubleValue(),
                                                   model.filter(locationUri, LONGITUDE, null).objectLiteral().doubleValue());
            final List<ObservationItem> items = new ArrayList<>();

            for (final Value itemUri : model.filter((Resource)uri, ITEM, null).objects())
              {
                final Resource taxonUri = model.filter((Resource)itemUri, TAXON, null).objectResource();
                // Only the label, which holds the scientific name, is read back, so localized
                // names are lost.
                items.add(new ObservationItem(new SimpleTaxon(model.filter(taxonUri, RDFS.LABEL, null).objectString(), Map.of()),
                                              model.filter((Resource)itemUri, COUNT, null).objectLiteral().intValue()));
              }

            // ZonedDateTime.parse reads the ISO text written by marshal.
            observationSet.add(new Observation(ZonedDateTime.parse(model.filter((Resource)uri, DC.DATE, null).objectString()),
                                               location, items, model.filter((Resource)uri, DC.CREATOR, null).objectString()));
          }

        return observationSet;
      }
  }
