/*
 * Lists three image transforms: rotate, vertical flip and horizontal flip.
 */
package app.editor.callbacks;

public enum ImageTransform {
    ROTATE,
    FLIP_V,
    FLIP_H
}
