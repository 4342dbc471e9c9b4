/*
 * Holds one client's ping statistics as a mutable bean of fourteen string properties, each with a
 * getter and a setter, plus a toString that lists them all for logging. The log-parsing DAO fills
 * an instance by creating a bean property from each query-string parameter name and calling the
 * matching setter. The setter names therefore decide which parameter keys can be stored.
 */
package it.valladex.bluebill.stats.domain;

/***********************************************************************************************************************
 *
 * Statistics sent by the clients pinging the server.
 *
 **********************************************************************************************************************/
public class PingStats
  {
    /**
     * Every field starts as an empty string, so a property missing from the ping stays "" rather
     * than null. The setters do no null check, so a field holds null only if null is passed to its
     * setter.
     */
    private String installId = "";
    private String blueBillVersion = "";
    private String osVersion = "";
    private String javaVersion = "";
    private String userLanguage = "";
    private String userRegion = "";
    private String board = "";
    private String brand = "";
    private String device = "";
    private String model = "";
    private String product = "";
    private String versionIncremental = "";
    private String versionRelease = "";
    private String versionSDK = "";

    /**
     * Builds the text through the getters in field order, leaving empty values blank. For example,
     * an instance with only installId set to abc prints "PingStats(installId=abc,
     * blueBillVersion=, osVersion=, ..." and so on to versionSDK.
     */
    @Override
    public String toString()
      {
        final StringBuilder sb = new StringBuilder();
        sb.append("PingStats");
        sb.append("(installId=").append(getInstallId());
        sb.append(", blueBillVersion=").append(getBlueBillVersion());
        sb.append(", osVersion=").append(getOsVersion());
        sb.append(", javaVersion=").append(getJavaVersion());
        sb.append(", userLanguage=").append(getUserLanguage());
        sb.append(", userRegion=").append(getUserRegion());
        sb.append(", board=").append(getBoard());
        sb.append(", brand=").append(getBrand());
        sb.append(", device=").append(getDevice());
        sb.append(", model=").append(getModel());
        sb.append(", product=").append(getProduct());
        sb.append(", versionIncremental=").append(getVersionIncremental());
        sb.append(", versionRelease=").append(getVersionRelease());
        sb.append(", versionSDK=").append(getVersionSDK());
        sb.append(")");
        return sb.toString();
      }

    public String getInstallId() 
      {
        return installId;
      }

    public String getBlueBillVersion() 
      {
        return blueBillVersion;
      }

    public String getOsVersion() 
      {
        return osVersion;
      }

    public String getJavaVersion() 
      {
        return javaVersion;
      }

    public String getUserLanguage() 
      {
        return userLanguage;
      }

    public String getUserRegion() 
      {
        return userRegion;
      }

    public String getBoard() 
      {
        return board;
      }

    public String getBrand() 
      {
        return brand;
      }

    public String getDevice() 
      {
        return device;
      }

    public String getModel() 
      {
        return model;
      }

    public String getProduct() 
      {
        return product;
      }

    public String getVersionIncremental() 
      {
        return versionIncremental;
      }

    public String getVersionRelease() 
      {
        return versionRelease;
      }

    public String getVersionSDK() 
      {
        return versionSDK;
      }

    /**
     * Setters store the value as given, with no trimming or decoding. Renaming a setter changes
     * the query parameter name that the bean-property lookup in the DAO can bind to it.
     */
    public void setInstallId(String installId)
      {
        this.installId = installId;
      }

    public void setBlueBillVersion(String blueBillVersion)
      {
        this.blueBillVersion = blueBillVersion;
      }

    public void setOsVersion(String osVersion)
      {
        this.osVersion = osVersion;
      }

    public void setJavaVersion(String javaVersion)
      {
        this.javaVersion = javaVersion;
      }

    public void setUserLanguage(String userLanguage)
      {
        this.userLanguage = userLanguage;
      }

    public void setUserRegion(String userRegion)
      {
        this.userRegion = userRegion;
      }

    public void setBoard(String board)
      {
        this.board = board;
      }

    public void setBrand(String brand)
      {
        this.brand = brand;
      }

    public void setDevice(String device)
      {
        this.device = device;
      }

    public void setModel(String model)
      {
        this.model = model;
      }

    public void setProduct(String product)
      {
        this.product = product;
      }

    public void setVersionIncremental(String versionIncremental)
      {
        this.versionIncremental = versionIncremental;
      }

    public void setVersionRelease(String versionRelease)
      {
        this.versionRelease = versionRelease;
      }

    public void setVersionSDK(String versionSDK)
      {
        this.versionSDK = versionSDK;
      }
  }
