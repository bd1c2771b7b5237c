/*
 * Plain holder for a video's width and height plus a second width and height pair.
 */
package player.render;

/**
 * video size
 */
public class RenderSize {
    public int videoWidth;
    public int videoHeight;
    public int width;
    public int height;
}
