/*
 * Maps Ping as the JPA entity named Ping with a generated id added. JpaPingDao copies each ping
 * into one of these before persisting it.
 */
package it.valladex.bluebill.stats.domain.jpa;

import it.valladex.bluebill.stats.domain.Ping;

import javax.annotation.Nonnull;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.NoArgsConstructor;

/**
 * A stored {@link Ping}: the mapped superclass (see orm.xml) with the database id.
 */
@Entity(name = "Ping") @NoArgsConstructor
class JpaPing extends Ping
  {
    /**
     * The database assigns this value on insert; a copy made by the constructor has none until
     * then.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Copies every field through Ping's all-args constructor, in declaration order.
     */
    JpaPing (final @Nonnull Ping ping)
      {
        super(ping.getTimestamp(), ping.getIpAddress(), ping.getInstallId(), ping.getAppVersion(), ping.getOsVersion(),
              ping.getJavaVersion(), ping.getUserLanguage(), ping.getUserRegion(), ping.getBoard(), ping.getBrand(),
              ping.getDevice(), ping.getModel(), ping.getProduct(), ping.getVersionIncremental(),
              ping.getVersionRelease(), ping.getVersionSDK());
      }
  }
