package com.fenlevia.finaletools;

/**
 * The host applications the plug-in runs in, with the id the host reports.
 */
enum Application {
    FINALE(1, "Finale");

    private final int id;
    private final String name;

    Application(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    int getId() {
        return id;
    }

    String getName() {
        return name;
    }

    /**
     * @param id an application id
     * @return the application with this id, or null when there is none
     */
    static Application getInstance(final int id) {
        for (final Application a : values()) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }
}
