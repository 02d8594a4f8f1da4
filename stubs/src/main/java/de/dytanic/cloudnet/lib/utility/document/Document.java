// Stand-in for CloudNet's Document.
package de.dytanic.cloudnet.lib.utility.document;

public class Document {

    private final String key;
    private final String value;

    /**
     * Holds one pair; CloudNet's Document holds many.
     */
    public Document(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getString(String key) {
        return this.key.equals(key) ? value : null;
    }
}
