package com.landarel.heena.game.model;

/**
 * One tile of the game list: a title, a drawable resource, the page it opens and a short
 * plays/prize line.
 */
public class Gamemodel {
    private String name;
    private int image;
    private String url;
    private String point;

    public Gamemodel(String name, int image, String url, String point) {
        this.name = name;
        this.image = image;
        this.url = url;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getPoint() {
        return point;
    }
}
