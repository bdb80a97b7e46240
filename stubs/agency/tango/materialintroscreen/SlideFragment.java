package agency.tango.materialintroscreen;

/**
 * Stand-in for material-intro-screen's SlideFragment (library not served): one slide's image,
 * title, description and the permissions it asks for. Built by {@link SlideFragmentBuilder},
 * shown by {@link MaterialIntroActivity}.
 */
public class SlideFragment {
    final int image;
    final String title;
    final String description;
    final String[] neededPermissions;
    final String[] possiblePermissions;

    SlideFragment(int image, String title, String description, String[] neededPermissions, String[] possiblePermissions) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.neededPermissions = neededPermissions;
        this.possiblePermissions = possiblePermissions;
    }
}
