// Stand-in for Minecraft's ResourceLocation, an id written namespace:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public ResourceLocation(String id) {
        this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
