/*
 * Carries a ping in the version-1 wire format that JAXB reads and writes as JSON or XML under the
 * root element "ping", and converts to and from the domain Ping. Converting copies every field in
 * both directions, and the timestamp changes type: a Joda DateTime in Ping, a java.util.Date here.
 * Only ipAddress and installId can be changed after construction, so the REST layer can blank them
 * before it exports a ping.
 */
package it.valladex.bluebill.stats.domain;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.joda.time.DateTime;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The no-argument constructor lets JAXB build an empty instance when it unmarshals a request body.
 */
@ToString @NoArgsConstructor @AllArgsConstructor
@XmlRootElement(name = "ping")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlAccessorOrder(XmlAccessOrder.ALPHABETICAL)
public class PingV1
  {
    private Date timestamp;

    /**
     * The setters on this field and on installId exist so that the exporting code can null them
     * out.
     */
    @Setter
    private String ipAddress;

    @Setter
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

    public PingV1 (@Nonnull final Ping ping)
      {
        // The timestamp must be set on the source Ping, since a null one throws
        // NullPointerException here.
        timestamp          = ping.getTimestamp().toDate();
        ipAddress          = ping.getIpAddress();
        installId          = ping.getInstallId();
        appVersion         = ping.getAppVersion();
        osVersion          = ping.getOsVersion();
        javaVersion        = ping.getJavaVersion();
        userLanguage       = ping.getUserLanguage();
        userRegion         = ping.getUserRegion();
        board              = ping.getBoard();
        brand              = ping.getBrand();
        device             = ping.getDevice();
        model              = ping.getModel();
        product            = ping.getProduct();
        versionIncremental = ping.getVersionIncremental();
        versionRelease     = ping.getVersionRelease();
        versionSDK         = ping.getVersionSDK();
      }

    @Nonnull
    public Ping toPing()
      {
        // The timestamp goes through epoch milliseconds, so a body that arrived without a
        // timestamp fails here with NullPointerException. The arguments are positional and must
        // follow the order of Ping's constructor.
        return new Ping(new DateTime(timestamp.getTime()), ipAddress, installId, appVersion, osVersion, javaVersion,
                        userLanguage, userRegion, board, brand, device, model, product, versionIncremental,
                        versionRelease, versionSDK);
      }
  }
