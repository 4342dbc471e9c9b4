/*
 * Wraps a list of pings in a root element "pings", with each entry written as a "ping" element.
 * The list starts empty, so a no-argument instance serializes with no entries.
 */
package it.valladex.bluebill.stats.rest.v1;

import it.valladex.bluebill.stats.domain.PingV1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString @NoArgsConstructor @AllArgsConstructor
@XmlRootElement(name = "pings")
@XmlAccessorType(XmlAccessType.FIELD)
public class PingsV1
  {
    @XmlElement(name = "ping")
    private List<PingV1> pings = new ArrayList<PingV1>();
  }
