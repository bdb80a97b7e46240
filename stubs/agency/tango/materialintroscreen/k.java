package agency.tango.materialintroscreen;

/**
 * Stand-in for material-intro-screen's SlideFragmentBuilder (library not served), under the
 * member names the app calls.
 */
public class k {
    private int image;
    private String title;
    private String description;
    private String[] neededPermissions = new String[0];
    private String[] possiblePermissions = new String[0];

    /** build */
    public j a() {
        return new j(image, title, description, neededPermissions, possiblePermissions);
    }

    /** description */
    public k b(String description) {
        this.description = description;
        return this;
    }

    /** image */
    public k c(int image) {
        this.image = image;
        return this;
    }

    /** neededPermissions: the slide cannot be left until these are granted */
    public k d(String[] permissions) {
        neededPermissions = permissions;
        return this;
    }

    /** possiblePermissions: asked for with the needed ones, but not required */
    public k e(String[] permissions) {
        possiblePermissions = permissions;
        return this;
    }

    /** title */
    public k f(String title) {
        this.title = title;
        return this;
    }
}
