package timekeeper;

/**
 * Useful information about an application.
 */
public class AppInfo {

    /**
     * All fields are set once in the constructor and never changed, so an instance is read-only
     * once built.
     */
    private String name; //!< Application name.
    private String version; //!< Application version.
    private String copyrightYear; //!< Application copyright year.
    private String author; //!< Application author name.
    private String emailAddr; //!< Application author email address.
    private String homepage; //!< Application home page.

    /**
     * Constructs an <CODE>AppInfo</CODE> object.
     */
    public AppInfo(String name, String version, String copyrightYear, String author, String emailAddr, String homepage) {
        // Values are stored as given without any checks; a null argument is returned unchanged by
        // its getter.
        this.name = name;
        this.version = version;
        this.copyrightYear = copyrightYear;
        this.author = author;
        this.emailAddr = emailAddr;
        this.homepage = homepage;
    }

    /**
     * Gets application name.
     *
     * @return Application name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets application version.
     *
     * @return Application version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Gets application copyright year.
     *
     * @return Application copyright year.
     */
    public String getCopyrightYear() {
        return copyrightYear;
    }

    /**
     * Gets application author.
     *
     * @return Application author.
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Gets application author's email address.
     *
     * @return Application author's email address.
     */
    public String getEmailAddr() {
        return emailAddr;
    }

    /**
     * Gets application home page address.
     *
     * @return Application home page address.
     */
    public String getHomepage() {
        return homepage;
    }

}
