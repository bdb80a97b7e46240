package agency.tango.materialintroscreen;

/**
 * Stand-in for material-intro-screen's SlideFragmentBuilder (library not served).
 */
public class SlideFragmentBuilder {
    private int image;
    private String title;
    private String description;
    private String[] neededPermissions = new String[0];
    private String[] possiblePermissions = new String[0];

    public SlideFragment build() {
        return new SlideFragment(image, title, description, neededPermissions, possiblePermissions);
    }

    public SlideFragmentBuilder description(String description) {
        this.description = description;
        return this;
    }

    public SlideFragmentBuilder image(int image) {
        this.image = image;
        return this;
    }

    /** The slide cannot be left until these are granted. */
    public SlideFragmentBuilder neededPermissions(String[] permissions) {
        neededPermissions = permissions;
        return this;
    }

    /** Asked for with the needed ones, but not required. */
    public SlideFragmentBuilder possiblePermissions(String[] permissions) {
        possiblePermissions = permissions;
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        this.title = title;
        return this;
    }
}
