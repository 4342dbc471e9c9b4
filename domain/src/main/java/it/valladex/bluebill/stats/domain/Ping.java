/*
 * A client's ping: when and from where it arrived, plus the client's install, app, system, locale
 * and device details. Lombok supplies getters, a constructor that takes every field, and a
 * protected no-argument constructor for subclasses such as JpaPing.
 */
package it.valladex.bluebill.stats.domain;

import org.joda.time.DateTime;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A ping sent by a client. The toString lists every field in declaration order, and the test dumps rest on it.
 */
@Getter @ToString(includeFieldNames = false) @AllArgsConstructor @NoArgsConstructor(access = AccessLevel.PROTECTED)
public class Ping
  {
    /**
     * Declaration order is the parameter order of the all-args constructor used by LogPingDao and
     * JpaPing, and the order of the toString output. Moving a field changes both.
     */
    private DateTime timestamp;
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
