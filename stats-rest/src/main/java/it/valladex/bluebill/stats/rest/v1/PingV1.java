/*
 * Carries one ping report as a data-only bean that JAXB can bind as a root element, with
 * accessors, toString and constructors generated by Lombok.
 */
package it.valladex.bluebill.stats.rest.v1;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so reordering them changes its
 * signature, while JAXB unmarshalling relies on the no-args one.
 */
@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor @XmlRootElement
public class PingV1 
  {
    private Date timestamp;
    private String ipAddress;
    private String installId;
    private String appVersion;
    private String osVersion;
    private String javaVersion;
    private String userLanguage;
    private String userRegion;
    private String board;
    private String brand;
    private String device;
    private String model;
    private String product;
    private String versionIncremental;
    private String versionRelease;            
    private String versionSDK;
  }
