package app.icons;

/**
 * The outcome of writing an exported file into the document the user picked. Codes: 0 text
 * written, 1 text not written, 2 no image could be drawn, 3 image written, 4 image not written.
 */
public interface IconCallback {
    void onResult(int code);
}
