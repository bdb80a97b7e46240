package agency.tango.materialintroscreen;

/**
 * Stand-in for material-intro-screen's SlideFragment (library not served): one slide's image,
 * title, description and the permissions it asks for. Built by {@link k}, shown by {@link a}.
 */
public class j {
    final int image;
    final String title;
    final String description;
    final String[] neededPermissions;
    final String[] possiblePermissions;

    j(int image, String title, String description, String[] neededPermissions, String[] possiblePermissions) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.neededPermissions = neededPermissions;
        this.possiblePermissions = possiblePermissions;
    }
}
